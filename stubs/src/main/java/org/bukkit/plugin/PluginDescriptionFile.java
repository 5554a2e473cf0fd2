package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's PluginDescriptionFile. */
@SuppressWarnings("unchecked")
public class PluginDescriptionFile {
  private final Map<String, Object> values;

  /**
   * Missing name, main or version pass unchecked here; Bukkit rejects them with
   * InvalidDescriptionException.
   */
  public PluginDescriptionFile(InputStream in) {
    values = new Yaml().load(in);
  }

  public String getName() { return (String) values.get("name"); }

  public String getMain() { return (String) values.get("main"); }

  public String getVersion() { return String.valueOf(values.get("version")); }

  public List<String> getAuthors() { return (List<String>) values.get("authors"); }

  public String getWebsite() { return (String) values.get("website"); }

  public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) values.get("commands"); }
}

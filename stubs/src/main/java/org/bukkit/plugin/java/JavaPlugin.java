package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
  private PluginDescriptionFile description;
  private Server server;
  private File dataFolder;
  private FileConfiguration config;
  private boolean enabled;

  public void init(PluginDescriptionFile description, Server server, File dataFolder) {
    this.description = description;
    this.server = server;
    this.dataFolder = dataFolder;
  }

  public void onLoad() {}

  public void onEnable() {}

  public void onDisable() {}

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
        dataFolder.mkdirs();
        Files.copy(in, file.toPath());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  /**
   * A missing config.yml throws UncheckedIOException here, and no defaults from the jar are
   * attached; Bukkit loads an empty configuration with the jar's config.yml as defaults.
   */
  public void reloadConfig() {
    try (InputStream in = Files.newInputStream(new File(dataFolder, "config.yml").toPath())) {
      config = new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public PluginDescriptionFile getDescription() { return description; }

  public File getDataFolder() { return dataFolder; }

  public Logger getLogger() { return Logger.getLogger(description.getName()); }

  public Server getServer() { return server; }

  public Command getCommand(String name) { return server.getPluginCommand(name); }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      if (enabled) {
        onEnable();
      } else {
        onDisable();
      }
    }
  }
}

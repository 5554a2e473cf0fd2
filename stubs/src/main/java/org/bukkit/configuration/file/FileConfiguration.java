package org.bukkit.configuration.file;

import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration. */
public class FileConfiguration {
  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) {
    this.values = values;
  }

  public int getInt(String path) {
    // A non-numeric value throws ClassCastException here; Bukkit returns the default.
    return ((Number) values.getOrDefault(path, 0)).intValue();
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(values.get(path));
  }
}

package org.bukkit.entity;

/** Stand-in for Bukkit's EntityType. */
public enum EntityType {
  /**
   * Only four of Bukkit's entity types exist here.
   */
  SPIDER, CHICKEN, SKELETON, ZOMBIE
}

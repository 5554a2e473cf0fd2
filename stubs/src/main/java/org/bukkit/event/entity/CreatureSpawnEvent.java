package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/** Stand-in for Bukkit's CreatureSpawnEvent. */
public class CreatureSpawnEvent {
  /**
   * Carries only the entity; Bukkit's event is also cancellable and has a spawn reason.
   */
  private final LivingEntity entity;

  public CreatureSpawnEvent(LivingEntity entity) {
    this.entity = entity;
  }

  public LivingEntity getEntity() { return entity; }

  public EntityType getEntityType() { return entity.getType(); }
}

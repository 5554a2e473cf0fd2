package org.bukkit.entity;

import java.util.List;

/** Stand-in for Bukkit's LivingEntity. */
public class LivingEntity implements Entity {
  private final EntityType type;
  private final List<Entity> world;
  private Entity passenger;

  public LivingEntity(EntityType type, List<Entity> world) {
    this.type = type;
    this.world = world;
    world.add(this);
  }

  public EntityType getType() { return type; }

  public Entity getPassenger() { return passenger; }

  /**
   * Returns nothing here, while Bukkit's setPassenger returns a boolean.
   */
  public void setPassenger(Entity passenger) {
    this.passenger = passenger;
  }

  public void remove() {
    world.remove(this);
  }
}

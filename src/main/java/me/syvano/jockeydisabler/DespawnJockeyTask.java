/*
 * Runs once, some time after a spider or chicken spawned, and removes both the mount and its rider
 * when the rider is a skeleton or zombie; a mount with no rider or with any other rider is left in
 * place.
 */
package me.syvano.jockeydisabler;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Task to despawn zombie/skeleton jockeys
 */
public class DespawnJockeyTask extends BukkitRunnable {
    private final LivingEntity mob;
    private final JockeyDisabler plugin;

    public DespawnJockeyTask(JockeyDisabler plugin, LivingEntity mob) {
        this.plugin = plugin;
        this.mob = mob;
    }

    @Override
    public void run() {
        if (this.mob.getPassenger() != null) {
            Entity passenger = this.mob.getPassenger();
            EntityType passengerType = passenger.getType();
            if (passengerType == EntityType.SKELETON || passengerType == EntityType.ZOMBIE) {
                this.mob.remove();
                passenger.remove();
            }
        }
    }

}

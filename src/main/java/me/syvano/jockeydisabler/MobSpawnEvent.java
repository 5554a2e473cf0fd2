/*
 * Listens for every creature spawn. While the plugin switch is on, it schedules a
 * DespawnJockeyTask for each spider or chicken whose type is enabled in the config through
 * disableSpiderJockeys or disableChickenJockeys.
 */
package me.syvano.jockeydisabler;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Class containing function for Mob Spawn Event
 */
public class MobSpawnEvent implements Listener {
    private final JockeyDisabler plugin;

    public MobSpawnEvent(JockeyDisabler plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent event) {
        if (this.plugin.getToggle()) {
            EntityType eType = event.getEntityType();
            if (eType == EntityType.SPIDER && this.plugin.getPluginConfig().getBoolean("disableSpiderJockeys") ||
                    eType == EntityType.CHICKEN && this.plugin.getPluginConfig().getBoolean("disableChickenJockeys")) {
                LivingEntity mob = event.getEntity();
                // A delay of 20 ticks is about one second at the normal server rate, so the rider
                // check happens then rather than during the spawn event.
                new DespawnJockeyTask(this.plugin, mob).runTaskLater(this.plugin, 20);
            }
        }
    }
}

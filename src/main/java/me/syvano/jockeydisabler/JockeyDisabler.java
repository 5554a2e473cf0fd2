/*
 * Main plugin class. onLoad fills the shared chat strings and turns the on/off switch on, then
 * onEnable registers the spawn listener and the command handler and checks the config version. The
 * switch lives only in memory, so it is on again after every load.
 */
package me.syvano.jockeydisabler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class JockeyDisabler extends JavaPlugin implements Listener {

    private String name;
    private FileConfiguration config;
    private PluginDescriptionFile desc;
    private Logger logger;
    private boolean toggle;

    public static String TITLE;
    public static String NO_PERM;
    /**
     * The version number config.yml must carry; updateConfig compares it with the file's
     * CONFIG_VERSION key.
     */
    public static int CONFIG_VERSION;

    @Override
    public void onLoad() {
        TITLE = Utils.colorize("&6&l{&5&lJockey Disabler&6&l}");
        NO_PERM = TITLE + Utils.colorize(" &cYou do not have permission to do this!");
        CONFIG_VERSION = 1;
        this.toggle = true;
    }

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when no file exists yet.
        saveDefaultConfig();
        this.config = getConfig();
        this.desc = getDescription();
        this.name = this.desc.getName();
        getServer().getPluginManager().registerEvents(new MobSpawnEvent(this), this);
        getCommand("jockeydisabler").setExecutor(new BaseCommand(this));
        // The logger must be assigned before updateConfig, which logs through it.
        this.logger = getLogger();
        this.logger.info(this.name + " Enabled!");
        this.updateConfig();
    }

    @Override
    public void onDisable() {
        this.logger.info(this.name + " Disabled!");
    }

    private void updateConfig() {
        // A missing key reads as 0, so an older file without CONFIG_VERSION counts as outdated.
        if (this.config.getInt("CONFIG_VERSION") != CONFIG_VERSION) {
            File dataFolder = this.getDataFolder();
            String timeStamp = new SimpleDateFormat("MM-dd-yyyy_HH-mm-ss").format(new Date());
            String configBackupName = "config_backup_" + timeStamp + ".yml";
            File oldConfig = new File(dataFolder, "config.yml");
            File backupConfig = new File(dataFolder, configBackupName);
            // Renaming first leaves config.yml absent, so the saveDefaultConfig call that follows
            // writes a fresh copy; the old file keeps its settings under config_backup_ plus a
            // month-day-year_hour-minute-second stamp.
            oldConfig.renameTo(backupConfig);
            saveDefaultConfig();
            this.logger.info(this.name + " Your config.yml is outdated and has been backed up to '" + backupConfig.getPath() +
                    "'. \nA new config.yml has been created. Please reconfigure your new config file, then restart your server.");
            // Turns the plugin off for this run once the old file is backed up and the new one is
            // written.
            this.setEnabled(false);
        }
    }

    public boolean getToggle() {
        return toggle;
    }

    public FileConfiguration getPluginConfig() {
        return this.config;
    }

    public PluginDescriptionFile getPluginDesc() {
        return this.desc;
    }

    public String getPluginName() {
        return name;
    }

    public void toggle() {
        if (this.toggle) {
            this.toggle = false;
        } else {
            this.toggle = true;
        }
    }

    /**
     * Re-reads the file and refreshes the cached reference that MobSpawnEvent reads through
     * getPluginConfig.
     */
    public void reloadPluginConfig() {
        reloadConfig();
        this.config = getConfig();
    }

}

/*
 * Handles the plugin's command by dispatching on one case-insensitive argument. toggle and reload
 * check a permission and then change state held by the JockeyDisabler instance, while info and
 * help only print messages. Any other argument count or unknown word falls through to a one-line
 * hint that points at help. Every path returns true, so Bukkit never prints the command's usage
 * text.
 */
package me.syvano.jockeydisabler;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Class containing functions for /<pluginname> [args]
 */
public class BaseCommand implements CommandExecutor {
    private final PluginDescriptionFile desc;
    private final String title;
    private final String noPerm;
    private final String cmdName;
    private final JockeyDisabler plugin;

    /**
     * Reads the description and name from the plugin, so it must be built after onEnable has set
     * them; TITLE and NO_PERM are filled in onLoad, which runs earlier.
     */
    public BaseCommand(JockeyDisabler plugin) {
        this.plugin = plugin;
        this.desc = plugin.getPluginDesc();
        this.title = JockeyDisabler.TITLE;
        this.noPerm = JockeyDisabler.NO_PERM;
        // The lower-cased plugin name is used as the command word shown in the help and hint
        // messages.
        this.cmdName = plugin.getPluginName().toLowerCase();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("toggle")) {
                if (sender.hasPermission("jockeydisabler.toggle")) {
                    this.plugin.toggle();
                    // Reports the state after flipping, so a switch that was on prints "Toggled:
                    // False" once Boolean.toString and capitalize turn false into False.
                    sender.sendMessage(this.title + Utils.colorize(" &aToggled: &b" + StringUtils.capitalize(Boolean.toString(this.plugin.getToggle()))));
                    return true;
                } else {
                    sender.sendMessage(this.noPerm);
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission("jockeydisabler.reload")) {
                    this.plugin.reloadPluginConfig();
                    sender.sendMessage(this.title + Utils.colorize(" &aConfig Reloaded!"));
                    return true;
                } else {
                    sender.sendMessage(this.noPerm);
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("info")) {
                // info and help need no permission, unlike toggle and reload.
                sender.sendMessage(this.title);
                sender.sendMessage(Utils.colorize("&aToggled: &b") + StringUtils.capitalize(Boolean.toString(this.plugin.getToggle())));
                sender.sendMessage(Utils.colorize("&aVersion: &b") + this.desc.getVersion());
                // Shows only the first author listed in the plugin description.
                sender.sendMessage(Utils.colorize("&aAuthor: &b") + this.desc.getAuthors().get(0));
                sender.sendMessage(Utils.colorize("&aWebsite: &b") + this.desc.getWebsite());
                sender.sendMessage(Utils.colorize("&a  > Use &b/" + this.cmdName + " help &afor a list of commands."));
                return true;
            } else if (args[0].equalsIgnoreCase("help")) {
                sender.sendMessage(this.title);
                sender.sendMessage(Utils.colorize("&aAvailable Commands:"));
                sender.sendMessage(Utils.colorize("&aAliases: &b[jd]"));
                sender.sendMessage(Utils.colorize("  &a/" + this.cmdName + " toggle &7- &bOn/Off switch."));
                sender.sendMessage(Utils.colorize("    &bUseful if you temporarily want jockeys to spawn."));
                sender.sendMessage(Utils.colorize("  &a/" + this.cmdName + " reload &7- &bReloads the config"));
                sender.sendMessage(Utils.colorize("  &a/" + this.cmdName + " info &7- &bDisplays plugin info"));
                sender.sendMessage(Utils.colorize("  &a/" + this.cmdName + " help &7- &bDisplays a list of commands"));
                return true;
            }
        }
        // Reached for zero arguments, more than one argument, or a single unrecognised word such
        // as "foo".
        sender.sendMessage(this.title + Utils.colorize(" &aUse &b/" + this.cmdName + " help &afor a list of commands."));
        return true;
    }
}

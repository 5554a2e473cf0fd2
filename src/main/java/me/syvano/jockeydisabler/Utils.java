package me.syvano.jockeydisabler;

import org.bukkit.ChatColor;

/**
 * Class containing utility functions
 */
public final class Utils {
    private Utils() {}

    /**
     * Translates the color codes from & to §
     * @param str The string to colorize
     * @return The colorized string
     */
    public static String colorize(String str) {
        // Only an & followed by a valid color or format code is translated. Any other & is left as
        // it is.
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}

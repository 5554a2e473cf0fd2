package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's Command. */
public class Command {
  private final JavaPlugin plugin;
  private CommandExecutor executor;

  public Command(JavaPlugin plugin) {
    this.plugin = plugin;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  public boolean execute(CommandSender sender, String label, String[] args) {
    // Bukkit throws a CommandException for a disabled plugin; this returns false.
    return plugin.isEnabled() && executor.onCommand(sender, this, label, args);
  }
}

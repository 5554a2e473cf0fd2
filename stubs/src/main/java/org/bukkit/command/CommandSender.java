package org.bukkit.command;

import java.io.PrintStream;

/** Stand-in for Bukkit's CommandSender. */
public class CommandSender {
  private final PrintStream out;
  private final boolean op;

  public CommandSender(PrintStream out, boolean op) {
    this.out = out;
    this.op = op;
  }

  public void sendMessage(String message) {
    out.println(message.replaceAll("\u00a7.", ""));
  }

  /**
   * Ignores the permission name and answers only by the op flag.
   */
  public boolean hasPermission(String permission) { return op; }
}

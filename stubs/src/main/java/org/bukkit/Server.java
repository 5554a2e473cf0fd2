package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Minecraft server and its plugin manager. */
public class Server {
  private final PrintStream out;
  private final File pluginsFolder;
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final Map<String, Command> commands = new HashMap<>();
  private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
  private final List<Entity> world = new ArrayList<>();
  private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
  private long tick;

  public Server(PrintStream out, File pluginsFolder) {
    this.out = out;
    this.pluginsFolder = pluginsFolder;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(System.out, new File("plugins"));
    for (String jar : args) {
      server.load(new File(jar));
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
      try {
        server.run(line);
      } catch (RuntimeException e) {
        System.out.println("Error: " + e);
      }
    }
    for (JavaPlugin plugin : server.plugins) {
      plugin.setEnabled(false);
    }
  }

  public void load(File jar) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
    PluginDescriptionFile desc = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(desc.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(desc, this, new File(pluginsFolder, desc.getName()));
    for (Map.Entry<String, Map<String, Object>> entry : desc.getCommands().entrySet()) {
      Command command = new Command(plugin);
      commands.put(entry.getKey(), command);
      for (Object alias : (List<?>) entry.getValue().get("aliases")) {
        commands.put((String) alias, command);
      }
    }
    plugins.add(plugin);
    plugin.onLoad();
    plugin.setEnabled(true);
  }

  public void run(String line) throws Exception {
    boolean op = !line.startsWith("player ");
    String[] words = line.replaceFirst("^player ", "").trim().split(" +");
    String[] args = Arrays.copyOfRange(words, 1, words.length);
    if (op && words[0].equals("summon")) {
      LivingEntity mob = new LivingEntity(EntityType.valueOf(args[0].toUpperCase()), world);
      CreatureSpawnEvent event = new CreatureSpawnEvent(mob);
      for (Map.Entry<Listener, JavaPlugin> entry : listeners.entrySet()) {
        for (Method method : entry.getKey().getClass().getMethods()) {
          if (entry.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class)
              && method.getParameterTypes()[0].isInstance(event)) {
            method.invoke(entry.getKey(), event);
          }
        }
      }
      if (args.length > 1) {
        mob.setPassenger(new LivingEntity(EntityType.valueOf(args[1].toUpperCase()), world));
      }
    } else if (op && words[0].equals("wait")) {
      for (long end = tick + Long.parseLong(args[0]); tick < end; ) {
        tick++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
          if (tasks.get(task) <= tick) {
            tasks.remove(task);
            task.run();
          }
        }
      }
    } else if (op && words[0].equals("list")) {
      for (Entity entity : world) {
        out.println(entity.getType());
      }
    } else if (!commands.containsKey(words[0]) || !commands.get(words[0]).execute(new CommandSender(out, op), words[0], args)) {
      out.println("Unknown command");
    }
  }

  /**
   * Bukkit's getPluginManager returns a separate PluginManager; this stub returns the server
   * itself, which also takes registerEvents.
   */
  public Server getPluginManager() { return this; }

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.put(listener, plugin);
  }

  public Command getPluginCommand(String name) { return commands.get(name); }

  public void schedule(Runnable task, long delay) {
    tasks.put(task, tick + delay);
  }
}

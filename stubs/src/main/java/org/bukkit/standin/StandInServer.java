// Stands in for a Bukkit server: StandInServer PLUGIN.jar... then console lines "op NAME", "NAME /LABEL ARGS..." (NAME console: the console) and "NAME shoot X Y Z".
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, World {
	private final Logger logger = Logger.getLogger("Server");
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<String> ops = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String path : args) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() },
					StandInServer.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
					.getDeclaredConstructor().newInstance();
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
				server.commands.put(name.toString(), plugin);
			}
			plugins.add(plugin);
			plugin.onEnable();
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			server.run(line.split(" "));
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void run(String[] words) throws Exception {
		if (words.length < 2) {
			return;
		}
		if (words[0].equals("op")) {
			ops.add(words[1]);
		} else if (words[1].equals("shoot")) {
			ProjectileHitEvent event = new ProjectileHitEvent(new Arrow(new OnlinePlayer(words[0]), new Location(
					Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)
							&& Arrays.equals(method.getParameterTypes(), new Class<?>[] { ProjectileHitEvent.class })) {
						method.invoke(listener, event);
					}
				}
			}
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? new Console(words[0]) : new OnlinePlayer(words[0]);
			String label = words[1].substring(1);
			JavaPlugin plugin = commands.get(label.toLowerCase());
			if (plugin == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// The result of onCommand is dropped here, whereas Bukkit sends the command's
				// usage text from plugin.yml when it returns false.
				plugin.onCommand(sender, new Command() {
				}, label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit ties each listener to its plugin and
	 * refuses a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		System.out.println("effect " + effect + " " + data + " at " + location);
	}

	/**
	 * Only prints and always returns true, whereas Bukkit's world makes a real explosion and may
	 * return false when it is cancelled.
	 */
	public boolean createExplosion(Location location, float power) {
		System.out.println("explosion of power " + power + " at " + location);
		return true;
	}

	private class Console implements CommandSender {
		private final String name;

		Console(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	}

	private class OnlinePlayer extends Console implements Player {
		OnlinePlayer(String name) {
			super(name);
		}

		@Override
		public boolean hasPermission(String permission) {
			return ops.contains(getName());
		}
	}

	private class Arrow implements Projectile {
		private final Player shooter;
		private final Location location;

		Arrow(Player shooter, Location location) {
			this.shooter = shooter;
			this.location = location;
		}

		public ProjectileSource getShooter() {
			return shooter;
		}

		public World getWorld() {
			return StandInServer.this;
		}

		public Location getLocation() {
			return location;
		}

		/**
		 * Only prints, whereas Bukkit removes the entity from its world.
		 */
		public void remove() {
			System.out.println("arrow removed");
		}
	}
}

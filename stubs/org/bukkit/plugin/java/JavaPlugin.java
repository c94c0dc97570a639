// Stand-in for Bukkit's API and server: starts the plugin, keeps its config and deals it damage.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Server server = new Server();
	private final Config config = new Config(getClass());

	public abstract void onEnable();

	public Server getServer() { return server; }
	public Config getConfig() { return config; }
	public void saveConfig() { config.save(); }

	public static class Server {
		private final List<Listener> listeners = new ArrayList<>();

		/**
		 * Returns the server itself, whereas Bukkit's getPluginManager returns a separate
		 * PluginManager object.
		 */
		public Server getPluginManager() { return this; }
		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

		/** Deals "VICTIM:CAUSE[:DAMAGER]"; true if it was cancelled. */
		public boolean deal(String damage) throws ReflectiveOperationException {
			String[] part = damage.split(":");
			var cause = EntityDamageEvent.DamageCause.valueOf(part[1]);
			EntityDamageEvent event = part.length > 2
					? new EntityDamageByEntityEvent(entity(part[2]), entity(part[0]), cause)
					: new EntityDamageEvent(entity(part[0]), cause);
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
			return event.isCancelled();
		}

		private static Entity entity(String name) {
			return name.equals("player") ? new Player() {} : new Monster() {};
		}
	}

	public static class Config {
		private final Map<String, Object> values = new LinkedHashMap<>();
		private final Path file;

		Config(Class<?> plugin) {
			// The folder is named after the main class's simple name, whereas Bukkit names it
			// after the name given in plugin.yml.
			file = Path.of("plugins", plugin.getSimpleName(), "config.yml");
			try (InputStream in = plugin.getResourceAsStream("/config.yml")) {
				values.putAll(new Yaml().load(in));
				if (Files.exists(file))
					try (Reader reader = Files.newBufferedReader(file)) { values.putAll(new Yaml().load(reader)); }
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		public Config options() { return this; }
		/**
		 * Does nothing here because addDefault already writes into the saved values, while Bukkit
		 * saves defaults only after copyDefaults(true).
		 */
		public void copyDefaults(boolean copy) {}
		public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
		public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

		void save() {
			try {
				Files.createDirectories(file.getParent());
				Files.writeString(file, new Yaml().dumpAsMap(values));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static Server start() throws ReflectiveOperationException {
		Map<String, Object> plugin = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance();
		main.onEnable();
		return main.server;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = start();
		for (String arg : args)
			System.out.println(arg + (server.deal(arg) ? " cancelled" : " damaged"));
	}
}

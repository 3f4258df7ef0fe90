// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Plug-ins by name, their enabled state, and event dispatch. Host part: addPlugin, disablePlugins,
 * getListeners (every listener a plug-in ever registered) and deliver (an event to given listeners).
 */
public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();
	private final Map<Plugin, List<Listener>> registered = new HashMap<>();
	private final List<Listener> active = new ArrayList<>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}

	/** Marks it enabled, then runs onEnable; if that throws, it is logged and the plug-in disabled. */
	public void enablePlugin(Plugin plugin) {
		if (!enabled.add(plugin)) return;
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), t);
			disablePlugin(plugin);
		}
	}

	/** For an enabled plug-in: marks it disabled, runs onDisable (a throwable is logged), drops its listeners from dispatch. */
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		enabled.remove(plugin);
		try {
			plugin.onDisable();
		} catch (Throwable t) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), t);
		}
		// Only the listeners go; unlike Bukkit, the plug-in's tasks, services and channels stay
		// registered.
		active.removeAll(getListeners(plugin));
	}

	/** Disables every plug-in, the last added first. */
	public void disablePlugins() {
		List<Plugin> list = new ArrayList<>(plugins.values());
		for (int i = list.size() - 1; i >= 0; i--) disablePlugin(list.get(i));
	}

	/** Throws IllegalStateException for a plug-in that is not enabled. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Bukkit throws IllegalPluginAccessException here instead.
		if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		registered.computeIfAbsent(plugin, p -> new ArrayList<>()).add(listener);
		active.add(listener);
	}

	public List<Listener> getListeners(Plugin plugin) {
		return new ArrayList<>(registered.getOrDefault(plugin, new ArrayList<>()));
	}

	/** Delivers the event to the listeners of enabled plug-ins. */
	public void callEvent(Event event) {
		deliver(event, new ArrayList<>(active));
	}

	/**
	 * Runs the listeners' @EventHandler methods (static ones too) whose parameter takes the event, in priority order
	 * (then listener order), skipping ignoreCancelled handlers once it is cancelled; a handler's exception is logged.
	 */
	public <T extends Event> T deliver(T event, Collection<? extends Listener> listeners) {
		List<Object[]> calls = new ArrayList<>();
		for (Listener l : listeners) {
			Set<Method> methods = new LinkedHashSet<>(Arrays.asList(l.getClass().getMethods()));
			methods.addAll(Arrays.asList(l.getClass().getDeclaredMethods()));
			for (Method m : methods) {
				EventHandler h = m.getAnnotation(EventHandler.class);
				if (h != null && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) calls.add(new Object[] { h, l, m });
			}
		}
		calls.sort(Comparator.comparing(c -> ((EventHandler) c[0]).priority()));
		for (Object[] c : calls) {
			if (((EventHandler) c[0]).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
			Method m = (Method) c[2];
			try {
				m.setAccessible(true);
				m.invoke(c[1], event);
			} catch (InvocationTargetException e) {
				Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + c[1].getClass().getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}
}

// Stand-in for the Bukkit API's org.bukkit.plugin.ServicesManager (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/** One provider per service class; a later registration replaces the earlier one. */
public class ServicesManager {
	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<>();

	/**
	 * No ServicePriority argument, unlike Bukkit's register.
	 */
	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		providers.put(service, new RegisteredServiceProvider<T>(provider));
	}

	/** Null when nothing provides the service. */
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}

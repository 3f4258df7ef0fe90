// Stand-in for the Bukkit API's org.bukkit.plugin.RegisteredServiceProvider (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;

	public RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}

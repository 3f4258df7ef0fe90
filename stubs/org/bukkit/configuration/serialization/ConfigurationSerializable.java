// Stand-in for the Bukkit API's org.bukkit.configuration.serialization.ConfigurationSerializable (host program): only what SpeedRun and the host part use.
package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * A value YAML configurations save as a map with the class name under "==". On load such a map is
 * passed to the class's public static deserialize(Map) method.
 */
public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}

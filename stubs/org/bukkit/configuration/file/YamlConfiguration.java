// Stand-in for the Bukkit API's org.bukkit.configuration.file.YamlConfiguration (host program): only what SpeedRun and the host part use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A FileConfiguration read and written as YAML with SnakeYAML. A ConfigurationSerializable is saved
 * as a map with its class name under "==" and comes back through that class's static deserialize(Map).
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class YamlConfiguration extends FileConfiguration {
	private static Yaml yaml() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		o.setIndent(2);
		return new Yaml(o);
	}

	/** A missing or unreadable file gives an empty configuration (the error is printed). */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try {
			c.load(file);
		} catch (Exception e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return c;
	}

	@Override
	public void loadFromString(String contents) throws IOException {
		Object o = yaml().load(contents);
		// Bukkit throws InvalidConfigurationException here.
		if (o != null && !(o instanceof Map)) throw new IOException("Top level is not a map");
		root = o == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) fromYaml(o);
	}

	@Override
	public String saveToString() {
		return root.isEmpty() ? "" : yaml().dump(toYaml(root));
	}

	/** String keys, and maps with "==" turned into their objects. */
	private static Object fromYaml(Object v) {
		if (v instanceof List) {
			List l = new ArrayList();
			for (Object e : (List) v) l.add(fromYaml(e));
			return l;
		}
		if (!(v instanceof Map)) return v;
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Map.Entry e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
		Object cls = m.remove("==");
		if (cls == null) return m;
		try {
			return Class.forName((String) cls).getMethod("deserialize", Map.class).invoke(null, m);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot deserialize " + cls, e);
		}
	}

	/** Plain maps, lists and scalars only. */
	private static Object toYaml(Object v) {
		if (v instanceof ConfigurationSerializable) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("==", v.getClass().getName());
			m.putAll(((ConfigurationSerializable) v).serialize());
			v = m;
		}
		if (v instanceof List) {
			List l = new ArrayList();
			for (Object e : (List) v) l.add(toYaml(e));
			return l;
		}
		if (!(v instanceof Map)) return v;
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Map.Entry e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), toYaml(e.getValue()));
		return m;
	}
}

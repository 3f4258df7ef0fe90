// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration (host program): only what SpeedRun and the host part use.
package org.bukkit.configuration.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A tree of values addressed by dotted paths ("a.b.c"). Sections are LinkedHashMaps with String keys,
 * kept in file order; get() of a section returns that map, and set() stores a deep copy of a map.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	/** Replaces the whole content with the one read from the text. */
	public abstract void loadFromString(String contents) throws IOException;

	public abstract String saveToString();

	public void load(File file) throws IOException {
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void load(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
		in.close();
		loadFromString(new String(out.toByteArray(), StandardCharsets.UTF_8));
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	// Bukkit returns a ConfigurationSection, not a Map, for a section, and gives the default value
	// for a missing path.
	public Object get(String path) {
		Map node = root;
		String[] p = path.split("\\.", -1);
		for (int i = 0; i < p.length - 1; i++) {
			Object o = node.get(p[i]);
			if (!(o instanceof Map)) return null;
			node = (Map) o;
		}
		return node.get(p[p.length - 1]);
	}

	public Object get(String path, Object def) {
		Object v = get(path);
		return v != null ? v : def;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object v = get(path);
		return v != null ? v.toString() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object v = get(path);
		return v instanceof Boolean ? (Boolean) v : def;
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : def;
	}

	public double getDouble(String path) {
		return getDouble(path, 0);
	}

	public double getDouble(String path, double def) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : def;
	}

	/** Creates the missing sections on the way (a plain value there is replaced); null removes the key. */
	public void set(String path, Object value) {
		Map node = root;
		String[] p = path.split("\\.", -1);
		for (int i = 0; i < p.length - 1; i++) {
			Object o = node.get(p[i]);
			if (!(o instanceof Map)) node.put(p[i], o = new LinkedHashMap());
			node = (Map) o;
		}
		// Bukkit turns a Map value into a ConfigurationSection instead of copying it.
		if (value == null) node.remove(p[p.length - 1]);
		else node.put(p[p.length - 1], copy(value));
	}

	private static Object copy(Object v) {
		if (!(v instanceof Map)) return v;
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (Map.Entry e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
		return m;
	}

	/** Keys in file order; deep also lists every key inside sections, after its section ("a", "a.b", "a.b.c"). */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		addKeys(keys, root, "", deep);
		return keys;
	}

	private static void addKeys(Set<String> keys, Map<String, Object> node, String prefix, boolean deep) {
		for (Map.Entry<String, Object> e : node.entrySet()) {
			keys.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof Map) addKeys(keys, (Map) e.getValue(), prefix + e.getKey() + ".", true);
		}
	}
}

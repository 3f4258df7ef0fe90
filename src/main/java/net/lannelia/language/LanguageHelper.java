/*
 * Loads one language YAML file through the plugin, stores each string value with its '&' color
 * codes turned into chat colors, and returns those texts by key, or 'Undefined string' for a key
 * it lacks.
 */
package net.lannelia.language;

import java.util.HashMap;
import java.util.Map;

import net.lannelia.speedrun.SpeedRun;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageHelper {

    private Map strings = new HashMap();

    public LanguageHelper(SpeedRun plugin, String language) {
        try {
            YamlConfiguration yaml = plugin.validateYAMLFile("languages/" + language);

            // getKeys(true) also lists nested paths; section nodes are not strings and are
            // skipped, so only leaf texts are stored.
            for (String id : yaml.getKeys(true)) {
                Object value = yaml.get(id);

                if (value instanceof String) {
                    strings.put(id, ChatColor.translateAlternateColorCodes('&', (String) yaml.get(id)));
                }
            }

        } catch (Exception exception) {
            // A failed load only logs, so any key not stored by then gets the fallback text.
            plugin.getLogger().severe("Language file '" + language + ".yml' could not be loaded!");
        }
    }

    public String get(String id) {
        return strings.containsKey(id) ? (String) strings.get(id) : "Undefined string";
    }
}

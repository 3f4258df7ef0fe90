/*
 * Wraps one YAML file in the plugin's data folder. The constructor resolves the path, creates the
 * file and any missing parent folders, and records that it did so. It then loads the file into a
 * YamlConfiguration. Callers read and change values through getYaml and write them back with save.
 * Errors while creating or loading are logged, not thrown, so construction always returns.
 */
package net.lannelia.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.lannelia.speedrun.SpeedRun;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SimpleYAML {
 
    private File file;
    private FileConfiguration yaml;
    /**
     * True only when the constructor created the file during this run, so its contents started out
     * empty.
     */
    private boolean newlyCreated = false;
    public SimpleYAML(SpeedRun plugin, String fileName) {
        this.file = new File(plugin.getDataFolder(), fileName);
        try {
            if (!file.exists()) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                newlyCreated = true;
            }
            // If file creation threw above, this line is never reached and getYaml returns null.
            this.yaml = new YamlConfiguration();
            yaml.load(file);
        } catch (Exception exception) {
            plugin.getLogger().severe("An error occured during loading YAML file!");
            plugin.getLogger().log(Level.SEVERE, null, exception);
        }
    }
 
    public void save() {
        try {
            // Writes the whole in-memory configuration over the file. Failures go to a logger
            // named after this class, not the plugin's logger.
            this.yaml.save(file);
        } catch (IOException ex) {
            Logger.getLogger(SimpleYAML.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public FileConfiguration getYaml() {
        return yaml;
    }
    public boolean isNewlyCreated() {
        return newlyCreated;
    }
 
}

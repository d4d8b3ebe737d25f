// Stand-in for the server API's JavaPlugin: the commands plugin.yml declares, and config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private File configFile;

    private Map<String, Command> commands;

    private FileConfiguration config;

    /** Called by the stand-in server. */
    public void enable(File dataFolder, Map<String, Command> commands) {
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
        onEnable();
    }

    public void onEnable() {}

    public Command getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Unlike Bukkit, no defaults come from the jar's config.yml, so a key missing from the file
     * gives null.
     */
    public void reloadConfig() { config = new FileConfiguration(configFile); }
}

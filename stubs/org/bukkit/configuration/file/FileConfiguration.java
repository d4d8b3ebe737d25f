// Stand-in for the server API's FileConfiguration: a YAML file's top-level keys, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Dotted paths stay one literal key here; Bukkit reads nested sections.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}

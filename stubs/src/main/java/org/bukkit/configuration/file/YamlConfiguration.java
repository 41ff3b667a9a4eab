// Stand-in for the Bukkit API: a YAML file read and written through SnakeYAML, its values found
// under dotted paths through nested maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    // A missing file loads as empty.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration conf = new YamlConfiguration();
        try {
            // Read errors and malformed YAML throw here; Bukkit's loadConfiguration logs them
            // instead of throwing.
            Map<String, Object> loaded = file.isFile() ? new Yaml().load(Files.readString(file.toPath())) : null;
            if(loaded != null) {
                conf.root = loaded;
            }
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
        return conf;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for(int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        // A null value is stored as null here; Bukkit removes the key instead.
        map.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for(String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}

// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public abstract class FileConfiguration {
    private final Map<String, Object> root;

    protected FileConfiguration(Map<String, Object> root) { this.root = root; }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }

    public String getString(String path, String def) { return Objects.toString(get(path), def); }

    public List<String> getStringList(String path) {
        return new ArrayList<>(get(path) instanceof List ? (List<String>) get(path) : List.of());
    }

    /**
     * Needs an existing parent map and a dotted path; Bukkit creates missing sections.
     */
    public void set(String path, Object value) {
        int dot = path.lastIndexOf('.');
        ((Map<String, Object>) get(path.substring(0, dot))).put(path.substring(dot + 1), value);
    }
}

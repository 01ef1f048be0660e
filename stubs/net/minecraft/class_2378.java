// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // A repeated id overwrites silently; Minecraft's registry throws.
        registry.entries.put(key.id().toString(), value);
        return value;
    }
}

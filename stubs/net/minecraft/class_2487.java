// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

/**
 * Holds only strings.
 */
public class class_2487 extends HashMap<String, String> {
    public void method_10582(String key, String value) { put(key, value); }

    public Optional<String> method_10558(String key) { return Optional.ofNullable(get(key)); }
}

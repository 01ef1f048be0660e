// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int lastId;
    public final int id = ++lastId;
    public final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public UUID method_5667() { return uuid; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The yaw and pitch are ignored here, unlike Minecraft, which sets them.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); }

    public double method_5858(class_1297 other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }

    public void method_31472() { world.entities.remove(this); }

    /**
     * An entity never added to the world counts as removed here; in Minecraft it does not.
     */
    public boolean method_31481() { return !world.entities.contains(this); }

    public void method_5773() {}

    public void method_5652(class_2487 nbt) {}

    public void method_5749(class_2487 nbt) {}

    public String toString() { return "#" + id; }
}

// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15174 = new class_3414("minecraft:entity.zombie.ambient");
    public static final class_3414 field_14930 = new class_3414("minecraft:entity.zombie.death");
}

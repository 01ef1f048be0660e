// Stand-in for Minecraft's LookAroundGoal, inert.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1642 mob) {}
}

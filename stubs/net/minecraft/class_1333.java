// Stand-in for Minecraft's LookControl.
package net.minecraft;

public class class_1333 {
    public class_1297 target;

    /**
     * Only records the entity.
     */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { target = entity; }
}

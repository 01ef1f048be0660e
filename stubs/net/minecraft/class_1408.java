// Stand-in for Minecraft's EntityNavigation, moving speed / 4 blocks a tick.
package net.minecraft;

public class class_1408 {
    private final class_1297 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1297 mob) { this.mob = mob; }

    /**
     * Always succeeds here; Minecraft returns false when no path is found.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }

    public void method_6340() { target = null; }

    public void tick() {
        if (target != null) {
            double distance = Math.sqrt(mob.method_5858(target));
            double step = Math.min(speed / 4 / distance, 1);
            mob.method_5814(mob.x + (target.x - mob.x) * step, mob.y + (target.y - mob.y) * step, mob.z + (target.z - mob.z) * step);
        }
    }
}

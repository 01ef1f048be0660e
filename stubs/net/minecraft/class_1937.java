// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1937 {
    public final boolean field_9236 = false;
    /**
     * The seed is fixed at 0, so every run draws the same numbers, unlike Minecraft's world
     * random.
     */
    public final class_5819 field_9229 = new class_5819(0);
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> solid = new HashSet<>();
    private long time;

    public long method_8510() { return time; }

    public void tick(int ticks) {
        for (; ticks > 0; ticks--) {
            time++;
            List.copyOf(entities).forEach(class_1297::method_5773);
        }
    }

    /**
     * Every position below y 0 reads as solid here, a floor that Minecraft does not have.
     */
    public class_2680 method_8320(class_2338 pos) { return new class_2680(pos.y() < 0 || solid.contains(pos)); }

    public int method_31605() { return 320; }

    public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_1309 && !FabricDefaultAttributeRegistry.ATTRIBUTES.containsKey(entity.type)) {
            throw new IllegalStateException("no default attributes for " + entity.type.key().id());
        }
        return entities.add(entity);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound.id());
    }

    public class_1657 method_18470(UUID uuid) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.method_5667().equals(uuid)).findAny().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.method_1008(e.x, e.y, e.z)).filter(predicate).toList();
    }
}

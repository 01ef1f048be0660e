// Stand-in for Minecraft's ZombieEntity, with the mob parts it inherits.
package net.minecraft;

public class class_1642 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    public final class_1333 lookControl = new class_1333();
    public class_1309 target;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /**
     * Adds no goals here, unlike Minecraft's ZombieEntity, which registers its own.
     */
    protected void method_5959() {}

    public static class_5132.class_5133 method_26940() { return new class_5132.class_5133(); }

    public class_1408 method_5942() { return navigation; }

    public class_1333 method_5988() { return lookControl; }

    public int method_5978() { return 40; }

    public void method_5980(class_1309 target) { this.target = target; }

    public void method_5773() {
        lookControl.target = null;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }
}

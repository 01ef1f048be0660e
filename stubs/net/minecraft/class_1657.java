// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final String name;
    public class_1799 stack;

    public class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
    }

    public class_1799 method_5998(class_1268 hand) { return stack; }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println(name + (overlay ? " action bar: " : " chat: ") + message.string()); }

    /**
     * Only prints; Minecraft deals damage here.
     */
    public void method_7324(class_1297 target) { System.out.println(name + " attacks " + target); }
}

// Stand-in for Fabric Loader and the game, driven by typed commands.
package host;

import java.io.*;
import java.net.URL;
import java.util.*;

import com.google.gson.Gson;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import melvifen.entity.FriendlyZombieEntity;

// main, as Fabric Loader, touches no game class; game runs in this class's copy in the loader it makes.
public class Host extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static IMixinTransformerFactory transformerFactory;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {}

    public static void main(String[] args) throws Exception {
        Mod mod = new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json")), Mod.class);
        MixinBootstrap.init();
        mod.mixins().forEach(Mixins::addConfiguration);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        ClassLoader loader = new ClassLoader(Host.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                // Only names that match this pattern are defined here and passed through the Mixin
                // transformer, unlike Fabric Loader, whose loader defines game and mod classes
                // from any package.
                if (loaded == null && name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|melvifen)\\..*|host\\.Host")) {
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (Exception e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
        };
        for (String name : mod.entrypoints().get("main")) {
            ((ModInitializer) loader.loadClass(name).getConstructor().newInstance()).onInitialize();
        }
        for (String name : mod.entrypoints().get("client")) {
            ((ClientModInitializer) loader.loadClass(name).getConstructor().newInstance()).onInitializeClient();
        }
        loader.loadClass("host.Host").getMethod("game").invoke(null);
    }

    public static void game() {
        class_7923.field_41178.entries.forEach((id, item) -> System.out.println("item " + id + " (max count " + item.settings.maxCount + ", glint "
                + item.method_7886(new class_1799(item)) + ")"));
        class_7923.field_41177.entries.forEach((id, type) -> System.out.println("entity type " + id + " (" + type.dimensions().width()
                + " x " + type.dimensions().height() + ", default attributes " + FabricDefaultAttributeRegistry.ATTRIBUTES.containsKey(type) + ")"));
        List<class_2960> combat = new ArrayList<>();
        ItemGroupEvents.LISTENERS.getOrDefault(class_7706.field_40202, List.of()).forEach(listener -> listener.modifyEntries(item -> combat.add(item.settings.key.id())));
        System.out.println("combat tab " + combat);
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> System.out.println("renderer for " + type.key().id() + ": "
                + factory.create(new class_5617.class_5618()).getClass().getName()));

        class_3218 world = new class_3218();
        Map<String, class_1657> players = new HashMap<>();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] a = in.nextLine().trim().split(" +");
            try {
                switch (a[0]) {
                    case "player" -> {
                        double x = Double.parseDouble(a[2]), y = Double.parseDouble(a[3]), z = Double.parseDouble(a[4]);
                        players.computeIfAbsent(a[1], name -> {
                            class_1657 player = new class_1657(world, name);
                            world.entities.add(player);
                            return player;
                        }).method_5814(x, y, z);
                    }
                    case "give" -> known(players, a[1]).stack = new class_1799(known(class_7923.field_41178.entries, a[2]));
                    case "use" -> {
                        class_1657 player = known(players, a[1]);
                        System.out.println("use " + Objects.requireNonNull(player.stack, a[1] + " holds nothing").item().method_7836(world, player, class_1268.field_5808).name());
                    }
                    case "attack" -> known(players, a[1]).method_7324(world.entities.stream().filter(e -> e.id == Integer.parseInt(a[2])).findAny()
                            .orElseThrow(() -> new IllegalArgumentException("unknown entity " + a[2])));
                    case "block" -> world.solid.add(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                    case "tick" -> world.tick(Integer.parseInt(a[1]));
                    case "list" -> world.entities.forEach(e -> System.out.printf("#%d %s %.1f %.1f %.1f%s%n", e.id,
                            e instanceof class_1657 p ? "player " + p.name : e.type.key().id(), e.x, e.y, e.z,
                            e instanceof FriendlyZombieEntity z ? " owner " + z.getOwner() + " target " + z.target + " looks at " + z.lookControl.target : ""));
                    case "reload" -> {
                        for (class_1297 e : List.copyOf(world.entities)) {
                            if (!(e instanceof class_1657)) {
                                class_2487 nbt = new class_2487();
                                e.method_5652(nbt);
                                e.method_31472();
                                class_1297 loaded = e.type.method_5883(world);
                                loaded.method_5749(nbt);
                                loaded.method_5814(e.x, e.y, e.z);
                                world.method_8649(loaded);
                            }
                        }
                    }
                    default -> throw new IllegalArgumentException("unknown command " + a[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static <T> T known(Map<String, T> map, String name) { return Objects.requireNonNull(map.get(name), "unknown " + name); }

    public String getName() { return "Host"; }

    public boolean isValid() { return true; }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformerFactory = factory;
        }
        super.offer(internal);
    }

    public IClassProvider getClassProvider() { return this; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return Host.class.getResourceAsStream("/" + name); }

    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, Host.class.getClassLoader()); }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        // runTransformers is ignored here. ASM reads the untransformed class from the system class
        // path, unlike Fabric Loader's Mixin service, which can return transformed bytes.
        new ClassReader(name).accept(node, readerFlags);
        return node;
    }

    /**
     * Each call makes a new key that equals only itself, unlike Fabric Loader's service, whose
     * keys compare by name.
     */
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }

    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.getOrDefault(key, defaultValue), null); }
}

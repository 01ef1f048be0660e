/*
 * Registers the mod's shared content and wires it into Fabric. When the class loads, static
 * initializers register the wand item and the friendly zombie entity type in class_7923
 * registries, each under a key in the MOD_ID namespace. Fabric then calls onInitialize through the
 * ModInitializer entry point, which attaches default attributes to that entity type and adds the
 * item to an item group's entries. ZombieWandClient and ZombieWandItem read these static fields,
 * and touching them loads this class and runs its registrations first.
 */
package melvifen;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import melvifen.entity.FriendlyZombieEntity;
import melvifen.item.ZombieWandItem;

public class ZombieWand implements ModInitializer {

    // The Mod ID
    public final static String MOD_ID = "zombie-wand-2zz3pjkw";

    /**
     * Named by MOD_ID, and also used by ZombieWandClient.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Register the Zombie Wand item
    public static class_1792 ZombieWand_ITEM = registerItem(
            class_5321.method_29179(class_7924.field_41197,
                    class_2960.method_60655(MOD_ID, "melvifen")),
            settings -> new ZombieWandItem(settings.method_7889(1)),
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197,
                    class_2960.method_60655(MOD_ID, "melvifen"))).method_7889(1)
    );

    // Register the Friendly Zombie Entity type
    public static final class_5321<class_1299<?>> FRIENDLY_ZOMBIE_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266,
                    class_2960.method_60655(MOD_ID, "friendly_zombie"));

    /**
     * Static initializers run top to bottom, so FRIENDLY_ZOMBIE_ENTITY_TYPE_KEY must stay declared
     * above. The one key is used twice: as the registry key and as the argument to build.
     */
    public static final class_1299<FriendlyZombieEntity> FRIENDLY_ZOMBIE_ENTITY_TYPE =
            class_2378.method_39197(class_7923.field_41177, FRIENDLY_ZOMBIE_ENTITY_TYPE_KEY,
                    FabricEntityTypeBuilder.create(class_1311.field_6302, // SpawnGroup.MONSTER
                                    FriendlyZombieEntity::new)
                            .dimensions(class_4048.method_18385(0.6f, 1.95f)) // width: 0.6, height: 1.95
                            .trackRangeBlocks(8)
                            .trackedUpdateRate(3)
                            .build(FRIENDLY_ZOMBIE_ENTITY_TYPE_KEY));

    /**
     * An instance exists only after the class is loaded, so the static registrations above have
     * already run when this is called.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Zombie Wand Mod!");

        // Register entity attributes
        FabricDefaultAttributeRegistry.register(FRIENDLY_ZOMBIE_ENTITY_TYPE, FriendlyZombieEntity.method_26940());

        // Item group entry
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(ZombieWand_ITEM));
    }

    // Fabric helper for registering items
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
        // The key is attached before the factory runs, so the item is constructed from settings
        // that already carry the key it is registered under.
        class_1792.class_1793 settingsWithKey = settings.method_63686(key);
        T item = itemFactory.apply(settingsWithKey);
        // The return value of method_39197 is the registered item, typed as T, and is what the
        // static fields store.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}

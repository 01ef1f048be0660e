/*
 * Client-only entry point that links the friendly zombie entity type from ZombieWand to a
 * class_3886 renderer, built from each renderer context, and then logs that it has loaded.
 */
package melvifen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3886;

@Environment(EnvType.CLIENT)
public class ZombieWandClient implements ClientModInitializer {
    /**
     * Reading ZombieWand.FRIENDLY_ZOMBIE_ENTITY_TYPE loads ZombieWand if needed, so the type is
     * registered before its renderer.
     */
    @Override
    public void onInitializeClient() {
        // Fabric API EntityRendererRegistry usage
        EntityRendererRegistry.register(ZombieWand.FRIENDLY_ZOMBIE_ENTITY_TYPE,
                class_3886::new                  // ZombieEntityRenderer(EntityRendererFactory.Context)
        );

        ZombieWand.LOGGER.info("Zombie Wand Mod Client Initializer loaded.");
    }
}

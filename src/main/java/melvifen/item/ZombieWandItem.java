/*
 * Wand item that toggles a squad of friendly zombies for the user, acting only when field_9236 is
 * false. If the user has a squad out, a use dismisses it and starts the cooldown. Otherwise, once
 * the cooldown has passed, it spawns ZOMBIE_COUNT zombies in a ring around the user, sets the user
 * as their owner and marks the squad as out. Per-player state lives in two static maps keyed by
 * player UUID, shared by every wand, and nothing in the class writes them to storage.
 */
package melvifen.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import melvifen.ZombieWand;
import melvifen.entity.FriendlyZombieEntity;

public class ZombieWandItem extends class_1792 {
    private static final int COOLDOWN_TICKS = 300; // 15 seconds
    private static final int ZOMBIE_COUNT = 5; // Number of zombies to spawn
    /**
     * The world time (method_8510) of each player's last dismissal; a player with no entry reads
     * as 0.
     */
    private static final Map<UUID, Long> playerCooldowns = new HashMap<>();
    /**
     * Whether each player currently has a squad out; only method_7836 changes it.
     */
    private static final Map<UUID, Boolean> playerZombiesSpawned = new HashMap<>();

    public ZombieWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5998(hand);

        if (!world.field_9236) {
            UUID playerUUID = user.method_5667();
            long currentTime = world.method_8510();
            long lastUse = playerCooldowns.getOrDefault(playerUUID, 0L);
            boolean zombiesSpawned = playerZombiesSpawned.getOrDefault(playerUUID, false);

            // The dismiss branch is checked before the cooldown, so dismissing is never blocked,
            // and the cooldown is measured from dismissal rather than from summoning.
            if (zombiesSpawned) {
                // Despawn zombies
                despawnZombies(world, user);
                playerZombiesSpawned.put(playerUUID, false);
                playerCooldowns.put(playerUUID, currentTime);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14930, class_3419.field_15248, 1.0F, 1.2F);
                user.method_7353(class_2561.method_43470("Zombies dismissed! Cooldown: 15 seconds"), true);
                return class_1269.field_5812;
            }

            // When the stored time is ahead of currentTime, this test fails and no cooldown
            // applies. Example: lastUse 1000, currentTime 1100; 100 < 300 leaves 200 ticks, and
            // 200 / 20 gives 10 seconds. Integer division truncates, so 299 ticks shows 14.
            if (currentTime >= lastUse && currentTime - lastUse < COOLDOWN_TICKS) {
                long remainingTicks = COOLDOWN_TICKS - (currentTime - lastUse);
                long remainingSeconds = remainingTicks / 20;
                user.method_7353(class_2561.method_43470("Wand on cooldown! " + remainingSeconds + " seconds remaining"), true);
                return class_1269.field_5814;
            }

            // Spawn 5 zombies
            for (int i = 0; i < ZOMBIE_COUNT; i++) {
                // Each zombie is built directly and placed below, not spawned through the entity
                // type.
                FriendlyZombieEntity zombie = new FriendlyZombieEntity(ZombieWand.FRIENDLY_ZOMBIE_ENTITY_TYPE, world);

                // Calculate spawn position (spread around the player)
                double angle = (2 * Math.PI * i) / ZOMBIE_COUNT;
                double radius = 2.0; // Distance from player
                // The zombies sit evenly spaced on a circle of radius 2. Example: i = 0 gives (x +
                // 2, z); i = 1 gives an angle of 72 degrees, about (x + 0.618, z + 1.902).
                double x = user.method_23317() + Math.cos(angle) * radius;
                double z = user.method_23321() + Math.sin(angle) * radius;

                // Find a valid spawn position (not inside blocks)
                class_2338 spawnPos = new class_2338((int)Math.floor(x), (int)Math.floor(user.method_23318()), (int)Math.floor(z));
                // Steps up one block at a time while the method_26212 test holds for the state at
                // spawnPos. Stopping at method_31605 ends the loop even in a column that never
                // clears.
                while (world.method_8320(spawnPos).method_26212(world, spawnPos) && spawnPos.method_10264() < world.method_31605()) {
                    spawnPos = spawnPos.method_10084();
                }

                // Adding 0.5 centers the zombie on the chosen block, and its yaw is a random float
                // scaled by 360.
                zombie.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                        world.field_9229.method_43057() * 360, 0);
                // The owner is stored before the entity is added to the world.
                zombie.setOwner(user);
                world.method_8649(zombie);
            }

            // Marks the squad as out, so the next use takes the dismiss branch.
            playerZombiesSpawned.put(playerUUID, true);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15174, class_3419.field_15248, 1.0F, 0.8F);
            user.method_7353(class_2561.method_43470(ZOMBIE_COUNT + " zombies summoned to fight for you!"), true);
        }

        // Also reached when field_9236 is true, where nothing but method_5998 has run.
        return class_1269.field_5812;
    }

    /**
     * Runs only for a class_3218 world. Only zombies inside the 64-sized box at the player's
     * position whose owner equals this player are passed to method_31472.
     */
    private void despawnZombies(class_1937 world, class_1657 player) {
        if (world instanceof class_3218 serverWorld) {
            class_238 searchBox = class_238.method_30048(player.method_19538(), 64.0, 64.0, 64.0);
            serverWorld.method_8390(FriendlyZombieEntity.class, searchBox, zombie ->
                    zombie.getOwner() != null && zombie.getOwner().equals(player)
            ).forEach(class_1297::method_31472);
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, without looking at its contents.
        return true; // Makes the item glow
    }
}

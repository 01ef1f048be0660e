/*
 * A class_1642 subclass bound to one player. It keeps the owner's UUID, which is saved and loaded
 * through an "OwnerUUID" string tag, plus a cached player object that getOwner refills from that
 * UUID. The owner drives both movement and targeting. FollowOwnerGoal walks the zombie back once
 * it is more than 10 blocks away, and the tick method moves it onto the owner beyond 16 blocks.
 * method_18395 rejects the owner and any zombie with the same owner as a target. Distances come
 * from method_5858 and are compared against squared radii throughout.
 */
package melvifen.entity;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class FriendlyZombieEntity extends class_1642 {
    /**
     * The lasting identity of the owner; it is null for a zombie that was never given one.
     */
    private UUID ownerUuid;
    /**
     * A cache only: it is not saved, so it starts as null after loading until getOwner resolves
     * it.
     */
    private class_1657 owner;

    public FriendlyZombieEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The always-true predicate clears every entry already present in field_6201 and field_6185,
     * so only the entries added below remain.
     */
    protected void method_5959() {
        this.field_6201.method_35113(g -> true);
        this.field_6185.method_35113(g -> true);

        this.field_6201.method_6277(1, new class_1347(this));

        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));

        // Speed 1.0, maxDistance 10 and minDistance 2: the goal starts only when the owner is more
        // than 10 blocks away.
        this.field_6201.method_6277(3, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));

        this.field_6201.method_6277(4, new class_1394(this, 1.0));

        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));

        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this).method_6318());
    }

    /**
     * The player must be non-null, since its UUID is read at once; caching both values saves a
     * lookup on the next getOwner call.
     */
    public void setOwner(class_1657 player) {
        this.owner = player;
        this.ownerUuid = player.method_5667();
    }

    /**
     * The cached player is null after loading or while the owner is absent. The UUID lookup is
     * retried while it is null or removed, and only in a class_3218 world.
     */
    public class_1657 getOwner() {
        // The lookup may itself return null, for example when the owner is offline, and that null
        // is cached and returned.
        if ((this.owner == null || this.owner.method_31481()) && this.ownerUuid != null && this.method_37908() instanceof class_3218) {
            this.owner = this.method_37908().method_18470(this.ownerUuid);
        }
        return this.owner;
    }

    /**
     * A null target is rejected. With an owner, the owner is rejected. Another
     * FriendlyZombieEntity is accepted unless it has the same owner, and the superclass is not
     * consulted for it. Example: A is owned by P; B owned by Q gives true, unowned B gives true, B
     * owned by P gives false. Without an owner, the superclass decides.
     */
    public boolean method_18395(class_1309 target) {
        if (target == null) {
            return false;
        }
        class_1657 currentOwner = this.getOwner();
        if (currentOwner != null) {
            if (target.equals(currentOwner)) {
                return false;
            }
            if (target instanceof FriendlyZombieEntity) {
                FriendlyZombieEntity otherZombie = (FriendlyZombieEntity)target;
                class_1657 otherOwner = otherZombie.getOwner();
                return otherOwner == null || !otherOwner.equals(currentOwner);
            }
        }
        return super.method_18395(target);
    }

    public void method_5773() {
        super.method_5773();
        // This runs only when field_9236 is false, which also matches getOwner, where the UUID
        // resolves only in a class_3218 world.
        if (!this.method_37908().field_9236) {
            class_1657 currentOwner = this.getOwner();
            if (currentOwner != null) {
                double distanceToOwner = this.method_5858(currentOwner);
                // 256.0 is 16 * 16, so the snap to the owner's position happens beyond 16 blocks.
                if (distanceToOwner > 256.0) {
                    this.method_5814(currentOwner.method_23317(), currentOwner.method_23318(), currentOwner.method_23321());
                }
            }
        }
    }

    /**
     * The target is filtered through method_18395 first, so owners and squadmates are never passed
     * to method_5980.
     */
    public void attackTarget(class_1309 target) {
        if (this.method_18395(target)) {
            this.method_5980(target);
        }
    }

    /**
     * Unowned zombies write no tag, so reading them back leaves ownerUuid null.
     */
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_10582("OwnerUUID", this.ownerUuid.toString());
        }
    }

    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing tag becomes an empty string and is skipped. A malformed UUID throws
        // IllegalArgumentException, which is swallowed, leaving ownerUuid unchanged.
        String uuidStr = nbt.method_10558("OwnerUUID").orElse("");
        if (!uuidStr.isEmpty()) {
            try {
                this.ownerUuid = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) { /* ignore */ }
        }
    }

    // Inner Goal Class
    public static class FollowOwnerGoal extends class_1352 {
        /**
         * Movement goal that keeps the zombie within range of getOwner's result, using the same
         * squared-distance comparisons.
         */
        private final FriendlyZombieEntity zombie;
        private final double speed;
        private final float maxDistance;
        private final float minDistance;

        public FollowOwnerGoal(FriendlyZombieEntity zombie, double speed, float maxDistance, float minDistance) {
            this.zombie = zombie;
            this.speed = speed;
            this.maxDistance = maxDistance;
            this.minDistance = minDistance;
        }

        /**
         * False when there is no owner or the owner is closer than minDistance. Otherwise it is
         * true only beyond maxDistance. Example: at 5 blocks, 25 is not below 4 and not above 100,
         * so false; at 12 blocks, 144 > 100, so true.
         */
        public boolean method_6264() {
            class_1657 owner = this.zombie.getOwner();
            if (owner == null) {
                return false;
            }
            if (this.zombie.method_5858(owner) < this.minDistance * this.minDistance) {
                return false;
            }
            return this.zombie.method_5858(owner) > this.maxDistance * this.maxDistance;
        }

        /**
         * Starts a path to the owner at the configured speed.
         */
        public void method_6269() {
            class_1657 owner = this.zombie.getOwner();
            if (owner != null) {
                this.zombie.method_5942().method_6335(owner, this.speed);
            }
        }

        /**
         * Clears the current path through method_6340, so the zombie stops walking toward the
         * owner.
         */
        public void method_6270() {
            this.zombie.method_5942().method_6340();
        }

        /**
         * Re-issues the path on every call while the owner is farther than minDistance, so the
         * route follows an owner who keeps moving.
         */
        public void method_6268() {
            class_1657 owner = this.zombie.getOwner();
            if (owner != null) {
                this.zombie.method_5988().method_6226(owner, 10.0F, this.zombie.method_5978());
                if (this.zombie.method_5858(owner) > this.minDistance * this.minDistance) {
                    this.zombie.method_5942().method_6335(owner, this.speed);
                }
            }
        }
    }
}

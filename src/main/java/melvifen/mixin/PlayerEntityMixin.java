/*
 * Hooks the start of a player's attack so that, server-side, each FriendlyZombieEntity owned by
 * this player in a 64-unit box around the player is told to attack the same living target; other
 * targets do nothing.
 */
package melvifen.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import melvifen.entity.FriendlyZombieEntity;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * HEAD injection without cancelling, so the normal attack still runs after the zombies are
     * ordered.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void onPlayerAttack(class_1297 target, CallbackInfo ci) {
        // Casting through Object is needed because the mixin class is not a player subtype at
        // compile time.
        class_1657 player = (class_1657) (Object) this;
        class_1937 world = player.method_37908();

        // 只在服务端处理
        if (!world.field_9236 && target instanceof class_1309 livingTarget && world instanceof class_3218 serverWorld) {

            // 查找该玩家召唤的朋友僵尸
            class_238 searchBox = class_238.method_30048(player.method_19538(), 64, 64, 64);
            List<FriendlyZombieEntity> zombies = serverWorld.method_8390(FriendlyZombieEntity.class, searchBox,
                    friendlyZombie -> {
                        class_1657 owner = friendlyZombie.getOwner();
                        // Ownerless zombies fail this test, so only this player's zombies join in.
                        return owner != null && owner.equals(player);
                    });

            // 让所有朋友僵尸攻击目标
            zombies.forEach(zombie -> zombie.attackTarget(livingTarget));
        }
    }
}

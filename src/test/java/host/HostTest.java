/*
 * Each job test pipes a command script into a child JVM and searches the combined text it prints,
 * so its expectations depend on exact formats such as "owner #1 target #8". Every entity draws the
 * next id from one counter in its JVM, so the ids in expected strings follow from the order in
 * which commands create players and zombies. The last test instead builds a world, a player and a
 * zombie in this JVM and calls the zombie's save and load methods directly.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import melvifen.ZombieWand;
import melvifen.entity.FriendlyZombieEntity;
import net.minecraft.*;

// Each job test starts the host as the README does, in a JVM and world of its own, and feeds it commands.
class HostTest {
    /**
     * The trailing newline ends the give command, so a command can follow the constant directly.
     */
    static final String WAND = "zombie-wand-2zz3pjkw:melvifen\n";
    /**
     * alex is created first, so he is #1 and his five zombies are #2 to #6; BOB then creates bob
     * as #7, whose zombies are #8 to #12.
     */
    static final String SUMMON = "player alex 0 0 0\ngive alex " + WAND + "tick 300\nuse alex\n", BOB = "player bob 3 0 3\ngive bob " + WAND + "use bob\n";

    /**
     * Closing standard input ends the host's Scanner loop, so the child exits and readAllBytes
     * returns. Standard error is merged in, so stack traces reach the assertion message.
     */
    static String run(String commands) throws Exception {
        Process host = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "host.Host").redirectErrorStream(true).start();
        host.getOutputStream().write(commands.getBytes());
        host.getOutputStream().close();
        return new String(host.getInputStream().readAllBytes());
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), out);
        }
    }

    static int count(String out, String part) {
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the match
        // count: "x owner #1 y owner #1" gives three pieces, so 2. part is read as a regular
        // expression.
        return out.split(part, -1).length - 1;
    }

    @Test
    void j1LoadRegistersTheWandAndTheZombie() throws Exception {
        has(run(""), "Initializing Zombie Wand Mod!", "item zombie-wand-2zz3pjkw:melvifen (max count 1, glint true)",
                "entity type zombie-wand-2zz3pjkw:friendly_zombie (0.6 x 1.95, default attributes true)", "combat tab [zombie-wand-2zz3pjkw:melvifen]");
    }

    @Test
    void j2ClientLoadMakesTheZombieRenderer() throws Exception {
        has(run(""), "renderer for zombie-wand-2zz3pjkw:friendly_zombie: net.minecraft.class_3886", "Zombie Wand Mod Client Initializer loaded.");
    }

    @Test
    void j3SummonPlacesFiveOwnedZombiesAboveSolidBlocks() throws Exception {
        // The two blocks stack into a column at x -2, z -2 whose top face is at y 2, so one zombie
        // is expected on it, at its centre -1.5 2.0 -1.5.
        String out = run("block -2 0 -2\nblock -2 1 -2\n" + SUMMON + "list\n");
        has(out, "sound minecraft:entity.zombie.ambient\nalex action bar: 5 zombies summoned to fight for you!\nuse SUCCESS", "-1.5 2.0 -1.5 owner #1");
        assertEquals(5, count(out, "owner #1"));
    }

    @Test
    void j4DismissRemovesOnlyThatPlayersZombies() throws Exception {
        String out = run(SUMMON + BOB + "use alex\nlist\n");
        has(out, "sound minecraft:entity.zombie.death\nalex action bar: Zombies dismissed! Cooldown: 15 seconds\nuse SUCCESS");
        assertEquals(0, count(out, "owner #1"));
        assertEquals(5, count(out, "owner #7"));
    }

    @Test
    void j5CooldownRefusesUseForFifteenSecondsAfterADismissal() throws Exception {
        // Fifteen seconds is 300 ticks: after 170 ticks, 130 remain, reported as 6 seconds, and
        // the list shows only alex. Another 130 ticks ends the cooldown, so the third use summons
        // again.
        String out = run(SUMMON + "use alex\ntick 170\nuse alex\nlist\ntick 130\nuse alex\n");
        has(out, "Wand on cooldown! 6 seconds remaining\nuse FAIL\n#1 player alex 0.0 0.0 0.0\nsound");
        assertEquals(2, count(out, "5 zombies summoned"));
    }

    @Test
    void j6ZombiesJoinTheirOwnersAttackButNeverAgainstTheirOwnSide() throws Exception {
        // #8 is one of bob's zombies. alex's hits on himself (#1) and on his own zombie (#2) must
        // not retarget anything, and bob's zombies must not defend #8.
        String out = run(SUMMON + BOB + "attack alex 8\nattack alex 1\nattack alex 2\nlist\n");
        has(out, "alex attacks #8");
        assertEquals(5, count(out, "owner #1 target #8"));
        assertEquals(5, count(out, "owner #7 target null"));
    }

    @Test
    void j7ZombiesFurtherThanTenBlocksFollowTheirOwner() throws Exception {
        has(run(SUMMON + "player alex 12 0 0\ntick 1\nlist\ntick 9\nlist\n"), "0.7 0.0 1.5 owner #1 target null looks at #1", "2.2 0.0 1.3 owner #1 target null looks at null");
    }

    @Test
    void j8ZombiesFurtherThanSixteenBlocksCatchUp() throws Exception {
        assertEquals(5, count(run(SUMMON + "player alex 40 0 0\ntick 1\nlist\n"), "40.0 0.0 0.0 owner #1"));
    }

    @Test
    void j9ReloadedZombiesFindTheirOwnerAgain() throws Exception {
        // reload recreates alex's zombies as #7 to #11, so bob becomes #12 and the reloaded
        // zombies must still join alex's attack.
        assertEquals(5, count(run(SUMMON + "reload\nplayer bob 0 0 0\nattack alex 12\nlist\n"), "owner #1 target #12"));
    }

    // Rules called directly, in this JVM, where no Mixin is applied.
    final class_3218 world = new class_3218();
    final class_1657 alex = new class_1657(world, "alex");
    final FriendlyZombieEntity zombie = new FriendlyZombieEntity(ZombieWand.FRIENDLY_ZOMBIE_ENTITY_TYPE, world);

    /**
     * Both join the world's entity list, which the world's player lookup by UUID searches.
     */
    HostTest() {
        zombie.setOwner(alex);
        world.entities.add(alex);
        world.entities.add(zombie);
    }

    @Test
    void theOwnerIsFoundByUuidAfterALoadOrItsRemovalAndMissingOrMalformedValuesAreIgnored() {
        class_2487 nbt = new class_2487();
        zombie.method_5652(nbt);
        FriendlyZombieEntity loaded = new FriendlyZombieEntity(ZombieWand.FRIENDLY_ZOMBIE_ENTITY_TYPE, world);
        loaded.method_5749(nbt);
        // The later loads, one with a malformed OwnerUUID and one with an empty compound, must
        // both leave the owner as alex.
        nbt.method_10582("OwnerUUID", "not a uuid");
        loaded.method_5749(nbt);
        loaded.method_5749(new class_2487());
        assertSame(alex, loaded.getOwner());
        // Discarding alex removes him from the entity list, so a lookup by his UUID no longer
        // finds him.
        alex.method_31472();
        assertNull(zombie.getOwner());
    }
}

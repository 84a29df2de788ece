/*
 * Drives the plug-in end to end: each test builds a fresh CraftServer over target/classes, feeds
 * it text lines through run() and checks the console text those lines print. start() redirects
 * System.out into a byte buffer before the server is built, so even the enable message is
 * captured, and restoreConsole() puts the real stream back after each test. run() empties the
 * buffer first, so each call returns only the output of its own lines. The last test calls
 * ProgressBar directly, with no server input.
 */
package com.Beldalix.SkyblockItems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Beldalix.SkyblockItems.Utils.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each job through the plug-in as the stand-in server loads it, driven by the start's input lines. */
public class SkyblockItemsTest {

    /**
     * Kept so that restoreConsole() can undo the redirect once the test ends.
     */
    private final PrintStream console = System.out;
    /**
     * Collects everything printed: the world, blocks and player connection report spawns, block
     * changes, sounds and packets through System.out.println.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private CraftServer server;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // A new server for each test, so its world, entities and scheduled tasks start empty.
        server = new CraftServer(new File("target/classes"));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    private String run(String... lines) throws UnsupportedEncodingException {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        // Decoded as UTF-8 to match the PrintStream, so section-sign colour codes compare intact.
        return out.toString("UTF-8");
    }

    @Test
    public void startEnablesThePluginFromPluginYml() throws Exception {
        // Nothing has called run() yet, so this is exactly what building the server printed.
        assertEquals("[server] enabled SkyblockItems 1.0\n", out.toString("UTF-8"));
        assertTrue(server.getPluginCommand("item") != null && server.getPluginCommand("flood") != null);
    }

    @Test
    public void itemPutsTaggedItemsInHandOrShowsUsage() throws Exception {
        String scaffold = run("/item Scaffold", "hand");
        assertTrue(scaffold.contains("BEDROCK:0 \u00a74Auto-Scaffold") && scaffold.contains("{itemKey=item_scaffold, rarity=GODLY}"));
        assertTrue(run("/item JerryFlux", "hand").contains("{itemKey=item_jerryflux, rarity=MYTHIC}"));
        String fertilizer = run("/item fertilizer 40", "hand");
        // Eight of twenty bars are filled: 40 * 20 / 100 = 8, leaving 12 gray, the same split that
        // ProgressBar computes.
        assertTrue(fertilizer.contains("Nutrient Power: \u00a78[\u00a7a||||||||\u00a77||||||||||||\u00a78]"));
        assertTrue(fertilizer.contains("{itemKey=item_fertilizer, nutrientPower=40, rarity=EPIC}"));
        String star = run("/item NinjaStar explosive", "hand");
        assertTrue(star.contains("\u00a79Explosive Ninja Star") && star.contains("{itemKey=item_ninjastar:explosive, rarity=RARE}"));
        String usage = "/item <Scaffold|JerryFlux|fertilizer [power]|NinjaStar [lightning|explosive]>\n";
        // Both calls fail, so the usage is printed twice: once for the bare command and once for
        // the unknown item.
        assertEquals(usage + usage, run("/item", "/item Sword"));
    }

    @Test
    public void floodSendsHundredBlankLines() throws Exception {
        String flood = run("/flood");
        // One line break per blank message gives 100 characters.
        assertEquals(100, flood.length());
        assertTrue(flood.trim().isEmpty());
    }

    @Test
    public void scaffoldFillsTheAirUnderTheFeetOnlyWhenHeld() throws Exception {
        // Moving to y 80 puts the block below at y 79; it stays air without the item and turns
        // into the scaffold's BEDROCK with it.
        assertTrue(run("move 0.5 80 0.5", "block 0 79 0").endsWith("0 79 0 AIR:0\n"));
        assertTrue(run("/item Scaffold", "move 0.5 80 0.5", "block 0 79 0").endsWith("0 79 0 BEDROCK:0\n"));
    }

    @Test
    public void jerryFluxTurnsMobsIntoVillagersWithCooldown() throws Exception {
        run("/item JerryFlux", "spawn ZOMBIE 4 64 0", "spawn VILLAGER 3 64 0");
        String placed = run("place 2 64 0", "wait 19");
        // The stand appears at once, but nothing is removed before the 20th tick.
        assertTrue(placed.contains("[spawn] ARMOR_STAND at 2.00 64.00 0.00") && !placed.contains("[remove]"));
        String beam = run("wait 1");
        assertTrue(beam.contains("[spawn] VILLAGER at 4.00") && beam.contains("[remove] ZOMBIE"));
        // Only the zombie is converted; the villager at x 3 is not spawned again.
        assertFalse(beam.contains("VILLAGER at 3.00"));
        String again = run("place 2 64 0", "block 2 64 0");
        // A second place within the cooldown is refused and leaves the block as air.
        assertTrue(again.contains("You are currently on cooldown!") && again.endsWith("2 64 0 AIR:0\n"));
        // The player keeps the orb, so the helmet the stand wears may not be taken.
        assertFalse(run("/item Scaffold", "armorstand 2 65 0", "hand").contains("item_jerryflux"));
        // The waits add up to 19 + 1 + 579 = 599 ticks here and 600 on the next line, when the
        // stand is removed.
        assertFalse(run("wait 579").contains("[remove] ARMOR_STAND"));
        assertTrue(run("wait 1").contains("[remove] ARMOR_STAND"));
    }

    @Test
    public void ninjaStarHitsTheFirstMobInItsPath() throws Exception {
        run("/item NinjaStar explosive", "spawn ZOMBIE 0.5 64 5.5");
        // The player stands at 0.5 64 0.5 facing yaw 0, which points along +z, so the zombie is
        // five blocks straight ahead; the second right-click falls within the cooldown.
        String thrown = run("rightclick", "rightclick", "wait 10");
        assertTrue(thrown.contains("This item is currently on cooldown!"));
        // The zombie keeps its damage across throws: 20 - 5 = 15 here, then 10 and 5 below.
        assertTrue(thrown.contains("[damage] 5.0 to ZOMBIE at 0.50 64.00 5.50 health 15.0"));
        assertTrue(thrown.contains("[explosion] power 3.0") && thrown.contains("ITEM_CRACK:NETHER_STAR=1"));
        assertTrue(thrown.contains("[remove] ARMOR_STAND") && !thrown.contains("[lightning]"));
        String lightning = run("/item NinjaStar lightning", "rightclick", "wait 10");
        assertTrue(lightning.contains("health 10.0") && lightning.contains("[lightning]") && !lightning.contains("[explosion]"));
        String plain = run("/item NinjaStar", "rightclick", "wait 10");
        assertTrue(plain.contains("health 5.0") && !plain.contains("[lightning]") && !plain.contains("[explosion]"));
    }

    @Test
    public void breakingCropsGainsNutrientPowerOneTimeInTwenty() throws Exception {
        run("/item fertilizer 99", "set 0 63 1 DIRT");
        // Breaking dirt never gains power, however often it is repeated.
        for (int i = 0; i < 200; i++) {
            assertFalse(run("break 0 63 1", "set 0 63 1 DIRT").contains("Nutrient Power"));
        }
        String gained = "";
        // One gain in twenty crop breaks makes 1000 breaks without one a chance of 0.95^1000,
        // about 5e-23.
        for (int i = 0; i < 1000 && !gained.contains("[action bar]"); i++) {
            gained = run("set 0 63 1 CROPS", "break 0 63 1");
        }
        // 99 + 1 = 100 fills all twenty bars, so the gray part is empty.
        String bar = "\u00a78[\u00a7a||||||||||||||||||||\u00a77\u00a78]";
        assertTrue(gained.contains("[action bar] \u00a7d+1 Nutrient Power     \u00a7aProgress: " + bar));
        String hand = run("hand");
        assertTrue(hand.contains("Nutrient Power: " + bar) && hand.contains("nutrientPower=100"));
        // The 60-tick action bar is sent again once, 40 ticks later.
        assertTrue(run("wait 40").contains("[action bar]"));
        // ActionBarAPI has 60 - 40 = 20 ticks left at the first repeat and sends again; at the
        // second repeat, 20 - 40 = -20 cancels the task.
        assertFalse(run("wait 40").contains("[action bar]"));
    }

    @Test
    public void superGrowthGrowsEveryCropNearbyAndDrainsThePower() throws Exception {
        // The dirt at 9 63 0 gives the melon stem at 10 64 0 a place to grow a melon beside it,
        // while the crops at x 30 lie outside the reach.
        run("set 3 64 0 CROPS", "set 4 64 0 POTATO", "set 5 64 0 CARROT", "set 6 64 0 SUGAR_CANE_BLOCK", "set 7 64 0 CACTUS",
                "set 10 64 0 MELON_STEM", "set 9 63 0 DIRT", "set 12 64 0 NETHER_WARTS", "set 30 64 0 CROPS");
        String refused = run("/item fertilizer 10", "rightclick", "hand");
        // Ten power is refused without being drained.
        assertTrue(refused.contains("doesn't have enough nutrient power!") && refused.contains("[sound] VILLAGER_HIT"));
        assertTrue(refused.contains("nutrientPower=10"));
        String used = run("/item fertilizer 100", "rightclick", "wait 10", "hand");
        assertTrue(used.contains("Nutrient power is now back to 0.") && used.contains("[sound] LEVEL_UP"));
        assertFalse(used.contains("cooldown"));
        // 43 is the SPELL_WITCH count summed over one tick, as the server prints particles.
        assertTrue(used.contains("nutrientPower=0") && used.contains("SPELL_WITCH=43"));
        // Ripe wheat, potatoes and carrots show data 7 and nether wart shows 3; cane and cactus
        // grow one block up, at y 65.
        for (String grown : new String[] {"3 64 0 CROPS:7", "4 64 0 POTATO:7", "5 64 0 CARROT:7", "6 65 0 SUGAR_CANE_BLOCK",
                "7 65 0 CACTUS", "9 64 0 MELON_BLOCK", "12 64 0 NETHER_WARTS:3"}) {
            assertTrue(grown, used.contains("[block] " + grown));
        }
        assertFalse(used.contains("30 64 0 CROPS:7"));
    }

    @Test
    public void progressBarIsFullPastItsMaximum() {
        // 150 * 4 / 100 = 6 is capped at 4 by Math.min, so all four bars are green and nothing
        // follows the gray code.
        assertEquals(ChatColor.GREEN + "||||" + ChatColor.GRAY, ProgressBar.getProgressBar(150, 100, 4, '|', ChatColor.GREEN, ChatColor.GRAY));
    }
}

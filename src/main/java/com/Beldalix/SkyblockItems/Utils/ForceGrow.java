/*
 * Forces crop growth directly: melon or pumpkin spreads to a free side spot over dirt, nether wart
 * turns ripe, and cactus or sugar cane fills the first air block above. Each grow method changes
 * at most one block per call.
 */
package com.Beldalix.SkyblockItems.Utils;

import java.util.HashSet;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NetherWartsState;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.material.NetherWarts;

public class ForceGrow {
    @SuppressWarnings ("deprecation")
    public static void growPumpkinMelon(Block block, Material materialType) {
        @SuppressWarnings ("unused")
        //TODO NOT YET USED
        HashSet<Block> movedBlocks = new HashSet<>();

        // Sides are tried in the order west (x-1), east (x+1), north (z-1), south (z+1), and the
        // first air block over dirt gets the material. Nothing changes if no side qualifies.
        Block west = block.getWorld().getBlockAt(block.getLocation().clone().subtract(1.0, 0.0, 0.0));
        if (west.getType() == Material.AIR && checkDirt(west.getLocation())) {
            west.setType(materialType);
            return;
        }

        Block east = block.getWorld().getBlockAt(block.getLocation().clone().subtract(-1.0, 0.0, 0.0));
        if (east.getType() == Material.AIR && checkDirt(east.getLocation())) {
            east.setType(materialType);
            return;
        }

        Block north = block.getWorld().getBlockAt(block.getLocation().clone().subtract(0.0, 0.0, 1.0));
        if (north.getType() == Material.AIR && checkDirt(north.getLocation())) {
            north.setType(materialType);
            return;
        }

        Block south = block.getWorld().getBlockAt(block.getLocation().clone().subtract(0.0, 0.0, -1.0));
        if (south.getType() == Material.AIR && checkDirt(south.getLocation())) {
            south.setType(materialType);
            return;
        }

    }

    public static boolean checkDirt(Location loc) {
        // subtract moves the passed Location itself one block down, so the caller's object ends at
        // dirt level.
        if (loc.getWorld().getBlockAt(loc.subtract(0.0, 1.0, 0.0)).getType() != Material.DIRT) return false;
        return true;
    }

    public static void growNetherWart(Block netherwartBlock) {
        @SuppressWarnings ("deprecation")
        BlockState state = netherwartBlock.getState();
        // The cast throws ClassCastException unless the block holds nether wart data. update()
        // writes the ripe state back to the world.
        NetherWarts nwd = (NetherWarts) state.getData();
        nwd.setState(NetherWartsState.RIPE);
        state.update();
    }

    public static void growCactus(Block block) {
        Block lastSearchedBlock = block;
        // Non-air blocks are stepped over rather than stopping the search. With no air among the
        // four blocks above, nothing is placed.
        for (int i = 0; i < 4; i++) {
            lastSearchedBlock = lastSearchedBlock.getRelative(BlockFace.UP);
            if (lastSearchedBlock.getType() == Material.AIR) {
                lastSearchedBlock.setType(Material.CACTUS);
                return;
            }
        }
    }

    public static void growReeds(Block block) {
        Block lastSearchedBlock = block;
        for (int i = 0; i < 4; i++) {
            lastSearchedBlock = lastSearchedBlock.getRelative(BlockFace.UP);
            if (lastSearchedBlock.getType() == Material.AIR) {
                lastSearchedBlock.setType(Material.SUGAR_CANE_BLOCK);
                return;
            }
        }
    }

    private static final BlockFace[] randomFaces = new BlockFace[] {BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST};

    public static BlockFace randomFace() {
        // length - 1 is used because getRndInt is inclusive, so the index runs from 0 to 3.
        return randomFaces[ForceGrow.getRndInt(0, randomFaces.length - 1)];
    }

    public static int getRndInt(int min, int max) {
        // nextInt excludes its bound, hence max + 1. With max equal to Integer.MAX_VALUE the bound
        // overflows and nextInt throws.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

}

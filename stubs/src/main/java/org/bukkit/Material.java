// Stand-in for Bukkit 1.8's Material: the blocks and items the plug-in names.
package org.bukkit;

public enum Material {
    AIR, DIRT, BEDROCK, CROPS, POTATO, CARROT, SUGAR_CANE_BLOCK, CACTUS, PUMPKIN, MELON_BLOCK,
    PUMPKIN_STEM, MELON_STEM, NETHER_WARTS, COCOA, BROWN_MUSHROOM, RED_MUSHROOM, NETHER_STAR,
    SKULL_ITEM
}

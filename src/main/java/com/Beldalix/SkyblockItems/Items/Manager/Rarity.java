/*
 * Ranks custom items from COMMON to GODLY, each with a bold display label and a matching chat
 * color. ItemManager stores the constant name as NBT, and NinjaStarType uses getColor to tint
 * ability lore.
 */
package com.Beldalix.SkyblockItems.Items.Manager;

import org.bukkit.ChatColor;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY, MYTHIC, SPECIAL, GODLY;

    /**
     * Each label is translated from '&' codes, e.g. "&6&lLEGENDARY" becomes gold bold text,
     * matching the GOLD that getColor returns.
     */
    public String getDisplayName() {
        switch (this) {
            case COMMON:
                return ChatColor.translateAlternateColorCodes('&', "&f&lCOMMON");
            case UNCOMMON:
                return ChatColor.translateAlternateColorCodes('&', "&a&lUNCOMMON");
            case RARE:
                return ChatColor.translateAlternateColorCodes('&', "&9&lRARE");
            case EPIC:
                return ChatColor.translateAlternateColorCodes('&', "&5&lEPIC");
            case LEGENDARY:
                return ChatColor.translateAlternateColorCodes('&', "&6&lLEGENDARY");
            case MYTHIC:
                return ChatColor.translateAlternateColorCodes('&', "&d&lMYTHIC");
            case SPECIAL:
                return ChatColor.translateAlternateColorCodes('&', "&c&lSPECIAL");
            case GODLY:
                return ChatColor.translateAlternateColorCodes('&', "&4&lGODLY");
            // Every constant has its own case, so no current constant reaches this branch.
            default:
                return "&4&lERROR";
        }
    }
    /**
     * Gives the plain color, without bold, for use as a prefix inside longer strings.
     */
    public ChatColor getColor() {
        switch (this) {
            case COMMON:
                return ChatColor.WHITE;
            case UNCOMMON:
                return ChatColor.GREEN;
            case RARE:
                return ChatColor.BLUE;
            case EPIC:
                return ChatColor.DARK_PURPLE;
            case LEGENDARY:
                return ChatColor.GOLD;
            case MYTHIC:
                return ChatColor.LIGHT_PURPLE;
            case SPECIAL:
                return ChatColor.RED;
            case GODLY:
                return ChatColor.DARK_RED;
            default:
                return ChatColor.DARK_RED;
        }
    }
}

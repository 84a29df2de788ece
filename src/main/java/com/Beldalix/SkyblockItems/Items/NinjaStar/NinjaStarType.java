/*
 * Describes the three ninja star variants: a lore color, a display name, a lowercase key, and the
 * ability lore for an item of a given rarity. The keys "lightning" and "explosive" are the same
 * strings that NinjaStarHit compares against the star's stored type.
 */
package com.Beldalix.SkyblockItems.Items.NinjaStar;

import com.Beldalix.SkyblockItems.Items.Manager.Rarity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;

public enum NinjaStarType {
    DEFAULT, LIGHTNING, EXPLOSIVE;

    public ChatColor getColor() {
        switch (this) {
            case DEFAULT:
                return ChatColor.WHITE;
            case LIGHTNING:
                return ChatColor.AQUA;
            case EXPLOSIVE:
                return ChatColor.RED;
            default:
                return ChatColor.WHITE;
        }
    }

    public String getDisplayName() {
        switch (this) {
            case DEFAULT:
                return "";
            case LIGHTNING:
                return "Lightning";
            case EXPLOSIVE:
                return "Explosive";
            default:
                return "null";
        }
    }

    public String getKey() {
        switch (this) {
            case DEFAULT:
                return "default";
            case LIGHTNING:
                return "lightning";
            case EXPLOSIVE:
                return "explosive";
            default:
                return "null";
        }
    }

    /**
     * Lines with '&' codes are left untranslated, and ItemManager's registerItem translates them
     * when they are given as lore. The bonus header mixes the rarity's color with the variant's,
     * e.g. an EPIC lightning star gets dark purple "Item Bonus: " followed by aqua "Lightning",
     * and blank strings pad the section above and below.
     */
    public List<String> getTypeAbility(Rarity rarity) {
        switch (this) {
            case DEFAULT:
                // Plain stars get a single blank line and no bonus text.
                return Arrays.asList("");

            case LIGHTNING:
                return Arrays.asList("",
                        rarity.getColor() + "Item Bonus: " + NinjaStarType.LIGHTNING.getColor() + "Lightning",
                        "&7On impact, the ninja star will", "&7summon a bold of lightning, dealing", "&7extra damage to nearby mobs!", "");

            case EXPLOSIVE:
                return Arrays.asList("",
                        rarity.getColor() + "Item Bonus: " + NinjaStarType.EXPLOSIVE.getColor() + "Explosive",
                        "&7On impact, the ninja star will", "&7explode dealing extra damage to nearby", "&7mobs!", "");

            // All three constants have cases, so none of them returns null.
            default:
                return null;
        }
    }
}

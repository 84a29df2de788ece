// Stand-in for Bukkit's ItemStack: a type, a data value, its meta and, beside it, the NBT tags that
// the NBTItem stand-in reads and writes.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private final short durability;
    private ItemMeta meta = new ItemMeta();
    private final Map<String, Object> tags = new TreeMap<>();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    /**
     * The amount is discarded, so every stack here holds one, unlike Bukkit, which stores it.
     */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, 1, durability);
        copy.meta = meta;
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " " + meta.getDisplayName() + "\n  lore " + String.join("\n  lore ", meta.getLore())
                + "\n  tags " + tags;
    }
}

// Stand-in for NBT-API's NBTItem: typed tags on a copy of the stack it is given.
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item.clone();
    }

    public boolean hasKey(String key) {
        return item.getTags().containsKey(key);
    }

    public String getString(String key) {
        return (String) item.getTags().getOrDefault(key, "");
    }

    public void setString(String key, String value) {
        item.getTags().put(key, value);
    }

    public Integer getInteger(String key) {
        return (Integer) item.getTags().getOrDefault(key, 0);
    }

    public void setInteger(String key, Integer value) {
        item.getTags().put(key, value);
    }

    /** A stack that carries the tags. */
    public ItemStack getItem() {
        return item.clone();
    }
}

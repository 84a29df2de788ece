// Stand-in for HeadDatabase's HeadDatabaseAPI: every id gives a plain player head; no head database
// is rebuilt.
package me.arcaniax.hdb.api;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class HeadDatabaseAPI {
    public ItemStack getItemHead(String id) {
        return new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
    }
}

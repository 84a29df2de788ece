/*
 * Builds custom items. It sets the display name and lore with '&' color codes translated, then
 * writes itemKey and rarity as NBT strings, which the item listeners read to recognise their
 * items. Both registerItem overloads share setColoredLore; one starts from a new stack of the
 * material and the other from a given stack.
 */
package com.Beldalix.SkyblockItems.Items.Manager;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager{

    public ItemStack registerItem(Material material, String name, List<String> lore, Rarity rarity, String itemKey) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));

        setColoredLore(lore, meta);

        item.setItemMeta(meta);
        NBTItem nbtItem = new NBTItem(item);
        nbtItem.setString("itemKey", itemKey);
        // Stored as the enum constant name, e.g. Rarity.EPIC becomes "EPIC".
        nbtItem.setString("rarity", rarity.toString());

        // Returns the stack held by the NBT wrapper, the one both tags were written through.
        return nbtItem.getItem();
    }

    public ItemStack registerItem(ItemStack item, String name, List<String> lore, Rarity rarity, String itemKey) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));

        setColoredLore(lore, meta);

        item.setItemMeta(meta);
        NBTItem nbtItem = new NBTItem(item);
        nbtItem.setString("itemKey", itemKey);
        nbtItem.setString("rarity", rarity.toString());

        return nbtItem.getItem();
    }

    /**
     * Each line is translated on its own; an empty list gives an empty lore.
     */
    private void setColoredLore(List<String> lore, ItemMeta meta) {
        List<String> finalLore = new ArrayList<>();

        for (String s : lore) {
            finalLore.add(ChatColor.translateAlternateColorCodes('&', s));
        }

        meta.setLore(finalLore);
    }
}

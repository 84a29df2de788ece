package com.Beldalix.SkyblockItems.Items.ScaffoldItem;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * While a player walks holding an item tagged item_scaffold, the air block under the feet at the
 * destination becomes the held item's material.
 */
public class ScaffoldItemEvents implements Listener {

    @EventHandler
    private void onMove(PlayerMoveEvent e) {
        ItemStack item = e.getPlayer().getItemInHand();
        if (item == null || item.getType() == Material.AIR) {
            return;
        }
        NBTItem nbtItem = new NBTItem(item);
        if (nbtItem.hasKey("itemKey") && nbtItem.getString("itemKey").equals("item_scaffold")) {
            Block below = e.getTo().clone().subtract(0, 1, 0).getBlock();
            if (below.getType() == Material.AIR) {
                below.setType(item.getType());
            }
        }
    }
}

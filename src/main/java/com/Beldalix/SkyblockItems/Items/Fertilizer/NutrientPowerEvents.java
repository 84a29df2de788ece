/*
 * Gives a fertilizer a chance to gain nutrient power when its holder breaks a farming block. On
 * each qualifying break, the handler scans the player's inventory for the first stack whose NBT
 * "itemKey" is "item_fertilizer". With a 1 in 20 chance it raises that stack's "nutrientPower" tag
 * by one, redraws the lore through NutrientPowerLore, and shows an action-bar progress message.
 */
package com.Beldalix.SkyblockItems.Items.Fertilizer;

import com.Beldalix.SkyblockItems.Utils.ActionBarAPI;
import com.Beldalix.SkyblockItems.Utils.ProgressBar;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class NutrientPowerEvents implements Listener {

private NutrientPowerLore npl = new NutrientPowerLore();

/**
 * Block types whose breaking counts as harvesting; breaking any other block does nothing.
 */
private static List<Material> farmingBlocks = new ArrayList<Material>(Arrays.asList(Material.PUMPKIN, Material.MELON_BLOCK,
  Material.NETHER_WARTS, Material.SUGAR_CANE_BLOCK, Material.POTATO, Material.CARROT, Material.CROPS, Material.COCOA,
    Material.CACTUS, Material.BROWN_MUSHROOM, Material.RED_MUSHROOM));


@EventHandler
private void onHarvest(BlockBreakEvent e){
  if (farmingBlocks.contains(e.getBlock().getType())){
    Player player = e.getPlayer();
    ItemStack[] items = player.getInventory().getContents();
    // Tracks the index of the current stack in getContents so the updated copy can be written back
    // to the same slot with setItem; it must advance on every path, including empty slots.
    int invSlot = 0;
    for (ItemStack item : items){
      if (item == null || item.getType() == Material.AIR) {
          invSlot++;
          continue;
        }
      NBTItem nbtItem = new NBTItem(item);
      if (nbtItem.hasKey("itemKey")){
        if (nbtItem.getString("itemKey").equals("item_fertilizer")){
          int progress = nbtItem.getInteger("nutrientPower");
          // nextInt(0,20) yields 0 to 19, so matching 1 gives a 1 in 20 chance per break.
          int random = ThreadLocalRandom.current().nextInt(0,20);
          if (random == 1){
            // The tag is set before getItem so the returned stack carries the new value that the
            // lore is then redrawn from.
            nbtItem.setInteger("nutrientPower" , progress + 1);
            ItemStack updateItem = nbtItem.getItem();
            npl.updateNutrientPowerLore(updateItem.getItemMeta(), progress + 1, updateItem);
            e.getPlayer().getInventory().setItem(invSlot, updateItem);
            String actionbarMessage = ChatColor.translateAlternateColorCodes('&', "&d+1 Nutrient Power     &aProgress: &8[" + ProgressBar.getProgressBar((progress + 1), 100, 20, '|', ChatColor.GREEN, ChatColor.GRAY) + "&8]");
            ActionBarAPI.sendActionBar(e.getPlayer(), actionbarMessage, 60);
          }
          // Returns after the first fertilizer found, whether or not it gained power, so any
          // further fertilizers in the inventory never charge.
          return;
        }
      }
    invSlot++;
    }

  }
}

}

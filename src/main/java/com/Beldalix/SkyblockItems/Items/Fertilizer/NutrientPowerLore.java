/*
 * Redraws the fertilizer's nutrient power lore line as a progress bar and converts '&' color codes
 * on every lore line.
 */
package com.Beldalix.SkyblockItems.Items.Fertilizer;

import com.Beldalix.SkyblockItems.Main;
import com.Beldalix.SkyblockItems.Utils.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NutrientPowerLore {

private Main plugin = Main.getPlugin(Main.class);

/**
 * The lore must have at least 13 lines, index 12 being the nutrient power line. The edited meta
 * reaches the stack only through the final setItemMeta, so callers pass a meta taken from that
 * same item.
 */
public void updateNutrientPowerLore(ItemMeta meta, Integer progress, ItemStack item){
  List<String> currentLore = meta.getLore();
  currentLore.set(12, "&dNutrient Power: &8["  + ProgressBar.getProgressBar(progress, 100, 20, '|', ChatColor.GREEN, ChatColor.GRAY) + "&8]");
  setColoredLore(currentLore, meta);
  item.setItemMeta(meta);
}

private void setColoredLore(List<String> lore, ItemMeta meta){
  List<String> finalLore = new ArrayList<>();
  for (String s : lore){
    finalLore.add(ChatColor.translateAlternateColorCodes('&',s));
  }
  meta.setLore(finalLore);
}

}

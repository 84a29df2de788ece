/*
 * Handles the /item command by building one of the plugin's custom items and putting it in the
 * sending player's hand. onCommand chooses a builder from the first argument, plus an optional
 * second one for the fertilizer and ninja star. Each builder puts together a rarity-colored name
 * and '&'-coded lore and passes them with a string key to ItemManager.registerItem. The fertilizer
 * builder also writes its starting progress into the lore through NutrientPowerLore and into an
 * NBT "nutrientPower" tag, which the fertilizer listeners later read and update.
 */
package com.Beldalix.SkyblockItems.Commands;

import com.Beldalix.SkyblockItems.Items.Fertilizer.NutrientPowerLore;
import com.Beldalix.SkyblockItems.Items.Manager.ItemManager;
import com.Beldalix.SkyblockItems.Items.Manager.Rarity;
import com.Beldalix.SkyblockItems.Items.NinjaStar.NinjaStarType;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.arcaniax.hdb.api.HeadDatabaseAPI;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand implements CommandExecutor {

  /**
   * Helpers shared by every builder call of this executor; hdb supplies the player-head stacks
   * used as the base of the Jerry-Flux and fertilizer items.
   */
  private ItemManager itemManager = new ItemManager();
  private HeadDatabaseAPI hdb = new HeadDatabaseAPI();
  private NutrientPowerLore npl = new NutrientPowerLore();

    /**
     * Returns false, so Bukkit shows the command's usage, when the sender is not a player, there
     * are no arguments, the first argument is unknown, or the fertilizer progress is not an
     * integer. Argument matching ignores case, and the new item replaces whatever the player was
     * holding.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       if (cmd.getName().equalsIgnoreCase("item") && (sender instanceof Player)){
         Player player = (Player) sender;
         if (args.length > 0){
           if (args[0].equalsIgnoreCase("Scaffold")){
             player.getInventory().setItemInHand(scaffoldItem());
             return true;
           }else if (args[0].equalsIgnoreCase("JerryFlux")){
             player.getInventory().setItemInHand(jerryFluxItem());
             return true;
           }else if (args[0].equalsIgnoreCase("fertilizer")){
             if (args.length > 1){
               int progress;
               try {
                 // Any value Integer.valueOf accepts becomes the starting progress: "/item
                 // fertilizer 40" gives 40, while "/item fertilizer abc" returns false.
                 progress = Integer.valueOf(args[1]);
               } catch (NumberFormatException ex) {
                 return false;
               }
               player.getInventory().setItemInHand(fertilizerItem(progress));
               return true;
             }
               // With no progress argument the fertilizer starts at 0.
               player.getInventory().setItemInHand(fertilizerItem(0));
               return true;
           }else if (args[0].equalsIgnoreCase("NinjaStar")){
             // Only "lightning" or "explosive" select a special type; a missing or different
             // second argument falls through to the default star below.
             if (args.length > 1) {
               if (args[1].equalsIgnoreCase("lightning")){
                 player.getInventory().setItemInHand(ninjaStarItem(NinjaStarType.LIGHTNING));
                 return true;
               }else if (args[1].equalsIgnoreCase("explosive")){
                 player.getInventory().setItemInHand(ninjaStarItem(NinjaStarType.EXPLOSIVE));
                 return true;
               }
             }
               player.getInventory().setItemInHand(ninjaStarItem(NinjaStarType.DEFAULT));
               return true;
           }
         }
       }
        return false;
    }

        /**
         * The scaffold uses a plain Material, and its last lore line names the rarity, as in every
         * builder here.
         */
        private ItemStack scaffoldItem(){
          Material scaffoldItemMaterial = Material.BEDROCK;
          Rarity scaffoldItemRarity = Rarity.GODLY;
          String scaffoldItemName =  scaffoldItemRarity.getColor() + "Auto-Scaffold";
          List<String> scaffoldItemLore = Arrays.asList(" ",
            "&7Used by only the most godlike of players!",
            "&7Forged deep within the &2Dwarven Mines&7 by",
            "&7the ancient miners!",
            " ",
            "&8'Just a good gaming chair'",
            "",
            scaffoldItemRarity.getDisplayName() + " ITEM");
            String scaffoldItemKey = "item_scaffold";

            return itemManager.registerItem(scaffoldItemMaterial, scaffoldItemName, scaffoldItemLore, scaffoldItemRarity, scaffoldItemKey);

        }

        private ItemStack jerryFluxItem(){
          // The base stack is a head fetched from the head database by its id string rather than a
          // plain Material.
          ItemStack jerryFluxMaterial = hdb.getItemHead("32845");
          Rarity jerryFluxRarity = Rarity.MYTHIC;
          String jerryFluxName =  jerryFluxRarity.getColor() + "Jerry-Flux Power Orb";
          List<String> jerryFluxLore = Arrays.asList(" ",
            "&7Crafted using only the purest",
            "&7of Jerry eggs. Grants the user and",
            "&7nearby players supernatural abilities!",
            "",
            jerryFluxRarity.getColor() + "Item Ability: Jerry Beam &e&lRIGHT CLICK",
            "&7Jerry will channel his inner Jerryness and",
            "&7send out powerful beams of love, transforming",
            "&7enemies into lovable Jerry's!",
            "&8Cooldown: &a30s",
            "",
            "&8'MMMMMM'",
            "",
            jerryFluxRarity.getDisplayName() + " ITEM");
            String jerryFluxKey = "item_jerryflux";

            return itemManager.registerItem(jerryFluxMaterial, jerryFluxName, jerryFluxLore, jerryFluxRarity, jerryFluxKey);
        }

        private ItemStack ninjaStarItem(NinjaStarType type){
          ItemStack ninjaStarMaterial = new ItemStack(Material.NETHER_STAR);
          Rarity ninjaStarRarity = Rarity.RARE;
          String ninjaStarName =  ninjaStarRarity.getColor() + type.getDisplayName() + " Ninja Star";
          List<String> ninjaStarLore = getNinjaStarLore(ninjaStarRarity, type);
            // The key carries the star type after a colon, so each type registers under its own
            // key.
            String ninjaStarKey = "item_ninjastar:" + type.getKey();

            return itemManager.registerItem(ninjaStarMaterial, ninjaStarName, ninjaStarLore, ninjaStarRarity, ninjaStarKey);

        }

        /**
         * The lore is a fixed header, then the type-specific ability lines from
         * NinjaStarType.getTypeAbility, then a fixed footer ending with the rarity line.
         */
        private List<String> getNinjaStarLore(Rarity ninjaStarRarity, NinjaStarType type){
          List<String> ninjaStarLore1 = Arrays.asList(
            " ",
            "&7Forged in the heart of a star with",
            "&7only the strongest &ftitanium&7",
            "",
            ninjaStarRarity.getColor()  + "Item Ability: Silent Fury &e&lRIGHT CLICK",
            "&7Right click to throw this insanely",
            "&7deadly projectile, dealing &c5 damage&7!",
            "&8Cooldown: &a0.2s");

            List<String> ninjaStarLore2 = type.getTypeAbility(ninjaStarRarity);

            List<String> ninjaStarLore3 = Arrays.asList(
              "&8Silent as the night",
              "&8Fast as lightning",
              "&8Sharp as a dragon claw",
              "",
              ninjaStarRarity.getDisplayName() + " ITEM");

              // Lists from Arrays.asList are fixed-size, so the three parts are copied into a new
              // ArrayList instead of being appended to the first.
              List<String> finalLore = new ArrayList<>();
              finalLore.addAll(ninjaStarLore1);
              finalLore.addAll(ninjaStarLore2);
              finalLore.addAll(ninjaStarLore3);
              return finalLore;
          }

          private ItemStack fertilizerItem(int progress){
            ItemStack fertilizerMaterial = hdb.getItemHead("25735");
            Rarity fertilizerRarity = Rarity.EPIC;
            String fertilizerName =  fertilizerRarity.getColor() + "Fertilizer";
            List<String> fertilizerLore = Arrays.asList(
              " ",
              "&7Collects nutrients over time while",
              "&7farming increasing your &dnutrient",
              "&dpower&7! Must be in your inventory to",
              "&7absorb nutrients.",
              "",
              fertilizerRarity.getColor()  + "Item Ability: Super Growth &e&lRIGHT CLICK",
              "&7Sends out a wave of energy to all",
              "&7crops in a &a20 &7block radius, instantly",
              "&7growing them!",
              "&8Drains all current nutrient power",
              " ",
              "&dNutrient Power: {nutrientpower_progress}", //Parsed through methods
              " ",
              "&8Bonemeal? What's that?",
              " ",
              fertilizerRarity.getDisplayName() + " ITEM");
              // NutrientPowerEvents and SuperGrowthEvents recognise the fertilizer by comparing
              // its NBT "itemKey" with this exact string, so the two must stay the same.
              String fertilizerKey = "item_fertilizer";

              ItemStack returnedItem = itemManager.registerItem(fertilizerMaterial, fertilizerName, fertilizerLore, fertilizerRarity, fertilizerKey);
              // Replaces lore index 12, which in the list above is the "Nutrient Power"
              // placeholder line, with a progress bar for the starting value.
              npl.updateNutrientPowerLore(returnedItem.getItemMeta(), progress, returnedItem);
              NBTItem nbtItem = new NBTItem(returnedItem);
              // The listeners read and write this tag rather than the lore, so this is where the
              // stored number and the drawn bar are made equal.
              nbtItem.setInteger("nutrientPower", progress);
              return nbtItem.getItem();
            }


}

/*
 * Lets a player spend a fully charged fertilizer by right-clicking with it. onClick reads the held
 * stack's NBT tags. At 100 nutrient power or more it resets the power to 0, redraws the lore,
 * ripens supported crops within 20 blocks through growBlocks, and plays a spiral particle effect
 * through particles. Below 100 it only plays a sound and sends a failure message. Both effects run
 * as plugin timer tasks that take one step per tick until they cancel themselves.
 */
package com.Beldalix.SkyblockItems.Items.Fertilizer;

import com.Beldalix.SkyblockItems.Main;
import com.Beldalix.SkyblockItems.Utils.ForceGrow;
import com.github.ixdaren.particlenativeapi.api.ParticleNativeAPI;
import com.github.ixdaren.particlenativeapi.api.Particles_1_8;
import com.github.ixdaren.particlenativeapi.core.ParticleNativeCore;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.CropState;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SuperGrowthEvents implements Listener {

private Main plugin = Main.getPlugin(Main.class);

private NutrientPowerLore npl = new NutrientPowerLore();

@EventHandler
private void onClick (PlayerInteractEvent e){
  if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
    if (e.getPlayer().getItemInHand() == null || e.getPlayer().getItemInHand().getType() == Material.AIR){return;}
    NBTItem nbtItem = new NBTItem(e.getPlayer().getItemInHand());
    if (nbtItem.hasKey("itemKey")){
      if (nbtItem.getString("itemKey").equals("item_fertilizer")){
        // Cancels the interaction on every fertilizer right click, charged or not, so the held
        // item's normal use is blocked.
        e.setCancelled(true);
        int progress = nbtItem.getInteger("nutrientPower");
        // Power above 100 also counts as full, and all of it is drained.
        if (progress >= 100){
        // The tag is set before getItem so the copy put in the hand carries the reset value; its
        // lore is then redrawn to match.
        nbtItem.setInteger("nutrientPower", 0);
        ItemStack finalItem = nbtItem.getItem();
        npl.updateNutrientPowerLore(finalItem.getItemMeta(), 0, finalItem);
        e.getPlayer().setItemInHand(finalItem);
        growBlocks(e.getPlayer().getLocation(), e.getPlayer());
        particles(e.getPlayer().getLocation(), e.getPlayer());
        e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 10, 5);
        e.getPlayer().sendMessage(ChatColor.GREEN + "Fertilizer used! Nutrient power is now back to 0.");
      }else{
        e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.VILLAGER_HIT, 10, 1);
        e.getPlayer().sendMessage(ChatColor.RED + "The Fertilizer doesn't have enough nutrient power!");
      }
      }
    }
  }
}

private void particles(Location location, Player player){

    // Loads the particle API for this plugin on each use of the effect.
    ParticleNativeAPI api = ParticleNativeCore.loadAPI(plugin);

    new BukkitRunnable() {
        // t is both the ring radius and the input of the height curve. Starting at π/4 and rising
        // π/10 per tick, it first exceeds 20 on the 62nd run, so the effect lasts about 62 ticks.
        double t = Math.PI/4;
        // add shifts this Location object in place to the middle of the block.
        Location loc = location.add(0.5,0,0.5);


        public void run() {
            Particles_1_8 particles = api.getParticles_1_8();
            t = t + Math.PI/10;


            // The header adds π/32 and the body another π/64, so each pass advances 3π/64 and θ
            // from 0 to 2π takes 43 passes. Each pass sends a happy-villager particle at θ and a
            // witch particle π/64 further on, 86 packets per tick.
            for (double theta = 0; theta <= 2*Math.PI; theta = theta + Math.PI/32 ) {
                double x = t*Math.cos(theta);
                // Height above the centre is 2e^(-0.1t)·sin t + 1.5, a wave that shrinks as the
                // ring widens; at t = π/2 it is 2·0.855·1 + 1.5 ≈ 3.2.
                double y = 2*Math.exp(-0.1*t) * Math.sin(t) + 1.5;
                double z = t*Math.sin(theta);
                loc.add(x,y,z);
                Object packet = particles.VILLAGER_HAPPY().packet(true, loc);

                // Subtracting the same offset restores loc, so offsets never build up between
                // particles or ticks.
                loc.subtract(x,y,z);

                theta = theta + Math.PI/64;

                x = t*Math.cos(theta);
                y = 2*Math.exp(-0.1*t) * Math.sin(t) + 1.5;
                z = t*Math.sin(theta);
                loc.add(x,y,z);


                Object packet2 = particles.SPELL_WITCH().packet(true, loc);
                loc.subtract(x,y,z);

                // Packets are sent only to this player, so others nearby do not see the effect.
                particles.sendPacket(player, packet);
                particles.sendPacket(player, packet2);

            }
            if(t > 20){
                this.cancel();
            }
        }

    }.runTaskTimer(plugin, 0, 1);

}

/**
 * Checks every whole-step position in a 41 by 41 by 41 cube centred on the location, with x, y and
 * z each running from −20 to +20, which is 68,921 checks. It collects the crop, stem, cane, cactus
 * and wart blocks before any growth starts.
 */
private void growBlocks(Location location, Player player){

  ArrayList<Block> blocks = new ArrayList<Block>();
  int radius = 20;

  for(double x = location.getX() - radius; x <= location
    .getX() + radius; x++) {
    for(double y = location.getY() - radius; y <= location
      .getY() + radius; y++) {
        for(double z = location.getZ() - radius; z <= location
          .getZ() + radius; z++) {
            Location loc = new Location(location.getWorld(), x, y, z);
            ArrayList<Material> types = new ArrayList<Material>(Arrays
              .asList(Material.CROPS, Material.SUGAR_CANE_BLOCK, Material.MELON_STEM,
                Material.PUMPKIN_STEM, Material.CACTUS, Material.NETHER_WARTS, Material.POTATO, Material.CARROT));

                if (types.contains(loc.getBlock().getType())){
                  blocks.add(loc.getBlock());
                }

          }

      }

  }


  // Grows one collected block per tick, last one first
  new BukkitRunnable(){
    // With 3 collected blocks the runs handle index 2, then 1, then 0, cancelling on that last
    // run; with none, the first run sees −1 and returns at once.
    int counter = blocks.size();
    public void run() {
      counter--;
      if (counter < 1){
        this.cancel();
        // cancel only stops future runs, so at counter 0 this run goes on and still grows the
        // block at index 0.
        if (counter < 0){
          return;
        }
      }
      Block block = blocks.get(counter);
      // The type is read again when the block's turn comes; if it changed since the scan, the
      // default case leaves the block alone.
      switch(block.getType()) {
        case CROPS:
          // Crops, carrots and potatoes are ripened by setting their data to the ripe crop state;
          // the other types are handed to ForceGrow.
          block.setData(CropState.RIPE.getData());
          break;
        case SUGAR_CANE_BLOCK:
          ForceGrow.growReeds(block);
          break;
        case MELON_STEM:
          ForceGrow.growPumpkinMelon(block, Material.MELON_BLOCK);
          break;
        case PUMPKIN_STEM:
          ForceGrow.growPumpkinMelon(block, Material.PUMPKIN);
          break;
        case CACTUS:
          ForceGrow.growCactus(block);
          break;
        case NETHER_WARTS:
          ForceGrow.growNetherWart(block);
          break;
        case CARROT:
          block.setData(CropState.RIPE.getData());
          break;
        case POTATO:
          block.setData(CropState.RIPE.getData());
          break;
        default:
          break;
      }
    }

  }.runTaskTimer(plugin, 1, 1);


}

}

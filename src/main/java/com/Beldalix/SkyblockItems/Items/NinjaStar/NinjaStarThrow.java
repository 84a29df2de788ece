/*
 * Throws ninja stars: a right click into the air with an item whose itemKey contains ninjastar
 * spawns an invisible armor stand holding a nether star, with metadata that NinjaStarHit reads. A
 * repeating task pushes and spins the star each tick, calls NinjaStarHit.checkCollision, and
 * removes the star after 60 ticks if nothing was hit. Each player gets a 4-tick cooldown, kept in
 * a list that a delayed task clears.
 */
package com.Beldalix.SkyblockItems.Items.NinjaStar;

import com.Beldalix.SkyblockItems.Main;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class NinjaStarThrow implements Listener {

    private Main plugin = Main.getPlugin(Main.class);
    private NinjaStarHit starHit = new NinjaStarHit();
    /**
     * Players who threw within the last 4 ticks; a player is added only when absent from the list.
     */
    private ArrayList<Player> cooldown = new ArrayList<>();

    @EventHandler
    private void onClick(PlayerInteractEvent e) {

        // Only clicks into air count, so clicking a block throws nothing.
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
            if (e.getPlayer().getItemInHand() == null) {
                return;
            }
            ItemStack item = e.getPlayer().getItemInHand();
            NBTItem nbtItem = new NBTItem(item);
            if (nbtItem.hasKey("itemKey")) {

                String key = nbtItem.getString("itemKey");

                if (!key.contains("ninjastar")) {
                    return;
                }

                if (cooldown.contains(e.getPlayer())) {
                    e.getPlayer().sendMessage(ChatColor.RED + "This item is currently on cooldown!");
                    return;
                }

                addPlayerCooldown(e.getPlayer(), 4);

                // The type is the text after the first colon, e.g. the key "ninjastar:lightning"
                // gives "lightning".
                String type = key.split(":")[1];

                Vector direction = e.getPlayer().getLocation().getDirection();
                // The star starts at the player's feet location, not at eye height.
                Location location = e.getPlayer().getLocation();
                createStar(type, direction, location);
            }

        }
    }

    private void createStar(String type, Vector direction, Location location) {
        ArmorStand stand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        // These three values label the stand; ninjaStarType is the one NinjaStarHit reads to
        // choose the impact bonus.
        stand.setMetadata("standType", new FixedMetadataValue(plugin, "projectile"));
        stand.setMetadata("projectileType", new FixedMetadataValue(plugin,"ninjaStar"));
        stand.setMetadata("ninjaStarType", new FixedMetadataValue(plugin, type));
        stand.setVisible(false);
        stand.setItemInHand(new ItemStack(Material.NETHER_STAR));
        // The look direction is a unit vector, so the star moves about one block per tick.
        stand.setVelocity(direction);
        stand.setRightArmPose(new EulerAngle(Math.toRadians(90), Math.toRadians(180), Math.toRadians(0)));
        stand.setArms(true);

        removeStar(stand, 60, direction);
    }

    /**
     * Runs every tick from the first tick on, and delay counts those runs, so 60 gives a reach of
     * about 60 blocks at one block per tick.
     */
    private void removeStar(ArmorStand stand, int delay, Vector direction) {
        new BukkitRunnable() {
            int counter = 0;
            @Override
            public void run() {

                // The star was removed on impact, so stop ticking it
                if (stand.isDead() || stand == null) {
                    this.cancel();
                    return;
                }

                counter++;
                // Setting the velocity again each tick keeps the star on a straight line at
                // constant speed instead of slowing or dropping.
                stand.setVelocity(direction);
                // The arm's second angle grows by 50 degrees each tick, spinning the held star.
                stand.setRightArmPose(new EulerAngle(Math.toRadians(0), Math.toRadians(180 + (counter * 50)), Math.toRadians(90)));
                // The collision check may remove the stand; the next run then sees it dead and
                // cancels.
                starHit.checkCollision(stand);
                if (counter >= delay) {
                    stand.remove();
                    this.cancel();
                }

            }
        }.runTaskTimer(plugin, 1 , 1);
    }

    private void addPlayerCooldown(Player player, int delay) {
        cooldown.add(player);

        new BukkitRunnable() {
            @Override
            public void run() {
                cooldown.remove(player);
            }
        }.runTaskLater(plugin, delay);
    }
}

/*
 * Turns a tagged item into a temporary orb: placing a block item whose NBT itemKey is
 * item_jerryflux cancels the placement and spawns an invisible armor stand that wears that item.
 * Three scheduled tasks share the stand. One bobs and spins it while drawing particles, one
 * replaces nearby mobs that are not players, armor stands or villagers with villagers every 20
 * ticks, and one removes the stand after 600 ticks. The bobbing and conversion tasks cancel
 * themselves once the stand is dead, so the removal task ends both. The cooldownPlayers and
 * orbStands lists are the only state kept between events.
 */
package com.Beldalix.SkyblockItems.Items.JerryFlux;

import com.Beldalix.SkyblockItems.Main;

import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class JerryFluxEvents implements Listener {

    private Main plugin = Main.getPlugin(Main.class);
    /**
     * Players who placed an orb within the last 600 ticks; a player is added only when absent from
     * the list, so each appears at most once.
     */
    private ArrayList<Player> cooldownPlayers = new ArrayList<>();
    /**
     * Orb stands not yet removed by orbCooldown; onManipulate checks membership here.
     */
    private ArrayList<ArmorStand> orbStands = new ArrayList<>();

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {

        NBTItem item = new NBTItem(e.getItemInHand());

        // hasKey is checked first, so items without the tag skip the string comparison.
        if (item.hasKey("itemKey") && item.getString("itemKey").equals("item_jerryflux")) {
            // Cancelling happens for every tagged item, even during cooldown, so the item is never
            // placed as a block.
            e.setCancelled(true);

            if (cooldownPlayers.contains(e.getPlayer())) {
                e.getPlayer().sendMessage(ChatColor.RED + "You are currently on cooldown! Please wait before trying again.");
                return;
            }
            // Uses the same 600-tick length as the orb's lifetime in placeOrb.
            addPlayerToCooldown(e.getPlayer(), 600);
            placeOrb(e.getItemInHand(), e.getBlockPlaced().getLocation());
        }
    }

    /**
     * The orb's stand wears the placed item while the player keeps it, so its helmet may not be
     * taken or swapped.
     */
    @EventHandler
    public void onManipulate(PlayerArmorStandManipulateEvent e) {
        if (orbStands.contains(e.getRightClicked())) {
            e.setCancelled(true);
        }
    }

    /**
     * Marks the player and schedules their removal from the list after time ticks.
     */
    private void addPlayerToCooldown(Player player, Integer time) {
        cooldownPlayers.add(player);
        new BukkitRunnable() {
            @Override
            public void run() {
                cooldownPlayers.remove(player);
            }
        }.runTaskLater(plugin, time);
    }

    private void placeOrb(ItemStack item, Location location) {
        // The stand spawns at the placed block's location and its helmet holds the item from the
        // player's hand.
        ArmorStand mainStand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        mainStand.setHelmet(item);
        mainStand.setGravity(false);
        mainStand.setVisible(false);
        orbStands.add(mainStand);
        orbCooldown(mainStand, 600);
        move(mainStand);
        // The eye location is captured once here, so the conversion centre stays at the starting
        // height while the stand bobs.
        startAbility(mainStand.getEyeLocation(), mainStand);
    }

    /**
     * Removing from orbStands before despawning ends helmet protection; the dead stand then makes
     * the move and startAbility tasks cancel on their next run.
     */
    private void orbCooldown(ArmorStand mainStand, Integer time) {
        new BukkitRunnable() {
            @Override
            public void run() {
                orbStands.remove(mainStand);
                mainStand.remove();
            }
        }.runTaskLater(plugin, time);
    }

    private void move(ArmorStand stand) {
        Location loc = stand.getLocation();
        new BukkitRunnable() {
            private boolean goingUp = true;
            // Bounds are whole block heights from the start: a stand starting at y=64 climbs until
            // it is above 66, then sinks until it is below 64.
            private final int maxHeight = loc.getBlockY() + 2;
            private final int minHeight = loc.getBlockY();
            @Override
            public void run() {
                // Stop bobbing once the orb has been removed
                if (stand != null && !stand.isDead()) {
                    // Each tick moves 0.07 blocks and turns 7 degrees, so a 2-block climb takes
                    // about 29 ticks; the turn check reads the stand's own position while loc
                    // accumulates the steps.
                    if (goingUp) {
                        if (stand.getLocation().getY() > maxHeight) {
                            goingUp = false;
                        } else {
                            loc.setYaw(loc.getYaw() + 7);
                            stand.teleport(loc.add(0, 0.07, 0));
                            playerParticles(stand.getEyeLocation(), stand);
                        }
                    } else {
                        if (stand.getLocation().getY() < minHeight) {
                            goingUp = true;
                        } else {
                            loc.setYaw(loc.getYaw() + 7);
                            stand.teleport(loc.add(0, -0.07, 0));
                            playerParticles(stand.getEyeLocation(), stand);
                        }
                    }
                } else {
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 1, 1);
    }

    /**
     * Shows the trail only to players in the same world within 20 blocks of the eye location; the
     * world check comes first because distance cannot be measured across worlds.
     */
    private void playerParticles(Location location, ArmorStand stand) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Location loc;
            if (player.getWorld().equals(location.getWorld())) {
                if (player.getLocation().distance(location) < 20) {
                    loc = location.clone();
                    // The stand's facing as a unit vector places the paired effects one block in
                    // front of and behind the eye, with smoke at the eye itself.
                    Vector vec = stand.getLocation().getDirection();
                    Location frontLocation = loc.clone().add(vec);
                    Location backLocation = loc.clone().subtract(vec);

                    player.playEffect(frontLocation, Effect.HAPPY_VILLAGER, 0);
                    player.playEffect(backLocation, Effect.HAPPY_VILLAGER, 0);

                    player.playEffect(frontLocation, Effect.WITCH_MAGIC, 0);
                    player.playEffect(backLocation, Effect.WITCH_MAGIC, 0);

                    player.playEffect(loc, Effect.SMOKE, 0);
                }
            }
        }
    }

    /**
     * Starting 20 ticks after placement and repeating every 20 ticks, each run scans every living
     * entity in the stand's world.
     */
    private void startAbility(Location location, ArmorStand stand) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (stand.isDead() || stand == null) {
                    this.cancel();
                    return;
                }
                for (LivingEntity entity : location.getWorld().getLivingEntities()) {
                    if (entity.getLocation().distance(location) < 10) {
                        // Villagers are skipped, so the villager spawned in place of a mob is
                        // never converted again; players and armor stands, the orb included, are
                        // also left alone.
                        if (!(entity instanceof Player || entity instanceof ArmorStand || entity instanceof Villager)) {
                            drawLine(location, entity.getEyeLocation(), 0.1);
                            // Power 0 with no fire gives only the explosion effect before the mob
                            // is replaced by a new villager and removed.
                            entity.getWorld().createExplosion(entity.getLocation(), 0, false);
                            entity.getWorld().spawnEntity(entity.getLocation(), EntityType.VILLAGER);
                            entity.remove();
                        }
                    }
                }
            }
        }.runTaskTimer(plugin, 20, 20);
    }

    /**
     * Plays a heart effect every space blocks from point1 toward point2 by stepping p1 along a
     * scaled unit vector; a 2-block line with space 0.1 gives 20 points, and a zero distance gives
     * none. Validate throws IllegalArgumentException when the two worlds differ.
     */
    public void drawLine(Location point1, Location point2, double space) {
        World world = point1.getWorld();
        Validate.isTrue(point2.getWorld().equals(world), "Lines cannot be in different worlds!");
        double distance = point1.distance(point2);
        Vector p1 = point1.toVector();
        Vector p2 = point2.toVector();
        Vector vector = p2.clone().subtract(p1).normalize().multiply(space);
        double length = 0;
        // The running length, not p1, ends the loop, so the last point lies within one step of
        // point2.
        for (; length < distance; p1.add(vector)) {
            Location location = new Location(point1.getWorld(), p1.getX(), p1.getY(), p1.getZ());
            world.playEffect(location, Effect.HEART, 1);
            length += space;
        }
    }
}

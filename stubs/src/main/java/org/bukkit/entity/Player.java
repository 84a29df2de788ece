// Stand-in for Bukkit's Player: the one player, whose chat is printed as it arrives.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Location location) {
        super(EntityType.PLAYER, location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * Only counts the effect's name on the server; Bukkit instead shows it to the player at the
     * location.
     */
    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().countParticle(effect.name());
    }
}

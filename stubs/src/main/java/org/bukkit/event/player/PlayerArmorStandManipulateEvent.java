// Stand-in for Bukkit's PlayerArmorStandManipulateEvent: the player right-clicks an armor stand to take or
// swap what it wears.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerArmorStandManipulateEvent extends Event {
    private final ArmorStand clicked;

    public PlayerArmorStandManipulateEvent(Player player, ArmorStand clicked) {
        super(player);
        this.clicked = clicked;
    }

    public ArmorStand getRightClicked() {
        return clicked;
    }
}

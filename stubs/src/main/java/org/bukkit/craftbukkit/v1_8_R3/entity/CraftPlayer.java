// Stand-in for CraftBukkit 1.8's CraftPlayer: the player with its server-side handle, which
// ActionBarAPI reaches by reflection.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(Location location) {
        super(location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}

/*
 * Declares how to create per-player connections and send packets to one player, several players,
 * or those within a radius of a location.
 */
package com.github.ixdaren.particlenativeapi.api;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface ServerConnection {

  PlayerConnection createPlayerConnection(Player player);

  void sendPacket(Player player, Object packet);

  void sendPacket(Collection<Player> players, Object packet);

  void sendPacket(Location loc, double radius, Object packet);

}

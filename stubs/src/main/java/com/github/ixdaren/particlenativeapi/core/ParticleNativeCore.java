// Stand-in for ParticleNativeAPI's ParticleNativeCore: its 1.8 particles, delivered through each
// player's server connection.
package com.github.ixdaren.particlenativeapi.core;

import com.github.ixdaren.particlenativeapi.api.ParticleNativeAPI;
import com.github.ixdaren.particlenativeapi.api.ParticleType;
import com.github.ixdaren.particlenativeapi.api.Particles_1_8;
import com.github.ixdaren.particlenativeapi.api.PlayerConnection;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ParticleNativeCore implements ParticleNativeAPI, Particles_1_8 {

    public static ParticleNativeAPI loadAPI(JavaPlugin plugin) {
        return new ParticleNativeCore();
    }

    @Override
    public Particles_1_8 getParticles_1_8() {
        return this;
    }

    @Override
    public ParticleType VILLAGER_HAPPY() {
        return new ParticleType("VILLAGER_HAPPY");
    }

    @Override
    public ParticleType SPELL_WITCH() {
        return new ParticleType("SPELL_WITCH");
    }

    @Override
    public ParticleType ITEM_CRACK() {
        return new ParticleType("ITEM_CRACK");
    }

    @Override
    public PlayerConnection createPlayerConnection(Player player) {
        return packet -> sendPacket(player, packet);
    }

    @Override
    public void sendPacket(Player player, Object packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet) packet);
    }

    @Override
    public void sendPacket(Collection<Player> players, Object packet) {
        players.forEach(player -> sendPacket(player, packet));
    }

    @Override
    public void sendPacket(Location loc, double radius, Object packet) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getLocation().distance(loc) <= radius) {
                sendPacket(player, packet);
            }
        }
    }
}

// Stand-in for Minecraft 1.8's PlayerConnection: prints what reaches the player's client, particles
// summed per tick.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;

public class PlayerConnection {
    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutWorldParticles) {
            Bukkit.getServer().countParticle(((PacketPlayOutWorldParticles) packet).particle);
        } else {
            System.out.println(packet);
        }
    }
}

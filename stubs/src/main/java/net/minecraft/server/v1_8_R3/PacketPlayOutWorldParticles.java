// Stand-in for Minecraft 1.8's PacketPlayOutWorldParticles: a particle for the client to show.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {
    final String particle;

    public PacketPlayOutWorldParticles(String particle) {
        this.particle = particle;
    }
}

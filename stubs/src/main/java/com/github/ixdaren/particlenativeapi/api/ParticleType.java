// Stand-in for ParticleNativeAPI's particle types: a particle, for ITEM_CRACK of an item, that
// becomes a packet at a location.
package com.github.ixdaren.particlenativeapi.api;

import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.Material;

public class ParticleType {
    private final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    public ParticleType of(Material material) {
        return new ParticleType(name + ":" + material);
    }

    public Object packet(boolean far, Location location) {
        return new PacketPlayOutWorldParticles(name);
    }
}

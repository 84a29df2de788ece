// Stand-in for ParticleNativeAPI's Particles_1_8: the 1.8 particle types the plug-in uses, and the
// plug-in's own ServerConnection to send their packets.
package com.github.ixdaren.particlenativeapi.api;

public interface Particles_1_8 extends ServerConnection {
    ParticleType VILLAGER_HAPPY();

    ParticleType SPELL_WITCH();

    ParticleType ITEM_CRACK();
}

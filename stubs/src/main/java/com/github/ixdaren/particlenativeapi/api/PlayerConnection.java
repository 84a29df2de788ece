// Stand-in for ParticleNativeAPI's PlayerConnection: one player's way to receive packets.
package com.github.ixdaren.particlenativeapi.api;

public interface PlayerConnection {
    void sendPacket(Object packet);
}

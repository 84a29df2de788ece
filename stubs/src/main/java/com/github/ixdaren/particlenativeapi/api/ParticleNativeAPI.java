// Stand-in for ParticleNativeAPI's ParticleNativeAPI: the door to the 1.8 particle list.
package com.github.ixdaren.particlenativeapi.api;

public interface ParticleNativeAPI {
    Particles_1_8 getParticles_1_8();
}

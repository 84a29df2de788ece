// Stand-in for Bukkit's CropState: the growth stages of crops, in the order of their data values.
package org.bukkit;

public enum CropState {
    SEEDED, GERMINATED, VERY_SMALL, SMALL, MEDIUM, TALL, VERY_TALL, RIPE;

    public byte getData() {
        return (byte) ordinal();
    }
}

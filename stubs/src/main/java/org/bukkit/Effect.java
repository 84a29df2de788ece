// Stand-in for Bukkit 1.8's Effect: the particle effects the plug-in plays.
package org.bukkit;

public enum Effect {
    HAPPY_VILLAGER, WITCH_MAGIC, SMOKE, HEART
}

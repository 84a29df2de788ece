// Stand-in for Bukkit 1.8's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, LEVEL_UP, VILLAGER_HIT
}

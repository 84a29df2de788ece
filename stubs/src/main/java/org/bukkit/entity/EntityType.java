// Stand-in for Bukkit's EntityType: the entities the plug-in spawns, the player and a mob to aim at.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARMOR_STAND, VILLAGER, ZOMBIE
}

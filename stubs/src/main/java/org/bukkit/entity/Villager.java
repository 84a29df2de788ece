// Stand-in for Bukkit's Villager.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends LivingEntity {
    public Villager(Location location) {
        super(EntityType.VILLAGER, location);
    }
}

// Stand-in for Bukkit's LivingEntity: an entity with health and eyes 1.62 blocks up.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double health = 20;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public void damage(double amount) {
        health -= amount;
        System.out.println("[damage] " + amount + " to " + this);
    }

    @Override
    public String toString() {
        return super.toString() + " health " + health;
    }
}

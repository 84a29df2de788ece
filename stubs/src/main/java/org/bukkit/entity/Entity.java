// Stand-in for Bukkit's Entity: a body of 0.6 by 1.8 blocks with a location, a velocity the server
// applies each tick, and metadata.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector();
    private boolean dead;
    private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        System.out.println("[remove] " + this);
    }

    /** The entities whose bodies overlap this one's body grown by x, y and z on each side. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : getWorld().getEntities()) {
            Location at = other.location;
            // Every entity counts as 0.6 by 1.8 blocks here, unlike Bukkit, which uses each
            // entity's own bounding box.
            if (other != this && Math.abs(at.getX() - location.getX()) < 0.6 + x && Math.abs(at.getZ() - location.getZ()) < 0.6 + z
                    && Math.abs(at.getY() - location.getY()) < 1.8 + y) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        // Each call replaces every value under the key, unlike Bukkit, which keeps one value per
        // owning plug-in.
        metadata.put(key, Collections.singletonList(value));
    }

    public List<FixedMetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, Collections.emptyList());
    }

    @Override
    public String toString() {
        return type + " at " + location;
    }
}

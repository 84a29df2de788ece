// Stand-in for Bukkit's World: blocks (air where none was set) and living entities; sounds,
// lightning and explosions are printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    final List<LivingEntity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(getLivingEntities());
    }

    public List<LivingEntity> getLivingEntities() {
        entities.removeIf(Entity::isDead);
        return new ArrayList<>(entities);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        LivingEntity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location)
                : type == EntityType.VILLAGER ? new Villager(location) : new LivingEntity(type, location);
        entities.add(entity);
        System.out.println("[spawn] " + entity);
        return entity;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().countParticle(effect.name());
    }

    /**
     * Returns nothing, unlike Bukkit, which returns the LightningStrike it spawned.
     */
    public void strikeLightning(Location location) {
        System.out.println("[lightning] at " + location);
    }

    /**
     * Only prints and returns true; Bukkit's explosion harms entities, breaks blocks when
     * breakBlocks is set, and returns false if cancelled.
     */
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        System.out.println("[explosion] power " + power + " at " + new Location(this, x, y, z));
        return true;
    }

    public boolean createExplosion(Location location, float power, boolean setFire) {
        return createExplosion(location.getX(), location.getY(), location.getZ(), power, setFire, true);
    }
}

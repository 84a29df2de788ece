/*
 * Resolves a ninja star hit. NinjaStarThrow calls checkCollision on its star stand every tick, and
 * when a living entity that is not a player touches the stand, the entity takes damage, particles
 * and a sound play, the star's type bonus fires and the stand is removed, which ends the throwing
 * task.
 */
package com.Beldalix.SkyblockItems.Items.NinjaStar;

import com.Beldalix.SkyblockItems.Main;
import com.github.ixdaren.particlenativeapi.api.ParticleNativeAPI;
import com.github.ixdaren.particlenativeapi.core.ParticleNativeCore;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class NinjaStarHit {

    private Main plugin = Main.getPlugin(Main.class);

    public void checkCollision(ArmorStand stand) {
        // A 0.1-block box around the stand counts only near-contact, and only the first entity in
        // the list is examined.
        List<Entity> nearbyEntities = stand.getNearbyEntities(0.1, 0.1, 0.1);
        if (!nearbyEntities.isEmpty()) {
            // Only living entities can be hit
            if (!(nearbyEntities.get(0) instanceof LivingEntity)) {
                return;
            }
            LivingEntity entity= (LivingEntity) nearbyEntities.get(0);
            // Players are passed over, so a star touching a player keeps flying.
            if (!(entity instanceof Player)) {

                // 5 damage points, two and a half hearts.
                entity.damage(5);

                ParticleNativeAPI api = ParticleNativeCore.loadAPI(plugin);
                Object particles = api.getParticles_1_8().ITEM_CRACK().of(Material.NETHER_STAR).packet(true, stand.getLocation());
                // The item-crack packet goes only to players within 20 blocks of the star on each
                // axis.
                List<Entity> nearbyEntities2 = stand.getNearbyEntities(20,20,20);

                for (Entity ent : nearbyEntities2) {
                    if (ent instanceof Player) {
                        api.getParticles_1_8().sendPacket((Player) ent, particles);
                    }
                }
                stand.getWorld().playSound(stand.getLocation(), Sound.ANVIL_LAND, 10, 1);

                // Reads the type string that createStar stored; "default" or any other value
                // matches neither branch, so those stars deal only the base damage.
                String metadata = stand.getMetadata("ninjaStarType").get(0).value().toString();
                if (metadata.equals("lightning")) {
                    stand.getWorld().strikeLightning(stand.getLocation());
                } else if (metadata.equals("explosive")) {
                    // Power 3 with fire and block breaking both off.
                    stand.getWorld().createExplosion(stand.getLocation().getX(), stand.getLocation().getY(), stand.getLocation().getZ(), 3, false, false);
                }

                // Removing the stand makes removeStar's task cancel on its next run.
                stand.remove();
            }
        }
    }
}

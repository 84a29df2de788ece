// Stand-in for Bukkit's ArmorStand: its helmet is kept; its looks (pose, hand, visibility, arms) are
// not drawn, and it never falls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
    private ItemStack helmet;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public void setRightArmPose(EulerAngle pose) {
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    public void setItemInHand(ItemStack item) {
    }

    public void setGravity(boolean gravity) {
    }

    public void setVisible(boolean visible) {
    }

    public void setArms(boolean arms) {
    }
}

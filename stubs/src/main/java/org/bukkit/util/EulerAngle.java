// Stand-in for Bukkit's EulerAngle: three rotations in radians, which the stand-in draws nowhere.
package org.bukkit.util;

public class EulerAngle {
    public EulerAngle(double x, double y, double z) {
    }
}

// Stand-in for Bukkit's Block: one block of the world, its type and data; changes are printed.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        data = 0;
        System.out.println("[block] " + this);
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
        System.out.println("[block] " + this);
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
    }

    public BlockState getState() {
        return new BlockState(this);
    }

    /**
     * Prints as "x y z TYPE:data", the form the tests match; Bukkit's block text is not in this
     * form.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z + " " + type + ":" + data;
    }
}

// Stand-in for Bukkit's BlockState: a snapshot of a block's data that update() writes back.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.material.NetherWarts;

public class BlockState {
    private final Block block;
    private final MaterialData data;

    public BlockState(Block block) {
        this.block = block;
        data = block.getType() == Material.NETHER_WARTS ? new NetherWarts(block.getData()) : new MaterialData(block.getData());
    }

    public MaterialData getData() {
        return data;
    }

    public boolean update() {
        block.setData(data.getData());
        return true;
    }
}

// Stand-in for Bukkit's NetherWarts: nether wart data, whose value is its growth stage.
package org.bukkit.material;

import org.bukkit.NetherWartsState;

public class NetherWarts extends MaterialData {
    public NetherWarts(byte data) {
        super(data);
    }

    public void setState(NetherWartsState state) {
        setData((byte) state.ordinal());
    }
}

// Stand-in for Minecraft 1.8's PacketPlayOutChat: chat text and its position, 2 being the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent component;
    private final byte position;

    public PacketPlayOutChat(IChatBaseComponent component, byte position) {
        this.component = component;
        this.position = position;
    }

    @Override
    public String toString() {
        return (position == 2 ? "[action bar] " : "") + component;
    }
}

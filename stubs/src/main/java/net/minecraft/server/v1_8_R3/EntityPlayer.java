// Stand-in for Minecraft 1.8's EntityPlayer: the server-side player and its connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public final PlayerConnection playerConnection = new PlayerConnection();
}

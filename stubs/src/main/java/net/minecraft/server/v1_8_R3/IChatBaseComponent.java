// Stand-in for Minecraft 1.8's IChatBaseComponent: a piece of chat text.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}

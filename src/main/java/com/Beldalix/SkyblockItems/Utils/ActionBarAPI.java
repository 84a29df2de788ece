package com.Beldalix.SkyblockItems.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 1.8 has no Bukkit call for the action bar: a chat packet with position 2 is sent through the
 * player's connection, reached by reflection in the server's own version package.
 */
public class ActionBarAPI {

    private static JavaPlugin plugin;
    private static String version;

    public void setup(JavaPlugin plugin) {
        ActionBarAPI.plugin = plugin;
        // e.g. org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3
        version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
    }

    /**
     * The client shows an action bar for about three seconds, so the message is sent again every
     * 40 ticks until duration ticks have passed.
     */
    public static void sendActionBar(Player player, String message, int duration) {
        sendActionBar(player, message);
        new BukkitRunnable() {
            private int ticksLeft = duration;

            @Override
            public void run() {
                ticksLeft -= 40;
                if (ticksLeft <= 0) {
                    this.cancel();
                    return;
                }
                sendActionBar(player, message);
            }
        }.runTaskTimer(plugin, 40, 40);
    }

    private static void sendActionBar(Player player, String message) {
        try {
            Object handle = player.getClass().getMethod("getHandle").invoke(player);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            Object text = serverClass("ChatComponentText").getConstructor(String.class).newInstance(message);
            Object packet = serverClass("PacketPlayOutChat").getConstructor(serverClass("IChatBaseComponent"), byte.class).newInstance(text, (byte) 2);
            connection.getClass().getMethod("sendPacket", serverClass("Packet")).invoke(connection, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static Class<?> serverClass(String name) throws ClassNotFoundException {
        return Class.forName("net.minecraft.server." + version + "." + name);
    }
}

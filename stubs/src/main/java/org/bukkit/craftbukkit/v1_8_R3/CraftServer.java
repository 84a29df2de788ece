// Stand-in for a Minecraft 1.8 server (CraftBukkit v1_8_R3): loads one plug-in from its jar and
// plugin.yml, enables it, and lets one player act, a line of standard input each (see README.md).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer extends Server {

    /**
     * Bukkit's CraftServer has no such entry point: here each trimmed line of standard input is
     * one player action, and a RuntimeException from it is printed as [error] instead of ending
     * the loop.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
        }
    }

    /** Loads the plug-in from a jar, or a folder of classes, that holds plugin.yml. */
    @SuppressWarnings("unchecked")
    public CraftServer(File plugin) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        // A plugin.yml with no commands section makes the next statement throw a
        // NullPointerException, while Bukkit loads plug-ins that declare no commands.
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        main.onEnable();
        System.out.println("[server] enabled " + description.get("name") + " " + description.get("version"));
    }

    public void handle(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "rightclick":
                pluginManager.callEvent(new PlayerInteractEvent(player, words.length > 1 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR));
                break;
            case "place":
                // Listeners see the block before its type changes, unlike Bukkit, where the placed
                // block already has its new type when the event fires and a cancel reverts it.
                if (!call(new BlockPlaceEvent(block(words), player.getItemInHand(), player))) {
                    block(words).setType(player.getItemInHand().getType());
                }
                break;
            case "break":
                if (!call(new BlockBreakEvent(block(words), player))) {
                    block(words).setType(Material.AIR);
                }
                break;
            case "move":
                Location from = player.getLocation();
                Location to = new Location(world, number(words[1]), number(words[2]), number(words[3]),
                        words.length > 5 ? (float) number(words[4]) : from.getYaw(), words.length > 5 ? (float) number(words[5]) : from.getPitch());
                if (!call(new PlayerMoveEvent(player, to))) {
                    player.teleport(to);
                }
                break;
            case "set":
                block(words).setType(Material.valueOf(words[4]));
                if (words.length > 5) {
                    block(words).setData(Byte.parseByte(words[5]));
                }
                break;
            case "spawn":
                world.spawnEntity(location(Arrays.copyOfRange(words, 1, words.length)), EntityType.valueOf(words[1]));
                break;
            case "armorstand":
                // Right-clicks the head of the first armor stand within 2 blocks of X Y Z: the held
                // item and the helmet change places.
                Location at = location(words);
                for (Entity entity : world.getEntities()) {
                    if (entity instanceof ArmorStand && entity.getLocation().distance(at) < 2) {
                        ArmorStand stand = (ArmorStand) entity;
                        if (!call(new PlayerArmorStandManipulateEvent(player, stand))) {
                            ItemStack helmet = stand.getHelmet();
                            stand.setHelmet(player.getItemInHand());
                            player.setItemInHand(helmet);
                            System.out.println("[armor stand] helmet taken");
                        }
                        break;
                    }
                }
                break;
            case "wait":
                // Scheduled tasks advance only here, one tick per count, unlike a running server,
                // which ticks on its own about twenty times a second.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
                break;
            case "hand":
                System.out.println("[hand] " + player.getItemInHand());
                break;
            case "block":
                System.out.println("[block] " + block(words));
                break;
            case "entities":
                for (Entity entity : world.getEntities()) {
                    System.out.println("[entity] " + entity);
                }
                break;
            default:
                Command command = line.startsWith("/") ? getPluginCommand(words[0].substring(1)) : null;
                if (command == null) {
                    System.out.println("[server] unknown: " + line);
                } else {
                    command.execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
                }
        }
    }

    /** Fires the event; true when a listener cancelled it. */
    private boolean call(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    private Location location(String[] words) {
        return new Location(world, number(words[1]), number(words[2]), number(words[3]));
    }

    private Block block(String[] words) {
        return world.getBlockAt((int) Math.floor(number(words[1])), (int) Math.floor(number(words[2])), (int) Math.floor(number(words[3])));
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }
}

// Stand-in for Bukkit's Server: the plug-in manager, the commands, one world with one player, and the
// scheduled tasks, advanced one tick at a time.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    protected final PluginManager pluginManager = new PluginManager();
    protected final Map<String, Command> commands = new HashMap<>();
    protected final World world = new World();
    protected final CraftPlayer player = new CraftPlayer(new Location(world, 0.5, 64, 0.5));
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final Map<String, Integer> particles = new TreeMap<>();

    public Server() {
        Bukkit.server = this;
        world.entities.add(player);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.singletonList(player);
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    /** Particles and effects are summed per tick and printed at its end. */
    public void countParticle(String name) {
        particles.merge(name, 1, Integer::sum);
    }

    /** Runs the due tasks, then moves every entity by its velocity. */
    public void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.tick()) {
                tasks.remove(task);
            }
        }
        for (Entity entity : world.getEntities()) {
            entity.teleport(entity.getLocation().add(entity.getVelocity()));
        }
        if (!particles.isEmpty()) {
            System.out.println("[particles] " + particles);
            particles.clear();
        }
    }
}

// Stand-in for Bukkit's BukkitRunnable: a task the server runs after a delay, once or every period ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;
    private boolean cancelled;

    public void runTaskLater(JavaPlugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0);
    }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        wait = Math.max(delay, 1);
        this.period = period;
        plugin.getServer().schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Called by the server once a tick; false once the task is over. */
    public boolean tick() {
        if (!cancelled && --wait == 0) {
            run();
            wait = period;
        }
        return !cancelled && wait > 0;
    }
}

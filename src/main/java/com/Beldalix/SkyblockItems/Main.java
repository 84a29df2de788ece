/*
 * Plugin entry point: on enable it registers the five item listeners, binds the "item" and "flood"
 * commands to their executors, and sets up the ActionBarAPI used for action-bar messages.
 */
package com.Beldalix.SkyblockItems;

import com.Beldalix.SkyblockItems.Commands.ChatFloodCommand;
import com.Beldalix.SkyblockItems.Commands.GiveCommand;
import com.Beldalix.SkyblockItems.Items.Fertilizer.NutrientPowerEvents;
import com.Beldalix.SkyblockItems.Items.Fertilizer.SuperGrowthEvents;
import com.Beldalix.SkyblockItems.Items.JerryFlux.JerryFluxEvents;
import com.Beldalix.SkyblockItems.Items.NinjaStar.NinjaStarThrow;
import com.Beldalix.SkyblockItems.Items.ScaffoldItem.ScaffoldItemEvents;
import com.Beldalix.SkyblockItems.Utils.ActionBarAPI;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

/**
 * Held for the plugin's lifetime once onEnable has set it up.
 */
private ActionBarAPI actionbarApi;

    @Override
    public void onEnable() {
 
        getServer().getPluginManager().registerEvents(new ScaffoldItemEvents(), this);
        getServer().getPluginManager().registerEvents(new JerryFluxEvents(), this);
        getServer().getPluginManager().registerEvents(new NinjaStarThrow(), this);
        getServer().getPluginManager().registerEvents(new NutrientPowerEvents(), this);
        getServer().getPluginManager().registerEvents(new SuperGrowthEvents(), this);
        // getCommand returns null for a command the plugin's description file does not declare, so
        // "item" and "flood" must be declared there.
        getCommand("item").setExecutor(new GiveCommand());
        getCommand("flood").setExecutor(new ChatFloodCommand());

        // Set up last, after every listener and command is in place.
        actionbarApi = new ActionBarAPI();
        actionbarApi.setup(this);
    }

    @Override
    public void onDisable() {
     
    }
}

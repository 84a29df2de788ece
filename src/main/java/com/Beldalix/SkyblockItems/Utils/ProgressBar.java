package com.Beldalix.SkyblockItems.Utils;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;

public class ProgressBar {

    /**
     * totalBars symbols, the share current/max of them in completedColor and the rest in
     * notCompletedColor. A current over max gives a full bar.
     */
    public static String getProgressBar(int current, int max, int totalBars, char symbol, ChatColor completedColor, ChatColor notCompletedColor) {
        int completedBars = Math.min(current * totalBars / max, totalBars);
        String bar = String.valueOf(symbol);
        return completedColor + StringUtils.repeat(bar, completedBars) + notCompletedColor + StringUtils.repeat(bar, totalBars - completedBars);
    }
}

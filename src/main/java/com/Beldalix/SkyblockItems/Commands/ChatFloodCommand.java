/*
 * Answers the flood command by sending the sender 100 empty messages and returning true; for any
 * other command name it returns false, which makes Bukkit send that command's usage.
 */
package com.Beldalix.SkyblockItems.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatFloodCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       if (cmd.getName().equalsIgnoreCase("flood")){
         // 100 blank lines push everything out of the chat window
         for (int i = 0; i < 100; i++){
           sender.sendMessage("");
         }
         return true;
       }
        return false;
    }
}

// Stand-in for the server API's CommandExecutor: what handles a plug-in's command.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

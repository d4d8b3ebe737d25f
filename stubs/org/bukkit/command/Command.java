// Stand-in for the server API's plug-in command: one that plugin.yml declares, run through its executor.
package org.bukkit.command;

public class Command {

    private final String usage;

    private CommandExecutor executor;

    public Command(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Runs the executor; when it returns false the sender gets the usage, as a server does. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}

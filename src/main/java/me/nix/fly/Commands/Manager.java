/*
 * Handles the fly command for players and the console. With no arguments it toggles whether an op,
 * or a player holding slashfly.fly, may fly. With the single argument reload it rereads the plugin
 * config, and with help it prints usage. Any other input gets an unknown-command reply. Player
 * replies use config strings whose '&' color codes are translated, while console replies go to
 * standard output. Every path reads the config through Fly.getInstance(), which onEnable sets
 * before it registers this executor.
 */
package me.nix.fly.Commands;

import me.nix.fly.Fly;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Manager implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // No arguments means toggle flight for the sender.
        if (args.length == 0) {

            if (sender instanceof Player) {

                Player player = (Player)sender;

                // Ops skip the permission check, but the toggle they get is the same as the one in
                // the slashfly.fly branch.
                if (player.isOp()) {

                    // This check returns when it matches, so the later negated check only runs
                    // when flight was off, and exactly one toggle happens per call. For example,
                    // allowFlight true is set to false, the disable message is sent, and the
                    // method returns.
                    if (player.getAllowFlight()) {

                        player.setAllowFlight(false);

                        String DisableFlyMessage = Fly.getInstance().getConfig().getString("DisableFlyMessage");

                        // Config text such as "&aFlight off" has its '&' codes turned into chat
                        // color codes before it is sent.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', DisableFlyMessage));

                        return true;
                    }

                    if (!player.getAllowFlight()) {

                        player.setAllowFlight(true);

                        String EnableFlyMessage = Fly.getInstance().getConfig().getString("EnableFlyMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', EnableFlyMessage));

                        return true;
                    }

                }  else if (player.hasPermission("slashfly.fly")) {

                    // Same toggle as the op branch, reached by non-ops that hold slashfly.fly.
                    if (player.getAllowFlight()) {

                        player.setAllowFlight(false);

                        String DisableFlyMessage = Fly.getInstance().getConfig().getString("DisableFlyMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', DisableFlyMessage));

                        return true;
                    }

                    if (!player.getAllowFlight()) {

                        player.setAllowFlight(true);

                        String EnableFlyMessage = Fly.getInstance().getConfig().getString("EnableFlyMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', EnableFlyMessage));

                        return true;
                    }
                } else {

                    // A player with neither op nor slashfly.fly only gets this message and falls
                    // through to the final return true.
                    String NoPermMessage = Fly.getInstance().getConfig().getString("NoPermMessage");

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',NoPermMessage));

                }
            } else {

                // The console cannot fly, so this goes to standard output instead of the sender.
                System.out.println("[SlashFly] You need to be a player to execute this command.");
            }

        } else if (args.length == 1) {

            // equalsIgnoreCase makes "Reload" and "RELOAD" match as well.
            if (args[0].equalsIgnoreCase("reload")) {

                if (sender instanceof Player) {

                    Player player = (Player) sender;

                    if (player.isOp()) {

                        // The config is reread before the reply is fetched, so the reload message
                        // itself reflects the newly loaded values.
                        Fly.getInstance().reloadConfig();

                        String ReloadMessage = Fly.getInstance().getConfig().getString("ReloadMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', ReloadMessage));

                    } else if (player.hasPermission("slashfly.reload")) {

                        Fly.getInstance().reloadConfig();

                        String ReloadMessage = Fly.getInstance().getConfig().getString("ReloadMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', ReloadMessage));

                    } else {

                        String NoPermMessage = Fly.getInstance().getConfig().getString("NoPermMessage");

                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',NoPermMessage));

                    }
                } else {

                    // The console may reload with no permission check.
                    Fly.getInstance().reloadConfig();

                    System.out.println("[SlashFly] Reloaded!");

                }
            } else if (args[0].equalsIgnoreCase("help")) {

                if (sender instanceof Player) {

                    Player player = (Player) sender;

                    // Help text is fixed here rather than read from the config, so a reload does
                    // not change it.
                    player.sendMessage(ChatColor.GRAY.toString() + "---------- " + ChatColor.AQUA.toString() + "SlashFly by Quill" + ChatColor.GRAY.toString() + " ----------");

                    player.sendMessage(" ");

                    player.sendMessage(ChatColor.YELLOW.toString() + "/fly help" + ChatColor.GRAY.toString() + " (Shows this message.)");

                    player.sendMessage(ChatColor.YELLOW.toString() + "/fly" + ChatColor.GRAY.toString() + " (Toggle Fly Mode.)");

                    player.sendMessage(ChatColor.YELLOW.toString() + "/fly reload" + ChatColor.GRAY.toString() + " (Reload the plugin.)");

                    player.sendMessage(" ");

                    player.sendMessage(ChatColor.GRAY.toString() + "----------------------------------------");

                } else {

                    // The console help leaves out plain /fly because the toggle path rejects
                    // non-players.
                    System.out.println("---------- SlashFly By Quill ----------");

                    System.out.println(" ");

                    System.out.println("/fly help (Shows this message.)");

                    System.out.println("/fly reload (Reload the plugin.)");

                    System.out.println(" ");

                    System.out.println("----------------------------------------");
                }
            } else {

                // Any single argument other than reload or help lands here.
                if (sender instanceof Player) {

                    Player player = (Player) sender;

                    player.sendMessage(ChatColor.GRAY.toString() + "(" + ChatColor.RED.toString() + "!" + ChatColor.GRAY.toString() + ")" + ChatColor.RED.toString() + " Unknown command! Type /fly help");

                } else {

                    System.out.println("[SlashFly] Unknown command use /fly help for commands.");

                }

            }
        } else {

            // Two or more arguments are always treated as unknown, even when the first one is
            // reload or help.
            if (sender instanceof Player) {

                Player player = (Player) sender;

                player.sendMessage(ChatColor.GRAY.toString() + "(" + ChatColor.RED.toString() + "!" + ChatColor.GRAY.toString() + ")" + ChatColor.RED.toString() + " Unknown command! Type /fly help");

            } else {

                System.out.println("[SlashFly] Unknown command use /fly help for commands.");

            }
        }
        // Every path has sent its own reply, so none asks the server to add the usage message.
        return true;
    }
}

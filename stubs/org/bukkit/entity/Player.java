// Stand-in for the server API's Player: a player of the stand-in server; its messages print as "[NAME] message".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;

    private final Set<String> permissions = new HashSet<>();

    private boolean op;

    private boolean allowFlight;

    public Player(String name) { this.name = name; }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    /**
     * Ignores op status; in Bukkit an op holds unset permissions by default.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void addPermission(String permission) { permissions.add(permission); }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}

/*
 * Stores the running plugin statically for command access, writes the default config if it is
 * absent, and registers the fly executor.
 */
package me.nix.fly;

import me.nix.fly.Commands.Manager;

import org.bukkit.plugin.java.JavaPlugin;

public final class Fly extends JavaPlugin {

    private static Fly main;

    @Override
    public void onEnable() {
       main = this;

       saveDefaultConfig();

       getCommand("fly").setExecutor(new Manager());
    }

    public static Fly getInstance() { return main; }
}

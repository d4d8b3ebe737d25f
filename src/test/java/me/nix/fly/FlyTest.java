package me.nix.fly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.Server;

public class FlyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Server server;

    private Path config;

    @Before
    public void start() throws Exception {
        // Player and console messages both go through println, so they land in out; UTF-8 keeps
        // the § colour codes intact when toString decodes them.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // The temporary root acts as the plugins folder, and the server puts the data folder under
        // it using the name in plugin.yml, which config assumes is SlashFly.
        server = new Server(folder.getRoot());
        config = folder.getRoot().toPath().resolve("SlashFly/config.yml");
    }

    private String run(String line) {
        // Clearing first means the returned text holds only this line's messages.
        out.reset();
        server.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Two runs of fly on a player who starts unable to fly must turn allowFlight on and then off,
     * with the matching message each time.
     */
    private void assertToggles(String name) {
        assertEquals("[" + name + "] §aFlight enabled.\n", run(name + ": fly"));
        assertTrue(server.player(name).getAllowFlight());
        assertEquals("[" + name + "] §cFlight disabled.\n", run(name + ": fly"));
        assertFalse(server.player(name).getAllowFlight());
    }

    @Test
    public void flyTogglesForOpsAndPermissionHolders() {
        // The config file must already exist after server start, before any command has run.
        assertTrue(Files.isRegularFile(config));
        server.run("op Steve");
        assertToggles("Steve");
        server.run("perm Alex slashfly.fly");
        assertToggles("Alex");
        // Bob has neither op nor slashfly.fly, so he is refused and his flight stays off.
        assertEquals("[Bob] §cYou do not have permission to do that.\n", run("Bob: fly"));
        assertFalse(server.player("Bob").getAllowFlight());
    }

    @Test
    public void consoleCannotFly() {
        assertEquals("[SlashFly] You need to be a player to execute this command.\n", run("fly"));
    }

    @Test
    public void reloadRereadsConfigForPermittedSenders() throws Exception {
        // Caching the config now means the edit below shows only if a reload rereads the file.
        Fly.getInstance().getConfig();
        Files.writeString(config, Files.readString(config).replace("Config reloaded.", "Edited."));
        assertEquals("[Bob] §cYou do not have permission to do that.\n", run("Bob: fly reload"));
        // A refused reload leaves the cached message unchanged.
        assertEquals("&aConfig reloaded.", Fly.getInstance().getConfig().getString("ReloadMessage"));
        server.run("perm Alex slashfly.reload");
        // The edited ReloadMessage comes back with &a turned into §a.
        assertEquals("[Alex] §aEdited.\n", run("Alex: fly reload"));
        Files.writeString(config, Files.readString(config).replace("Edited.", "Again."));
        // The console gets a plain reply and needs no permission.
        assertEquals("[SlashFly] Reloaded!\n", run("fly reload"));
        assertEquals("&aAgain.", Fly.getInstance().getConfig().getString("ReloadMessage"));
    }

    @Test
    public void helpListsTheCommands() {
        String player = run("Steve: fly help");
        // contains, not equals, so lines around the command list are not pinned down.
        assertTrue(player.contains("[Steve] §e/fly help§7 (Shows this message.)\n[Steve] §e/fly§7 (Toggle Fly Mode.)\n"
                + "[Steve] §e/fly reload§7 (Reload the plugin.)\n"));
        String console = run("fly help");
        assertTrue(console.contains("\n/fly help (Shows this message.)\n/fly reload (Reload the plugin.)\n"));
        // The console list leaves out the bare /fly toggle line.
        assertFalse(console.contains("Toggle"));
    }

    @Test
    public void otherArgumentsAreUnknown() {
        String player = "[Steve] §7(§c!§7)§c Unknown command! Type /fly help\n";
        assertEquals(player, run("Steve: fly bogus"));
        // A second argument gives the same reply as an unknown word.
        assertEquals(player, run("Steve: fly a b"));
        String console = "[SlashFly] Unknown command use /fly help for commands.\n";
        assertEquals(console, run("fly bogus"));
        assertEquals(console, run("fly a b"));
    }
}

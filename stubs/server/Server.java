// Stand-in for the game server: enables the plug-in that plugin.yml names, then runs console lines
// ("op NAME", "perm NAME PERMISSION", "NAME: fly ARGS" as a player, "fly ARGS" as the console).
package server;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Command> commands = new HashMap<>();

    private final Map<String, Player> players = new HashMap<>();

    private final CommandSender console = message -> System.out.println(message);

    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.enable(new File(pluginsFolder, (String) description.get("name")), commands);
    }

    public Player player(String name) { return players.computeIfAbsent(name, Player::new); }

    public void run(String line) {
        // Runs of whitespace split arguments here, whereas Bukkit splits on each single space, so
        // doubled spaces give empty arguments there.
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("op")) {
            player(words[1]).setOp(true);
        } else if (words[0].equals("perm")) {
            player(words[1]).addPermission(words[2]);
        } else if (!line.isBlank()) {
            CommandSender sender = console;
            if (words[0].endsWith(":")) {
                sender = player(words[0].substring(0, words[0].length() - 1));
                words = Arrays.copyOfRange(words, 1, words.length);
            }
            // Label lookup is case-sensitive here; Bukkit lowercases the label first.
            String label = words[0].replaceFirst("^/", "");
            Command command = commands.get(label);
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.run(in.nextLine());
    }
}

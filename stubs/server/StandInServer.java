// Stand-in for a Minecraft server. Its input lines: "fakeop Bob" from the console, "Bob: fakeop Bob" from Bob.
package server;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final PrintStream out;
	private final Sender console = new Sender("CONSOLE");
	private final Collection<Player> players = new ArrayList<>();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), System.out, args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
	}

	public StandInServer(File pluginsFolder, PrintStream out, String... playerNames) throws Exception {
		this.out = out;
		for (String name : playerNames) {
			players.add(new Sender(name));
		}
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void dispatch(String line) {
		String[] sides = line.split(": ", 2);
		// Any named sender is accepted, even one not online, unlike a real server.
		Sender sender = sides.length == 2 ? new Sender(sides[0]) : console;
		String[] words = sides[sides.length - 1].split("\\s+");
		// Unlisted first words are ignored silently; a real server answers unknown commands.
		if (commands.containsKey(words[0])
				&& !plugin.onCommand(sender, new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(commands.get(words[0]).get("usage"));
		}
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	private class Sender implements ConsoleCommandSender, Player {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			// Only the console has permissions; a real server also grants them to operators.
			return this == console;
		}
	}
}

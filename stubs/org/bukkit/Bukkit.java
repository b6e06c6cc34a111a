// Stand-in for the Bukkit API and the Minecraft server (a host, not rebuilt): main enables the plug-in,
// then a player (name, permissions) types lines.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final ConsoleCommandSender console = new Console();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static Player player;
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		player = new Online(args[0], Arrays.asList(args).subList(1, args.length));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().replaceFirst("^/", "").split(" ");
			PluginCommand command = getPluginCommand(words[0]);
			if (command == null) {
				player.sendMessage("Unknown command.");
			} else if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				player.sendMessage("/" + words[0]); // default usage
			}
		}
	}
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
	// The permissions plug-in is not rebuilt: the line is shown.
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println(sender + " > " + commandLine);
		// This always returns true here, while Bukkit returns false when no such command exists.
		return true;
	}
	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
	public static int broadcastMessage(String message) {
		console.sendMessage(message);
		player.sendMessage(message);
		// This returns a fixed 1 although two senders get the message; Bukkit returns the number
		// of recipients.
		return 1;
	}
	private static class Sender implements CommandSender {
		private final String name;
		private final List<String> permissions;
		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
		public String toString() {
			return name;
		}
	}
	private static final class Console extends Sender implements ConsoleCommandSender {
		Console() {
			super("CONSOLE", Collections.emptyList());
		}
	}
	private static final class Online extends Sender implements Player {
		Online(String name, List<String> permissions) {
			super(name, permissions);
		}
	}
}

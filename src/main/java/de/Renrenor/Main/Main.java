/*
 * The plugin makes itself the handler of the "Rang" command and turns each player's subcommand
 * into a "pex group" or "pex user" console command, which Bukkit.dispatchCommand runs with console
 * rights. A call is matched first by its number of arguments and then by its first argument,
 * ignoring case. Each subcommand needs its own rang.* permission. A static field keeps the running
 * instance for other code.
 */
package de.Renrenor.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Set only in onEnable, so getPlugin returns null before the plugin is enabled.
	 */
	private static Main plugin;
	@Override
	public void onEnable(){
		plugin = this;
		// Bukkit's getCommand returns null for a command the plugin description does not declare,
		// so this line would throw then.
		getCommand("Rang").setExecutor(this);
		System.out.println("Das Plugin wurde erfolgreich gestartet");
	}
	public static Main getPlugin() {
		return plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Senders that are not players, such as the console, get false, and Bukkit then shows the
		// command's usage text.
		if((command.getName().equalsIgnoreCase("rang"))&&(sender instanceof Player)){
			Player p = ((Player) sender);
			// With zero or one argument the help list is shown whatever the argument is, but only
			// with pex.rang; without it false is returned.
			if(args.length==1 || args.length==0){
				if(p.hasPermission("pex.rang")){
					p.sendMessage("§5Rang §8» §9Plugin by DevUser");
					p.sendMessage("§5Rang §8» §9/Rang create <Rang>");
					p.sendMessage("§5Rang §8» §9/Rang delete <Rang>");
					p.sendMessage("§5Rang §8» §9/Rang addp <Rang> <Rechte>");
					p.sendMessage("§5Rang §8» §9/Rang removep <Rang> <Rechte>");
					p.sendMessage("§5Rang §8» §9/Rang prefix <Rang><Prefix>");
					p.sendMessage("§5Rang §8» §9/Rang addparents <Rang> <Parent>");
					p.sendMessage("§5Rang §8» §9/Rang removeparents <Rang> <Parent>");
					p.sendMessage("§5Rang §8» §9/Rang give <Name> <Rang>");
					return true;
					}
				}
			// An unknown subcommand or a missing rang.* permission returns false.
			if(args.length==2){
				// Example: "/rang create vip" runs "pex group vip create" as the console; the name
				// is passed on as typed, with no check.
				if(args[0].equalsIgnoreCase("create")){
					if(p.hasPermission("rang.create")){
					String name = args[1];
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " create");
					p.sendMessage("§5Rang §8» §9Gruppe §6" + name + " §9erstellt");
					return true;
					}
				}
				if(args[0].equalsIgnoreCase("delete")){
					if(p.hasPermission("rang.delete")){
					String name = args[1];
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " delete");
					p.sendMessage("§5Rang §8» §9Gruppe §6" + name + " §9gelöscht");
					return true;
					}
				}
			}
			// Bukkit splits arguments on spaces, so a prefix, parent or permission is a single
			// token. A prefix with a space gives four arguments and ends in false. Example: "/rang
			// prefix vip [VIP]" runs "pex group vip prefix [VIP]".
			if(args.length==3){
			if(args[0].equalsIgnoreCase("prefix")){
				if(p.hasPermission("rang.prefix")){
				String name = args[1];
				String prefix = args[2];
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " prefix "+prefix);
				p.sendMessage("§5Rang §8» §9Gruppe §6" + name + " §9hat nun den Prefix §6" + prefix);
				return true;
			}
			}
			if(args[0].equalsIgnoreCase("addparents")){
				if(p.hasPermission("rang.addparents")){
				String name = args[1];
				String parent = args[2];
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " parents add " +parent);
				p.sendMessage("§5Rang §8» §9Gruppe §6" + name + " §9hat nun den Parent §6" + parent);
				return true;
			}
			}
			if(args[0].equalsIgnoreCase("removeparents")){
				if(p.hasPermission("rang.removeparents")){
				String name = args[1];
				String parent = args[2];
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " parents remove " +parent);
				p.sendMessage("§5Rang §8» §9Gruppe §6" + name + " §9hat nun den Parent §6" + parent + " §9nicht mehr");
				return true;
			}
			}
			if(args[0].equalsIgnoreCase("addp")){
				if(p.hasPermission("rang.addp")){
				String name = args[1];
				String rechte = args[2];
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " add "+rechte);
				p.sendMessage("§5Rang §8» §9Permissions §6" + rechte + " §9der Gruppe §6" + name + " §9hinzugefügt");
				return true;
			}	
			}
			if(args[0].equalsIgnoreCase("removep")){
				if(p.hasPermission("rang.removep")){
				String name = args[1];
				String rechte = args[2];
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex group "+ name + " remove "+rechte);
				p.sendMessage("§5Rang §8» §9Permissions §6" + rechte + " §9wurde der Gruppe §6" + name +" §9entzogen");
				return true;
			}
			}
			// Here args[1] is a player name and args[2] the group. Unlike the other branches, the
			// result is broadcast to every online player, not just sent to the sender.
			if(args[0].equalsIgnoreCase("give")){
				if(p.hasPermission("rang.give")){
				String Spielername = args[1];
				String Name = args[2];
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+ Spielername+ " group set "+Name);
				Bukkit.broadcastMessage("§5Rang §8» §9Spieler §6" + Spielername + " §9hat nun den Rang §6" + Name);
				return true;
				}
			}
			}
		}
		// Reached for any other argument count, such as four, for a first argument that no branch
		// matches, or for a missing permission.
		return false;
	}
	}

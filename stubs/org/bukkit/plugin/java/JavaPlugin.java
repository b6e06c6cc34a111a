// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin implements CommandExecutor {
	public void onEnable() {
	}
	/**
	 * Bukkit returns null for another plug-in's command; this stub returns any.
	 */
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}

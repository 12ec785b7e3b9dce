// Stands in for the Bukkit API's org.bukkit.ChatColor.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), YELLOW('e'), GRAY('7'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

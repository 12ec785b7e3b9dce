// Stands in for the Bukkit API's org.bukkit.Material.
package org.bukkit;

public enum Material {
	DIAMOND_BLOCK
}

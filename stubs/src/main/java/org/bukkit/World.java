// Stands in for the Bukkit API's org.bukkit.World.
package org.bukkit;

public interface World {
	<T> void playEffect(Location location, Effect effect, T data);

	boolean createExplosion(Location location, float power);
}

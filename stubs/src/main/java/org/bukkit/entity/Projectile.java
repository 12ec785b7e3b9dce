// Stands in for the Bukkit API's org.bukkit.entity.Projectile.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public interface Projectile {
	ProjectileSource getShooter();

	World getWorld();

	Location getLocation();

	void remove();
}

// Stands in for the Bukkit API's org.bukkit.entity.LivingEntity.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends CommandSender, ProjectileSource {
}

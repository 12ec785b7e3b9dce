// Stands in for the Bukkit API's org.bukkit.entity.Player.
package org.bukkit.entity;

public interface Player extends LivingEntity {
}

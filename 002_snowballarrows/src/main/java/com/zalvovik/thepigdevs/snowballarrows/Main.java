/*
 * Lets players switch a diamond-block step-sound effect on or off at the spot where their
 * projectiles land. The /particlearrows command adds or removes the sender's name in
 * particlearrows, and onProjectileHit checks that list for the shooter on each hit. The list has
 * no saving, so it starts empty whenever the plugin is loaded.
 */
package com.zalvovik.thepigdevs.snowballarrows;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public String prefix = "" + ChatColor.YELLOW + ChatColor.BOLD + "Arrows" + ChatColor.RED + ChatColor.BOLD + " >> " + ChatColor.GOLD;
	/**
	 * Names of players who switched the effect on; onCommand checks contains before add, so each
	 * name is held at most once.
	 */
	public ArrayList<String> particlearrows = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		// Registers this same object as the listener, so onProjectileHit reads the same
		// particlearrows list that onCommand changes.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getLogger().info("Enabled");
	}
	@Override
	public void onDisable() {
		Bukkit.getLogger().info("Disabled");
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		Projectile arrow = event.getEntity();
		// Projectiles whose shooter is not a player, such as those from dispensers or mobs, are
		// skipped.
		if (arrow.getShooter() instanceof Player) {
			Player player = (Player)arrow.getShooter();
			if (particlearrows.contains(player.getName().toString())) {
				arrow.getWorld().playEffect(arrow.getLocation(), Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders lacking arrows.particle fall through without any message and still get true.
		if (label.equalsIgnoreCase("particlearrows") && sender.hasPermission("arrows.particle")) {
			if (sender instanceof Player) {
				Player p = (Player)sender;
				// Any argument at all only prints the usage lines and leaves the toggle unchanged.
				if (args.length > 0) {
					p.sendMessage(prefix + "Usage: /particlearrows (arguments)");
					p.sendMessage(prefix + "Arguments: none");
				} else {
					if (particlearrows.contains(p.getName().toString())) {
						particlearrows.remove(p.getName().toString());
						p.sendMessage(prefix + "Particle arrows toggle off.");
					} else {
						particlearrows.add(p.getName().toString());
						p.sendMessage(prefix + "Particle arrows toggle on.");
					}
				}
			} else {
				sender.sendMessage(prefix + "You do not have permission to use particle arrows!");
			}
		}
		// Returning true stops Bukkit from printing the command's usage text.
		return true;
	}
}

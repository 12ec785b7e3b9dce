/*
 * Bukkit plugin that lets players toggle one of three explosive-projectile modes with commands and
 * then blows up their projectiles on impact. The three lists of player names are the shared state:
 * onCommand writes to them and onProjectileHit reads them. onEnable must register the object as a
 * listener for impacts to be seen at all. Each toggle leaves a player's name in at most one list,
 * so each shooter gets a single explosion size.
 */
package com.zalvovik.thepigdevs.ExplosiveArrows;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public String prefix = ChatColor.YELLOW + "" + ChatColor.BOLD + ""
			+ "Arrows" + ChatColor.RED + ChatColor.BOLD + " >> "
			+ ChatColor.GOLD;

	public Logger logger = Bukkit.getLogger();
	/**
	 * Player names with each mode on. Names are compared as plain strings, so a mode follows the
	 * name rather than the player object.
	 */
	public ArrayList<String> tnt = new ArrayList<>();
	public ArrayList<String> nuke = new ArrayList<>();
	public ArrayList<String> bomb = new ArrayList<>();

	/**
	 * Clearing all three lists means no toggle survives a disable, and onEnable clears them again
	 * before any command can run.
	 */
	public void onDisable() {
		tnt.clear();
		bomb.clear();
		nuke.clear();
		this.logger.info(prefix + " by Dravelo disabled.");
	}

	public void onEnable() {
		tnt.clear();
		bomb.clear();
		nuke.clear();

		// Without this registration onProjectileHit never fires, and the toggles would change
		// nothing in the world.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.logger.info(prefix + " by Dravelo enabled.");

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The alias typed is matched case-insensitively. Each of the three branches needs a Player
		// sender and its own permission node.
		if (label.equalsIgnoreCase("nukearrows")) {
			if ((sender instanceof Player)) {
				Player p = (Player) sender;

				if (p.hasPermission("galaxiusrealms.arrows.nuke")) {
					// Only the bare command toggles. With any arguments this branch sends no
					// message and falls through to the final return.
					if (args.length == 0) {

						// For example, a player listed in tnt who runs this gets removed from tnt
						// and bomb and added to nuke. Running it again removes them from all three
						// lists.
						if (nuke.contains(p.getName().toString())) {
							tnt.remove(p.getName().toString());
							nuke.remove(p.getName().toString());
							bomb.remove(p.getName().toString());
							p.sendMessage(prefix + "NUKE arrows toggled "
									+ ChatColor.RED + "off" + ChatColor.GRAY
									+ ".");
						} else {
							tnt.remove(p.getName().toString());
							bomb.remove(p.getName().toString());

							nuke.add(p.getName().toString());
							p.sendMessage(prefix + "NUKE arrows toggled "
									+ ChatColor.RED + "on" + ChatColor.GRAY
									+ ".");
						}
						return true;
					}
				} else {
					p.sendMessage(prefix + "You cannot do that.");
				}
			} else {
				sender.sendMessage(prefix + "Player only command");
			}
		}

		if (label.equalsIgnoreCase("bombarrows")) {
			if ((sender instanceof Player)) {
				Player p = (Player) sender;

				if (p.hasPermission("galaxiusrealms.arrows.bomb")) {
					if (args.length == 0) {

						if (bomb.contains(p.getName().toString())) {
							tnt.remove(p.getName().toString());
							nuke.remove(p.getName().toString());
							bomb.remove(p.getName().toString());

							p.sendMessage(prefix + "Bomb arrows toggled "
									+ ChatColor.RED + "off" + ChatColor.GRAY
									+ ".");
						} else {
							tnt.remove(p.getName().toString());
							nuke.remove(p.getName().toString());
							bomb.add(p.getName().toString());
							p.sendMessage(prefix + "Bomb arrows toggled "
									+ ChatColor.RED + "on" + ChatColor.GRAY
									+ ".");
						}
						return true;
					}
				} else {
					p.sendMessage(prefix + "You cannot do that.");
				}
			} else {
				sender.sendMessage(prefix + "Player only command");
			}
		}

		if (label.equalsIgnoreCase("tntarrows")) {
			if ((sender instanceof Player)) {
				Player p = (Player) sender;

				if (p.hasPermission("galaxiusrealms.arrows.tnt")) {
					if (args.length == 0) {

						if (tnt.contains(p.getName().toString())) {
							tnt.remove(p.getName().toString());
							nuke.remove(p.getName().toString());
							bomb.remove(p.getName().toString());
							p.sendMessage(prefix + "TNT arrows toggled "
									+ ChatColor.RED + "off" + ChatColor.GRAY
									+ ".");
						} else {
							nuke.remove(p.getName().toString());
							bomb.remove(p.getName().toString());
							tnt.add(p.getName().toString());
							p.sendMessage(prefix + "TNT arrows toggled "
									+ ChatColor.RED + "on" + ChatColor.GRAY
									+ ".");
						}
						return true;
					}
				} else {
					p.sendMessage(prefix + "You cannot do that.");
				}
			} else {
				sender.sendMessage(prefix + "Player only command");
			}
		}

		// Returning true on every path means Bukkit never prints the command's usage text, even
		// when nothing was done.
		return true;
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		Projectile entity = event.getEntity();
		// Any projectile a player shoots qualifies, not only arrows. The shooter's name is checked
		// against tnt, then bomb, then nuke, and only the first match explodes.
		if ((entity.getShooter() instanceof Player)) {
			LivingEntity shooter = (LivingEntity) entity.getShooter();

			if (tnt.contains(shooter.getName())) {
				entity.getWorld().playEffect(entity.getLocation(),
						Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
				// The power is 1.2 here, 2.5 for bomb and 10.5 for nuke. Removing the projectile
				// afterwards keeps it from staying at the impact point.
				entity.getWorld().createExplosion(entity.getLocation(), 1.2F);
				entity.remove();
			} else if (bomb.contains(shooter.getName())) {
				entity.getWorld().playEffect(entity.getLocation(),
						Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
				entity.getWorld().createExplosion(entity.getLocation(), 2.5F);
				entity.remove();
			} else if (nuke.contains(shooter.getName())) {
				entity.getWorld().playEffect(entity.getLocation(),
						Effect.STEP_SOUND, Material.DIAMOND_BLOCK);
				entity.getWorld().createExplosion(entity.getLocation(), 10.5F);
				entity.remove();
			}
		}
	}
}

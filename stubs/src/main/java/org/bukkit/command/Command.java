// Stands in for the Bukkit API's org.bukkit.command.Command.
package org.bukkit.command;

public abstract class Command {
}

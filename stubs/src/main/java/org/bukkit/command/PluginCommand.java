/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.command;

/** A command that plugin.yml declares; the plug-in sets its executor. */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// There is no permission check, unlike Bukkit.
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}

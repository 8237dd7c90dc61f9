/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}

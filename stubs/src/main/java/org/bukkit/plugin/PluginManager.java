/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}

/* Stand-in of the Vault economy API, with only the members the plug-in and the stand-in server use. */
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	boolean has(OfflinePlayer player, double amount);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
}

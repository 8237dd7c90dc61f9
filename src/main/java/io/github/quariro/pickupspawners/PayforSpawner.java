package io.github.quariro.pickupspawners;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

/**
 * Charges players for shop spawners through the Vault economy found on enable.
 */
public class PayforSpawner {

	private Economy economy;

	public PayforSpawner(Economy economy) {
		this.economy = economy;
	}

	/* Purpose:	Take the cost of a spawner from the player's balance
	 * Parameters: player	-	the buyer
	 * 				cost	-	the spawner's cost
	 * Returns:	boolean		-	True if the money was taken
	 * 							False if the balance is short, and nothing is taken
	*/
	public boolean pay(Player player, int cost) {
		// A short balance is refused here, so no withdrawal is tried for it.
		if (!economy.has(player, cost)) {
			return false;
		}
		// This can still be false if the economy rejects the withdrawal after has() passed.
		return economy.withdrawPlayer(player, cost).transactionSuccess();
	}
}

/* Stand-in for an economy plug-in behind Vault: every balance starts at 0 and only deposit fills it. */
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public void deposit(String name, double amount) {
		balances.put(name, getBalance(name) + amount);
	}

	public double getBalance(String name) {
		Double balance = balances.get(name);
		return balance == null ? 0 : balance;
	}

	@Override
	public boolean has(OfflinePlayer player, double amount) {
		return getBalance(player.getName()) >= amount;
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		if (!has(player, amount)) {
			return new EconomyResponse(0, getBalance(player.getName()), ResponseType.FAILURE, "Insufficient funds");
		}
		deposit(player.getName(), -amount);
		return new EconomyResponse(amount, getBalance(player.getName()), ResponseType.SUCCESS, null);
	}
}

/*
 * Covers the spawner shop: opening it with /pickupspawners gui, heads built from head_urls.yml,
 * and clicks that hand out spawners. Without an economy the spawner is free; with a registered
 * Economy it is sold, and refused when the balance or inventory space falls short. The shop is
 * also checked to stay closed when gui_shop is off.
 */
package io.github.quariro.pickupspawners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import standin.StandInEconomy;
import standin.StandInItemMeta;
import standin.StandInPlayer;

public class ShopTest extends PluginTest {

	private StandInPlayer openShop() {
		StandInPlayer steve = server.addPlayer("Steve", world, "pickupspawners.gui");
		server.runCommand(steve, "pickupspawners gui");
		return steve;
	}

	/** Registers an economy before the plug-in is enabled, and gives Steve a balance. */
	private StandInEconomy enableWithEconomy(double balance) throws Exception {
		StandInEconomy economy = new StandInEconomy();
		economy.deposit("Steve", balance);
		// The economy must be registered before enable, because setupEconomy looks it up only once
		// during startup.
		server.register(Economy.class, economy);
		enable();
		return economy;
	}

	@Test
	public void shopShowsHeadsAndGivesTheClickedSpawnerFreeWithoutAnEconomy() throws Exception {
		// The edited Bat URL is written before enable and must appear in the head's texture; the
		// remaining mobs still fill the shop.
		Files.write(new File(folder.getRoot(), "head_urls.yml").toPath(), "Bat: http://textures.test/edited\n".getBytes("UTF-8"));
		enable();
		StandInPlayer steve = openShop();
		Inventory shop = steve.topInventory;
		// The leading section sign followed by 6 is the colour code that ChatColor.GOLD puts
		// before the title.
		assertEquals("\u00A76Spawner Shop", shop.getTitle());
		ItemStack bat = shop.getItem(0);
		assertEquals(Material.SKULL_ITEM, bat.getType());
		// Damage value 3 selects the player-head variant of SKULL_ITEM.
		assertEquals(3, bat.getDurability());
		assertEquals("Bat", bat.getItemMeta().getDisplayName());
		String tag = ((StandInItemMeta) bat.getItemMeta()).tag;
		// This pulls the Base64 Value out of the item's NBT tag and decodes it, so the URL check
		// sees the texture JSON.
		String value = tag.replaceAll(".*Value:\"([^\"]*)\".*", "$1");
		assertTrue(new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8).contains("\"http://textures.test/edited\""));
		// The TreeMap sorts mob names, so Bat fills slot 0 and Zombie the last slot, 35, with all
		// 36 mobs filling all 36 slots.
		assertEquals("Zombie", shop.getItem(35).getItemMeta().getDisplayName());

		assertTrue(server.click(steve, shop, 0).isCancelled());
		assertEquals("You just received a Bat spawner!", lastMessage(steve));
		assertPlaces(EntityType.BAT, steve.inventory.getItem(0));
		assertEquals(bat, shop.getItem(0));
		assertTrue(server.click(steve, steve.inventory, 0).isCancelled());
		assertTrue(steve.inventory.getItem(0) != null);
	}

	@Test
	public void withAnEconomyTheSpawnerIsSoldForItsCost() throws Exception {
		StandInEconomy economy = enableWithEconomy(1500);
		StandInPlayer steve = openShop();
		server.click(steve, steve.topInventory, 0);
		assertEquals("You just bought a Bat spawner!", lastMessage(steve));
		// A balance going from 1500 to 500 shows the Bat costs 1000.
		assertEquals(500, economy.getBalance("Steve"), 0);
		assertPlaces(EntityType.BAT, steve.inventory.getItem(0));

		server.click(steve, steve.topInventory, 0);
		// The remaining 500 is below the 1000 cost, so the purchase is refused, nothing is
		// withdrawn, and slot 1 stays empty.
		assertEquals("You don't have enough money for this!", lastMessage(steve));
		assertEquals(500, economy.getBalance("Steve"), 0);
		assertNull(steve.inventory.getItem(1));
	}

	@Test
	public void aFullInventoryIsRefusedBeforeAnyPayment() throws Exception {
		StandInEconomy economy = enableWithEconomy(1500);
		StandInPlayer steve = openShop();
		for (int slot = 0; slot < 36; slot++) {
			steve.inventory.setItem(slot, new ItemStack(Material.DIAMOND_PICKAXE));
		}
		// The full-inventory check runs before payment, so the balance stays at 1500.
		server.click(steve, steve.topInventory, 0);
		assertEquals("You must have at least one empty inventory slot!", lastMessage(steve));
		assertEquals(1500, economy.getBalance("Steve"), 0);
	}

	@Test
	public void noShopOpensWhenGuiShopIsOff() throws Exception {
		enable();
		// setConfig reloads after enable, so the shop is already disabled when the command runs.
		setConfig("gui_shop", false);
		StandInPlayer steve = openShop();
		assertEquals("The spawner shop is disabled!", lastMessage(steve));
		// This title is the player's own inventory, showing that no shop was opened.
		assertEquals("container.crafting", steve.topInventory.getTitle());
	}
}

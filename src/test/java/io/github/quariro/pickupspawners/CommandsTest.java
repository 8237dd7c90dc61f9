/*
 * Runs /pickupspawners end to end as a player holding the get, give and reload permissions. Each
 * case checks the last chat line with colour codes stripped and, for gives, that the received item
 * really places the right mob. It covers get, give and reload, plus every refusal path: an unknown
 * type, an offline player, a full inventory, a missing permission and bad usage.
 */
package io.github.quariro.pickupspawners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInPlayer;

public class CommandsTest extends PluginTest {

	private StandInPlayer admin;

	@Before
	public void enablePlugin() throws Exception {
		enable();
		// Admin lacks pickupspawners.gui, so the shop sub-command is left to ShopTest.
		admin = server.addPlayer("Admin", world, "pickupspawners.get", "pickupspawners.give", "pickupspawners.reload");
	}

	@Test
	public void getGivesTheSenderASpawnerOfTheType() {
		server.runCommand(admin, "pickupspawners get cavespider");
		assertEquals("You just received a CaveSpider spawner!", lastMessage(admin));
		// The spawner lands in slot 0 because that is the first empty slot of a fresh inventory.
		assertPlaces(EntityType.CAVE_SPIDER, admin.inventory.getItem(0));
	}

	@Test
	public void giveHandsTheNamedPlayerASpawner() {
		StandInPlayer alex = server.addPlayer("Alex", world);
		// The player name must match exactly, while the type is case-insensitive: "Blaze" resolves
		// to BLAZE.
		server.runCommand(admin, "pickupspawners give Alex Blaze");
		assertEquals("Gave Alex a spawner!", lastMessage(admin));
		// The receiver gets its message from giveSpawner; the sender's confirmation is sent only
		// after giveSpawner reports success.
		assertEquals("You just received a Blaze spawner!", lastMessage(alex));
		assertPlaces(EntityType.BLAZE, alex.inventory.getItem(0));
	}

	@Test
	public void reloadReadsTheFileButKeepsNaturalPickupOnAndProtectionOff() throws Exception {
		// The values are written to config.yml before reloading, so the reload must read them from
		// disk; the test expects the chance to change while protection stays off and natural
		// pickup stays on.
		plugin.getConfig().set("explosion_chance", 7);
		plugin.getConfig().set("spawner_protection", true);
		plugin.getConfig().set("pickup_natural_spawners", false);
		plugin.getConfig().save(new File(folder.getRoot(), "config.yml"));
		server.runCommand(admin, "pickupspawners reload");
		assertEquals("[PickUpSpawners] Config file successfully reloaded!", lastMessage(admin));
		assertEquals(7, plugin.getConfigClass().getExplosionDropChance());
		assertFalse(plugin.getConfigClass().isSpawnerProtection());
		assertTrue(plugin.getConfigClass().isPickupNatural());
	}

	@Test
	public void refusedCommandsGiveNothingAndSayWhy() {
		// "dragon" upper-cases to DRAGON, which no constant matches, because the dragon's constant
		// is ENDERDRAGON.
		server.runCommand(admin, "pickupspawners get dragon");
		assertEquals("dragon is not a spawner type!", lastMessage(admin));
		server.runCommand(admin, "pickupspawners give Nobody pig");
		assertEquals("Nobody is not online!", lastMessage(admin));
		// Filling all 36 slots makes firstEmpty return -1, which triggers the refusal.
		for (int slot = 0; slot < 36; slot++) {
			admin.inventory.setItem(slot, new ItemStack(Material.DIAMOND_PICKAXE));
		}
		server.runCommand(admin, "pickupspawners get pig");
		assertEquals("Admin must have at least one empty inventory slot!", lastMessage(admin));

		StandInPlayer alex = server.addPlayer("Alex", world);
		// Alex holds no permissions, so each branch stops at checkPermission and nothing is given.
		for (String line : Arrays.asList("pickupspawners get pig", "pickupspawners give Alex pig", "pickupspawners reload")) {
			server.runCommand(alex, line);
			assertEquals("You dont have permission to use this command!", lastMessage(alex));
		}
		assertNull(alex.inventory.getItem(0));
		// With no arguments no branch matches, and the usage line echoes the typed label.
		server.runCommand(alex, "pickupspawners");
		assertEquals("Usage: /pickupspawners get <type> | give <player> <type> | reload | gui", lastMessage(alex));
	}
}

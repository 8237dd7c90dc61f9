package io.github.quariro.pickupspawners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInBlock;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/** A stand-in server with one world, into which each test loads the plug-in as the server does. */
public abstract class PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	protected StandInWorld world;
	protected PickUpSpawners plugin;

	@Before
	public void startServer() {
		server = new StandInServer();
		world = server.addWorld("world");
	}

	/** Loads the plug-in from its plugin.yml in the built classes and enables it. */
	protected PickUpSpawners enable() throws Exception {
		// Reads plugin.yml from target/classes, so the main classes must be built first. The data
		// folder is temporary, so each test starts with no logs.
		plugin = (PickUpSpawners) server.loadPlugin(new File("target/classes"), folder.getRoot());
		plugin.onEnable();
		return plugin;
	}

	/** Edits config.yml as an admin would, then reloads it. */
	protected void setConfig(String key, Object value) throws IOException {
		plugin.getConfig().set(key, value);
		plugin.getConfig().save(new File(folder.getRoot(), "config.yml"));
		// Saving before reload makes ConfigClass read the edited file, as an admin's reload would.
		plugin.getConfigClass().reload();
	}

	protected StandInPlayer silkTouchPlayer(String name, String... permissions) {
		StandInPlayer player = server.addPlayer(name, world, permissions);
		player.itemInHand = new ItemStack(Material.DIAMOND_PICKAXE);
		player.itemInHand.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		return player;
	}

	protected StandInBlock spawner(int x, EntityType type) {
		StandInBlock block = world.getBlockAt(x, 64, 0);
		block.setType(Material.MOB_SPAWNER);
		block.setSpawnedType(type);
		return block;
	}

	/** The item is a spawner item that places the given mob. */
	protected void assertPlaces(EntityType type, ItemStack item) {
		// Each call adds a "Placer" player and places at 100,64,100, away from the blocks at x 0
		// to 3 that the tests use.
		StandInPlayer placer = server.addPlayer("Placer", world, "pickupspawners.place");
		StandInBlock block = world.getBlockAt(100, 64, 100);
		assertEquals(Material.MOB_SPAWNER, item.getType());
		assertTrue(!server.placeBlock(placer, block, item).isCancelled());
		assertEquals(type, block.getSpawnedType());
	}

	protected static String lastMessage(StandInPlayer player) {
		// Strips each section sign and the character after it, which removes colour codes. Gives
		// null when no message was sent.
		return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).replaceAll("\u00A7.", "");
	}
}

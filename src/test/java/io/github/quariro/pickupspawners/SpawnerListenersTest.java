/*
 * Drives the break, place and explode listeners on the test server. A silk-touch pickup must drop
 * an item that places the same mob and give no experience. Each refusal must cancel the event,
 * explain why, leave the spawner in place and drop nothing. The checks cover permission, the
 * enabled-world list, silk touch, creative mode, owner protection, the placed-spawner log and
 * explosion drops. They also cover the older events.block.SpawnerBreak handler's bookkeeping in
 * the data log.
 */
package io.github.quariro.pickupspawners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInBlock;
import standin.StandInPlayer;

public class SpawnerListenersTest extends PluginTest {

	@Before
	public void enablePlugin() throws Exception {
		enable();
	}

	/**
	 * world.drops collects items across the whole test, so the empty check assumes every earlier
	 * pickup removed its drop, as pickUp does.
	 */
	private void assertRefused(StandInPlayer player, StandInBlock block, String message) {
		assertTrue(server.breakBlock(player, block).isCancelled());
		assertEquals(message, lastMessage(player));
		assertEquals(Material.MOB_SPAWNER, block.getType());
		assertTrue(world.drops.isEmpty());
	}

	private ItemStack pickUp(StandInPlayer player, StandInBlock block) {
		BlockBreakEvent event = server.breakBlock(player, block);
		assertFalse(event.isCancelled());
		// A broken spawner normally drops experience; pickup must set it to 0.
		assertEquals(0, event.getExpToDrop());
		assertEquals(Material.AIR, block.getType());
		// The drop is removed here so a later assertRefused in the same test still sees an empty
		// drop list.
		return world.drops.remove(world.drops.size() - 1);
	}

	@Test
	public void pickedUpSpawnerDropsItemThatPlacesTheSameMob() {
		StandInPlayer steve = silkTouchPlayer("Steve", "pickupspawners.pickup");
		ItemStack drop = pickUp(steve, spawner(0, EntityType.CAVE_SPIDER));
		assertEquals("CaveSpider", PickUpSpawnersUtil.getSpawnerDisplayName(drop));
		assertPlaces(EntityType.CAVE_SPIDER, drop);
	}

	@Test
	public void pickUpIsRefusedWithoutPermissionWorldOrSilkTouchUnlessAllowed() throws Exception {
		StandInBlock block = spawner(0, EntityType.BLAZE);
		// NoPerm holds a silk-touch pick but lacks pickupspawners.pickup, so the permission check
		// refuses first; BareHands then passes that check and fails on silk touch.
		assertRefused(silkTouchPlayer("NoPerm"), block, "You dont have permission to pick up spawners!");
		StandInPlayer bareHands = server.addPlayer("BareHands", world, "pickupspawners.pickup");
		assertRefused(bareHands, block, "You must have a silktouch enchanted tool to pick this up!");
		// The enabled-world list now holds only world_nether, so pickup in "world" is refused.
		setConfig("enabled_pickup_in_worlds", Arrays.asList("world_nether"));
		StandInPlayer elsewhere = silkTouchPlayer("Elsewhere", "pickupspawners.pickup");
		assertRefused(elsewhere, block, "You can't pick up spawners in this world!");

		// Permissions added mid-test take effect on the next break: allworlds skips the world
		// list, and nosilk skips the silk-touch check.
		elsewhere.permissions.add("pickupspawners.allworlds");
		pickUp(elsewhere, spawner(1, EntityType.BLAZE));
		bareHands.permissions.add("pickupspawners.allworlds");
		bareHands.permissions.add("pickupspawners.nosilk");
		pickUp(bareHands, spawner(2, EntityType.BLAZE));

		StandInPlayer creative = silkTouchPlayer("Creative", "pickupspawners.pickup");
		creative.gameMode = GameMode.CREATIVE;
		// In creative mode the break goes through but drops no item.
		assertFalse(server.breakBlock(creative, spawner(3, EntityType.BLAZE)).isCancelled());
		assertTrue(world.drops.isEmpty());
	}

	@Test
	public void protectedSpawnersArePickedUpOnlyByTheirOwnerOrABypasser() throws Exception {
		setConfig("spawner_protection", true);
		StandInPlayer steve = silkTouchPlayer("Steve", "pickupspawners.pickup", "pickupspawners.place");
		StandInBlock first = world.getBlockAt(0, 64, 0), second = world.getBlockAt(1, 64, 0);
		server.placeBlock(steve, first, PickUpSpawnersUtil.createSpawner("Pig"));
		server.placeBlock(steve, second, PickUpSpawnersUtil.createSpawner("Pig"));
		// Each placement appends its "world,x,y,z" string to the placer's list, in the order
		// placed.
		assertEquals(Arrays.asList("world,0,64,0", "world,1,64,0"), plugin.getProtectionFile().loadSpawnerInfo("Steve"));

		assertRefused(silkTouchPlayer("Alex", "pickupspawners.pickup"), first, "This spawner doesn't belong to you!");
		pickUp(steve, first);
		// A successful pickup removes that location from the owner's list and leaves the other.
		assertEquals(Arrays.asList("world,1,64,0"), plugin.getProtectionFile().loadSpawnerInfo("Steve"));
		// bypassprotection lets a non-owner pick up Steve's second spawner.
		pickUp(silkTouchPlayer("Admin", "pickupspawners.pickup", "pickupspawners.bypassprotection"), second);
	}

	@Test
	public void olderBreakHandlerTakesTheBrokenSpawnerOffItsOwnersList() throws Exception {
		setConfig("spawner_protection", true);
		StandInPlayer steve = silkTouchPlayer("Steve", "pickupspawners.pickup");
		StandInBlock block = spawner(0, EntityType.PIG);
		spawner(1, EntityType.PIG);
		// The older handler keeps owners under "<name> spawners" in the data log, so breaking the
		// spawner at x=0 leaves only x=1.
		plugin.getDataFile().saveSpawnerInfo("Steve", new ArrayList<String>(Arrays.asList("world,0,64,0", "world,1,64,0")));
		new io.github.quariro.pickupspawners.events.block.SpawnerBreak(plugin).onBlockBreak(new BlockBreakEvent(block, steve));
		assertEquals(Arrays.asList("world,1,64,0"), plugin.dataLog.getStringList("Steve spawners"));
	}

	@Test
	public void withoutNaturalPickupOnlyPlacedSpawnersArePickedUp() throws Exception {
		setConfig("pickup_natural_spawners", false);
		StandInPlayer steve = silkTouchPlayer("Steve", "pickupspawners.pickup", "pickupspawners.place");
		// A spawner set directly was never placed by a player, so it is missing from the placed
		// log and counts as natural.
		assertRefused(steve, spawner(0, EntityType.ZOMBIE), "You can't pick up natural spawners!");

		StandInBlock placed = world.getBlockAt(1, 64, 0);
		server.placeBlock(steve, placed, PickUpSpawnersUtil.createSpawner("Zombie"));
		assertTrue(plugin.getPlacedFile().spawnerWasPlaced("world,1,64,0"));
		pickUp(steve, placed);
		assertFalse(plugin.getPlacedFile().spawnerWasPlaced("world,1,64,0"));
	}

	@Test
	public void placingIsRefusedWithoutPermissionOrInAWorldNotEnabled() {
		StandInPlayer noPerm = server.addPlayer("NoPerm", world);
		StandInBlock block = world.getBlockAt(0, 64, 0);
		assertTrue(server.placeBlock(noPerm, block, PickUpSpawnersUtil.createSpawner("Pig")).isCancelled());
		assertEquals("You dont have permission to place spawners!", lastMessage(noPerm));
		StandInPlayer elsewhere = server.addPlayer("Elsewhere", server.addWorld("other"), "pickupspawners.place");
		// Both refusals cancel the placement, so the block is still AIR at the end.
		assertTrue(server.placeBlock(elsewhere, block, PickUpSpawnersUtil.createSpawner("Pig")).isCancelled());
		assertEquals("You can't place spawners in this world!", lastMessage(elsewhere));
		assertEquals(Material.AIR, block.getType());
	}

	@Test
	public void explodedSpawnersDropWhenTheRollIsAtMostTheChance() throws Exception {
		// A chance of 100 makes the drop certain; the later chance of -1 is expected to drop
		// nothing.
		plugin.getConfigClass().setExplosionDropChance(100);
		server.explode(Collections.<Block>singletonList(spawner(0, EntityType.WITCH)));
		assertEquals(1, world.drops.size());
		assertPlaces(EntityType.WITCH, world.drops.get(0));

		plugin.getConfigClass().setExplosionDropChance(-1);
		server.explode(Collections.<Block>singletonList(spawner(1, EntityType.WITCH)));
		setConfig("explosion_drop", false);
		// setConfig reloads the chance from config.yml, so it is raised to 100 again to show that
		// explosion_drop alone stops the drop, leaving the drop count at 1.
		plugin.getConfigClass().setExplosionDropChance(100);
		server.explode(Collections.<Block>singletonList(spawner(2, EntityType.WITCH)));
		assertEquals(1, world.drops.size());
	}
}

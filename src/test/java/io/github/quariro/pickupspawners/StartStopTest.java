/*
 * Enables the plug-in over a data folder that already holds an edited head_urls.yml, then checks
 * what enabling produced: config.yml created, "world" among the pickup worlds, the edited Bat URL
 * kept while missing keys such as WitherSkeleton are added to the file, the four listener classes
 * and the command executor registered, and the economy flag false. It then stores a protection
 * entry and a placed entry, disables, enables again and checks that both entries were read back.
 */
package io.github.quariro.pickupspawners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.github.quariro.pickupspawners.commands.Commands;
import io.github.quariro.pickupspawners.listeners.InteractGUI;
import io.github.quariro.pickupspawners.listeners.OnExplode;
import io.github.quariro.pickupspawners.listeners.SpawnerBreak;
import io.github.quariro.pickupspawners.listeners.SpawnerPlace;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.junit.Test;

public class StartStopTest extends PluginTest {

	@Test
	public void enableLoadsAndRegistersAndDisableWritesLogsThatTheNextEnableReads() throws Exception {
		File data = folder.getRoot();
		Files.write(new File(data, "head_urls.yml").toPath(), "Bat: http://textures.test/edited\n".getBytes("UTF-8"));
		enable();

		assertTrue(new File(data, "config.yml").exists());
		assertTrue(plugin.getConfigClass().getWorldsPickupEnabledIn().contains("world"));
		assertEquals("http://textures.test/edited", plugin.getHeadURLs().getLoadedURLS().get("Bat"));
		YamlConfiguration urls = YamlConfiguration.loadConfiguration(new File(data, "head_urls.yml"));
		assertEquals("http://textures.test/edited", urls.getString("Bat"));
		assertTrue(urls.contains("WitherSkeleton"));
		Set<Class<?>> listeners = new HashSet<Class<?>>();
		for (Listener listener : server.getListeners()) {
			listeners.add(listener.getClass());
		}
		// Compares sets of classes, so this proves which listener types are registered but would
		// not catch one type registered twice.
		assertEquals(new HashSet<Class<?>>(Arrays.asList(SpawnerBreak.class, SpawnerPlace.class, OnExplode.class, InteractGUI.class)), listeners);
		assertTrue(server.getCommand("pickupspawners").getExecutor() instanceof Commands);
		assertFalse(plugin.economyEnabled);

		spawner(1, EntityType.PIG);
		plugin.getProtectionFile().saveSpawnerInfo("Steve", new ArrayList<String>(Arrays.asList("world,1,64,0")));
		plugin.getPlacedFile().saveSpawnerInfo(new ArrayList<String>(Arrays.asList("world,1,64,0")));
		// The second enable() can only pass the two checks below if onDisable wrote both files,
		// keyed by the same "world,1,64,0" string used when saving.
		plugin.onDisable();
		enable();
		assertTrue(plugin.getProtectionFile().playerOwnsSpawner("Steve", "world,1,64,0"));
		assertTrue(plugin.getPlacedFile().spawnerWasPlaced("world,1,64,0"));
	}
}

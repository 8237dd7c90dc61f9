/* Stand-in for a Minecraft server (none can be had here): loads a plug-in from its plugin.yml and plays the host's part. */
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.UnsafeValues;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, UnsafeValues, ItemFactory {

	private static final class Handler {
		final Listener listener;
		final Method method;
		final EventHandler info;

		Handler(Listener listener, Method method, EventHandler info) {
			this.listener = listener;
			this.method = method;
			this.info = info;
		}
	}

	private final Map<String, StandInWorld> worlds = new HashMap<String, StandInWorld>();
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Random random = new Random();

	public StandInServer() {
		Bukkit.setServer(this);
	}

	public StandInWorld addWorld(String name) {
		StandInWorld world = new StandInWorld(name);
		worlds.put(name, world);
		return world;
	}

	public StandInPlayer addPlayer(String name, World world, String... permissions) {
		StandInPlayer player = new StandInPlayer(name, world, permissions);
		players.put(name, player);
		return player;
	}

	/** Loads the plug-in of a jar or class folder: plugin.yml names its main class and commands. */
	public JavaPlugin loadPlugin(File file, File dataFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for (Object name : declared == null ? new ArrayList<Object>() : declared.keySet()) {
			// Aliases from plugin.yml are not registered here, though Bukkit registers them.
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, dataFolder, commands);
		return plugin;
	}

	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}

	/** The listeners registered so far, each once. */
	public Set<Listener> getListeners() {
		Set<Listener> listeners = new LinkedHashSet<Listener>();
		for (Handler handler : handlers) {
			listeners.add(handler.listener);
		}
		return listeners;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	// The host's actions

	/** A player breaks a block: the event, then air unless a handler cancelled it. */
	public BlockBreakEvent breakBlock(Player player, StandInBlock block) {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		if (block.getType() == Material.MOB_SPAWNER) {
			event.setExpToDrop(15 + random.nextInt(29));
		}
		callEvent(event);
		if (!event.isCancelled()) {
			// No items drop here, unlike a server's block break.
			block.setType(Material.AIR);
		}
		return event;
	}

	/** A player places an item: the block is set, then the event, undone when cancelled. */
	public BlockPlaceEvent placeBlock(Player player, StandInBlock block, ItemStack item) {
		Material before = block.getType();
		// The item stays in the player's hand, where a server would use it up.
		block.setType(item.getType());
		BlockPlaceEvent event = new BlockPlaceEvent(block, player, item);
		callEvent(event);
		if (event.isCancelled()) {
			block.setType(before);
		}
		return event;
	}

	/** An explosion: the event, then every block in its list turns to air. */
	public void explode(List<Block> blocks) {
		callEvent(new EntityExplodeEvent(blocks));
		// Cancellation is ignored here, while a server destroys nothing when the event is
		// cancelled.
		for (Block block : blocks) {
			((StandInBlock) block).setType(Material.AIR);
		}
	}

	/** A click on a slot of an inventory (null: outside the view); uncancelled, it picks up the item. */
	public InventoryClickEvent click(StandInPlayer player, Inventory clicked, int slot) {
		ItemStack current = clicked == null ? null : clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, player.topInventory, clicked, current,
				current == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL);
		callEvent(event);
		if (!event.isCancelled() && current != null) {
			// The item vanishes here instead of going to the cursor.
			clicked.setItem(slot, null);
		}
		return event;
	}

	/** A command line as typed after the slash. */
	public boolean runCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// PluginManager

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, while Bukkit also registers the listener class's own
		// non-public handlers.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler info = method.getAnnotation(EventHandler.class);
			if (info != null && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(listener, method, info));
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Handler handler : new ArrayList<Handler>(handlers)) {
				if (handler.info.priority() != priority || !handler.method.getParameterTypes()[0].isInstance(event)
						|| handler.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
					continue;
				}
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	// ServicesManager

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(service.cast(provider));
	}

	// UnsafeValues and ItemFactory

	/** The arguments become the item's whole tag, which drops its name and lore as on a real server. */
	@Override
	public ItemStack modifyItemStack(ItemStack stack, String arguments) {
		StandInItemMeta meta = new StandInItemMeta();
		meta.tag = arguments;
		stack.setItemMeta(meta);
		return stack;
	}

	@Override
	public ItemMeta getItemMeta(Material material) {
		// AIR also gets a meta here, where CraftBukkit's factory gives null.
		return new StandInItemMeta();
	}

	// Server

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public UnsafeValues getUnsafe() {
		return this;
	}

	@Override
	public ItemFactory getItemFactory() {
		return this;
	}

	@Override
	public Player getPlayerExact(String name) {
		// Names must match in case here, while CraftBukkit ignores case.
		return players.get(name);
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is taken here, while Bukkit throws unless the size is a multiple of 9.
		return new StandInInventory(title, size);
	}
}

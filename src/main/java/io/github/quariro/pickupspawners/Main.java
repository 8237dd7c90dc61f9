package io.github.quariro.pickupspawners;

import io.github.quariro.pickupspawners.commands.Commands;
import io.github.quariro.pickupspawners.commands.GetCommand;
import io.github.quariro.pickupspawners.commands.GiveCommand;
import io.github.quariro.pickupspawners.commands.ReloadCommand;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; builds the listener, config wrapper and command handlers once on enable and
 * exposes them through getters for the command executor and other components.
 */
public class Main extends JavaPlugin {

    private ListenerClass listenerClass;
    private ConfigClass config;
    private GetCommand getCommand;
    private ReloadCommand reloadCommand;
    private GiveCommand giveCommand;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists, so ConfigClass built afterwards
        // reads a file that is present.
        saveDefaultConfig();
        startPlugin();
    }

    private void startPlugin() {
        listenerClass = new ListenerClass(this);
        config = new ConfigClass(this);
        getCommand = new GetCommand();
        reloadCommand = new ReloadCommand(this);
        giveCommand = new GiveCommand();
        registerEvents(this, listenerClass);
        // Throws NullPointerException if "pickupspawners" is not declared in plugin.yml, because
        // getCommand then returns null.
        getCommand("pickupspawners").setExecutor(new Commands(this));
    }

    /**
     * Registers each listener with the server's plugin manager under the given plugin; an empty
     * argument list registers nothing.
     */
    public static void registerEvents(Plugin plugin, Listener... listeners) {
        for(Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    public ConfigClass getConfigClass() {
        return config;
    }

    public ListenerClass getListenerClass() {
        return listenerClass;
    }

    public GetCommand getGetCommand() {
        return getCommand;
    }

    public ReloadCommand getReloadCommand() {
        return reloadCommand;
    }

    public GiveCommand getGiveCommand() {
        return giveCommand;
    }
}

/*
 * On enable, this class saves the default config, loads four YAML logs from the data folder, and
 * builds the config wrapper, file helpers and command handlers. It then looks up a Vault economy,
 * registers four listeners and attaches the command executor. Other components reach these shared
 * objects through the getters. Only the protection and placed-spawner logs are written back on
 * disable, and the head URL log is written through saveURLLog. The order of steps matters: every
 * object a getter returns is set before any listener or the executor is registered.
 */
package io.github.quariro.pickupspawners;

import io.github.quariro.pickupspawners.commands.Commands;
import io.github.quariro.pickupspawners.commands.GetCommand;
import io.github.quariro.pickupspawners.commands.GiveCommand;
import io.github.quariro.pickupspawners.commands.ReloadCommand;
import io.github.quariro.pickupspawners.files.BlockProtectionFile;
import io.github.quariro.pickupspawners.files.ConfigClass;
import io.github.quariro.pickupspawners.files.DataFile;
import io.github.quariro.pickupspawners.files.HeadURLs;
import io.github.quariro.pickupspawners.files.PlacedSpawnersLog;
import io.github.quariro.pickupspawners.listeners.InteractGUI;
import io.github.quariro.pickupspawners.listeners.OnExplode;
import io.github.quariro.pickupspawners.listeners.SpawnerBreak;
import io.github.quariro.pickupspawners.listeners.SpawnerPlace;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; builds the listeners, config wrapper, log files and command handlers once on
 * enable and exposes them through getters for the command executor and other components.
 */
public class PickUpSpawners extends JavaPlugin {

    /** YAML logs in the data folder, loaded on enable. */
    public FileConfiguration protectionLog, placedSpawnerLog, headURLLog, dataLog;
    /** True when a Vault economy was found on enable, so the shop charges for spawners. */
    public boolean economyEnabled;
    private ConfigClass config;
    private GetCommand getCommand;
    private ReloadCommand reloadCommand;
    private GiveCommand giveCommand;
    private BlockProtectionFile protectionFile;
    private PlacedSpawnersLog placedFile;
    private DataFile dataFile;
    private HeadURLs headURLs;
    /**
     * Stays null when no economy is found, so callers must check economyEnabled before using
     * getPayforSpawner.
     */
    private PayforSpawner payforSpawner;

    @Override
    public void onEnable() {
        // saveDefaultConfig copies the bundled config.yml only when no file exists yet, so an
        // admin's edits survive restarts.
        saveDefaultConfig();
        startPlugin();
    }

    @Override
    public void onDisable() {
        // saveLog catches and prints an IOException, so a failed write of the first log does not
        // stop the second from being saved.
        saveLog(protectionLog, "protection_log.yml");
        saveLog(placedSpawnerLog, "placed_spawners.yml");
    }

    private void startPlugin() {
        // A missing file yields an empty configuration rather than an error, so a first start with
        // an empty data folder works.
        protectionLog = loadLog("protection_log.yml");
        placedSpawnerLog = loadLog("placed_spawners.yml");
        headURLLog = loadLog("head_urls.yml");
        dataLog = loadLog("data.yml");
        config = new ConfigClass(this);
        // HeadURLs seeds and saves the head URL log, so that log must be loaded first.
        headURLs = new HeadURLs(this);
        protectionFile = new BlockProtectionFile(this);
        placedFile = new PlacedSpawnersLog(this);
        dataFile = new DataFile(this);
        getCommand = new GetCommand();
        reloadCommand = new ReloadCommand(this);
        giveCommand = new GiveCommand();
        // The economy is settled before the listeners are registered, so economyEnabled and
        // payforSpawner already hold their final values when the first shop click arrives.
        setupEconomy();
        registerEvents(this, new SpawnerBreak(this), new SpawnerPlace(this), new OnExplode(this), new InteractGUI(this));
        // This relies on plugin.yml declaring the command, because getCommand returns null for an
        // undeclared name.
        getCommand("pickupspawners").setExecutor(new Commands(this));
    }

    /** Looks up a Vault economy; without one (or without Vault) the shop hands spawners out free. */
    private void setupEconomy() {
        try {
            // getRegistration returns null when no plugin has registered an Economy service; then
            // economyEnabled stays false and payforSpawner stays null.
            RegisteredServiceProvider<Economy> provider = getServer().getServicesManager().getRegistration(Economy.class);
            if (provider != null) {
                payforSpawner = new PayforSpawner(provider.getProvider());
                economyEnabled = true;
            }
        } catch (NoClassDefFoundError vaultMissing) {
            economyEnabled = false;
        }
    }

    private FileConfiguration loadLog(String fileName) {
        return YamlConfiguration.loadConfiguration(new File(getDataFolder(), fileName));
    }

    private void saveLog(FileConfiguration log, String fileName) {
        try {
            // This overwrites the whole file with the in-memory configuration, so values edited on
            // disk while the server runs are lost on the next save.
            log.save(new File(getDataFolder(), fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveURLLog() {
        saveLog(headURLLog, "head_urls.yml");
    }

    /**
     * Static and given the plugin explicitly, so it works from any caller; each listener is
     * registered on its own, and an empty argument list registers nothing.
     */
    public static void registerEvents(Plugin plugin, Listener... listeners) {
        for(Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    /**
     * Like the getters below, this returns null if called before onEnable has run startPlugin.
     */
    public ConfigClass getConfigClass() {
        return config;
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

    public BlockProtectionFile getProtectionFile() {
        return protectionFile;
    }

    public PlacedSpawnersLog getPlacedFile() {
        return placedFile;
    }

    public DataFile getDataFile() {
        return dataFile;
    }

    public HeadURLs getHeadURLs() {
        return headURLs;
    }

    public PayforSpawner getPayforSpawner() {
        return payforSpawner;
    }
}

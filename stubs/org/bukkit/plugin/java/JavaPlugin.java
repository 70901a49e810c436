// Bukkit API stand-in; main plays the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public abstract class JavaPlugin {
    private File configFile;
    private YamlConfiguration config = new YamlConfiguration();
    private Listener listener;

    public abstract void onEnable();
    public abstract void onDisable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    /**
     * Unlike Bukkit, keeps only the last listener and ignores the plugin argument.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    public JavaPlugin getCommand(String name) { return this; }
    public void setExecutor(JavaPlugin executor) { }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public YamlConfiguration getConfig() { return config; }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            config.save(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static YamlConfiguration resource(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream(name)));
    }

    /**
     * Not in Bukkit: reads name-word pairs from stdin; "/x" runs command x (sender "console"
     * prints plainly), a number sets health, and any other word fires a death event for that
     * word's player, killed by name.
     */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(resource("/plugin.yml").getString("main")).getConstructor().newInstance();
        plugin.configFile = new File(args[0], "config.yml");
        if (plugin.configFile.exists()) {
            plugin.config.load(plugin.configFile);
        }
        plugin.config.setDefaults(resource("/config.yml"));
        plugin.onEnable();
        var players = new HashMap<String, Player>();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String name = in.next(), word = in.next();
            Player player = players.computeIfAbsent(name, Player::new);
            if (word.startsWith("/")) {
                plugin.onCommand(name.equals("console") ? System.out::println : player, () -> word.substring(1), word, null);
            } else if (word.matches("[0-9.]+")) {
                player.setHealth(Double.parseDouble(word));
            } else {
                players.computeIfAbsent(word, Player::new).killer = player;
                for (var method : plugin.listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(plugin.listener, new PlayerDeathEvent(players.get(word)));
                    }
                }
            }
        }
        plugin.onDisable();
    }
}

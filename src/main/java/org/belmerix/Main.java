/*
 * Rewards a player who kills another player: a death listener restores the killer's health, can
 * add a Resistance effect and sends a configured message. Settings are read from the plugin config
 * once, on enable. A toggle command lets each player opt out, and that choice is kept only in
 * memory.
 */
package org.belmerix;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
    /**
     * UUIDs of players who opted out through the toggle command; checked on every kill.
     */
    private Set<UUID> disabledPlayers;
    private boolean invincibilityEnabled;
    /**
     * Given in seconds and converted to ticks when the effect is applied.
     */
    private int invincibilityDuration;
    private String regenerationMessage;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("nocleantoggle").setExecutor(this);
        disabledPlayers = new HashSet<>();
        loadConfig();
        getLogger().info("NoClean V1.0 by Exampledev is now enabled");
    }

    @Override
    public void onDisable() {
        getLogger().info("NoClean V1.0 by Exampledev is now disabled");
    }

    private void loadConfig() {
        // Copying defaults and saving first writes any missing keys to the config file, so the
        // reads below find values.
        getConfig().options().copyDefaults(true);
        saveConfig();
        invincibilityEnabled = getConfig().getBoolean("invincibility.enabled");
        invincibilityDuration = getConfig().getInt("invincibility.duration");
        // Turns '&' colour codes into Minecraft formatting codes, so "&aHealed" shows as green
        // text.
        regenerationMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("regeneration.message"));
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        Player killer = victim.getKiller();
        if (killer != null && !disabledPlayers.contains(killer.getUniqueId())) {
            double currentHealth = killer.getHealth();
            // Adding 20 to any health above zero already reaches 20, so the killer ends at 20: for
            // example, 7 becomes min(20, 27) = 20.
            double newHealth = Math.min(20.0, currentHealth + 20.0); // Cap health at 20
            killer.setHealth(newHealth);
            if (invincibilityEnabled) {
                // Seconds times 20 ticks per second, so 5 becomes 100 ticks; amplifier 1 is
                // Resistance level II.
                killer.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, invincibilityDuration * 20, 1));
            }
            killer.sendMessage(regenerationMessage);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("nocleantoggle")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                UUID playerUUID = player.getUniqueId();
                // Using the command a second time removes the player from the set and turns
                // regeneration back on.
                if (disabledPlayers.contains(playerUUID)) {
                    disabledPlayers.remove(playerUUID);
                    player.sendMessage("NoClean regeneration enabled.");
                } else {
                    disabledPlayers.add(playerUUID);
                    player.sendMessage("NoClean regeneration disabled.");
                }
            } else {
                sender.sendMessage("This command can only be used by players.");
            }
            // Returning true marks the command as handled; returning false for other commands lets
            // Bukkit show their usage.
            return true;
        }
        return false;
    }
}

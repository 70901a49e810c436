// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private double health = 20;
    public Player killer;

    public Player(String name) { this.name = name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Player getKiller() { return killer; }
    public double getHealth() { return health; }
    /**
     * Unlike Bukkit, setHealth and addPotionEffect echo a chat line, and no effect is applied.
     */
    public void setHealth(double health) { sendMessage("health " + (this.health = health)); }
    public void addPotionEffect(PotionEffect effect) { sendMessage(effect.toString()); }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}

/*
 * Lets the server config switch off chosen kinds of damage to players. Each setting is read into a
 * boolean field, and each handler cancels the damage event when its flag is false and the event
 * matches its cause or attacker type. A flag of true leaves that damage untouched.
 */
package me.coding.nofalldamage;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.java.JavaPlugin;

public class NoFallDamage extends JavaPlugin implements Listener {
	public void onEnable() {
		// Registering the plugin as its own listener makes the server call every @EventHandler
		// method below. All five cause handlers also run for entity-on-entity hits, since
		// EntityDamageByEntityEvent extends EntityDamageEvent.
		getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
	// A value of true means that kind of damage stays enabled.
	getConfig().addDefault("Falldamage", true);
	getConfig().addDefault("Drowning", true);
	getConfig().addDefault("Starving", true);
	getConfig().addDefault("Suffocating", true);
	  getConfig().addDefault("ThornsEnchant", true);
	  getConfig().addDefault("MobDamage", true);
	  getConfig().addDefault("PlayerDamage", true);
		
	}
	
	 /**
	  * These field initializers run once, when the server constructs the plugin instance, which
	  * happens before onEnable is called.
	  */
	 boolean fall = getConfig().getBoolean("Falldamage");
	 boolean drown = getConfig().getBoolean("Drowning");
	 boolean suffo = getConfig().getBoolean("Suffocating");
	 boolean starving = getConfig().getBoolean("Starving");
	 boolean thorn = getConfig().getBoolean("ThornsEnchant");
	 boolean mobdamage = getConfig().getBoolean("MobDamage");
	 boolean playerdamage = getConfig().getBoolean("PlayerDamage");
	
	@EventHandler
	 public void onFallDamage(EntityDamageEvent e) {
		  Entity entity = e.getEntity(); 
		  if (entity instanceof Player) { 
		     // Example: with Falldamage set to false, a player event with cause FALL is cancelled
		     // and the player takes no damage.
		     if(fall == false) {
		      if (e.getCause() == DamageCause.FALL) { 
		    	  e.setCancelled(true);
		      }
		     }
		     
		}
		 }
	@EventHandler
	 public void onDrown(EntityDamageEvent e) {
		  Entity entity = e.getEntity(); 
		  if (entity instanceof Player) { 
		     if(drown == false) {
		      if (e.getCause() == DamageCause.DROWNING) { 
		    	  e.setCancelled(true);
		      }
		     }
		     
		}
		 }
	@EventHandler
	 public void onSuffo(EntityDamageEvent e) {
		  Entity entity = e.getEntity(); 
		  if (entity instanceof Player) { 
		     if(suffo == false) {
		      if (e.getCause() == DamageCause.SUFFOCATION) { 
		    	  e.setCancelled(true);
		      }
		     }
		     
		}
		 }
	@EventHandler
	 public void onStarv(EntityDamageEvent e) {
		  Entity entity = e.getEntity(); 
		  if (entity instanceof Player) { 
		     if(starving == false) {
		      if (e.getCause() == DamageCause.STARVATION) { 
		    	  e.setCancelled(true);
		      }
		     }
		     
		}
		 }
	@EventHandler
	 public void onThorn(EntityDamageEvent e) {
		  Entity entity = e.getEntity(); 
		  if (entity instanceof Player) { 
		     if(thorn == false) {
		      if (e.getCause() == DamageCause.THORNS) { 
		    	  e.setCancelled(true);
		      }
		     }
		     
		}
		 }
	@EventHandler
	 public void onMobDamage(EntityDamageByEntityEvent e) {
		  Entity damager = e.getDamager(); 
		  // Only the direct damager is checked, so a hit is handled here only when the attacking
		  // entity itself is a Monster.
		  if(damager instanceof Monster) { 
		    if(e.getEntity() instanceof Player) {
		        if(mobdamage == false) {
		        	e.setCancelled(true);
		        }
		    }
		  }
	}
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		  Entity damager = e.getDamager(); 
		  if(damager instanceof Player) { 
		    if(e.getEntity() instanceof Player) {
		        // Both sides must be players, and a false PlayerDamage flag cancels every
		        // player-on-player hit.
		        if(playerdamage == false) {
		        	e.setCancelled(true);
		        }
		    }
		}
	}

	
		
	}

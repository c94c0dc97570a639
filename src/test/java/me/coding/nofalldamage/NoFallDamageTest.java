/*
 * Checks that the plugin, started through the stub server, cancels damage to players only for the
 * cause whose flag the config turns off. Each case overwrites config.yml with a single flag set to
 * false, starts a fresh plugin that reads that file, and deals one VICTIM:CAUSE[:DAMAGER] string.
 */
package me.coding.nofalldamage;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class NoFallDamageTest {
	private static final Path FILE = Path.of("plugins/NoFallDamage/config.yml");

	private static boolean deal(String flag, String damage) throws Exception {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, flag + ": false\n");
		return JavaPlugin.start().deal(damage);
	}

	@Test
	public void eachFlagCancelsItsOwnDamageToPlayers() throws Exception {
		assertTrue(deal("Falldamage", "player:FALL"));
		assertFalse(deal("Falldamage", "monster:FALL"));
		assertFalse(deal("Falldamage", "player:DROWNING"));
		assertTrue(deal("Drowning", "player:DROWNING"));
		assertTrue(deal("Suffocating", "player:SUFFOCATION"));
		assertTrue(deal("Starving", "player:STARVATION"));
		assertTrue(deal("ThornsEnchant", "player:THORNS"));
		assertTrue(deal("MobDamage", "player:ENTITY_ATTACK:monster"));
		assertTrue(deal("PlayerDamage", "player:ENTITY_ATTACK:player"));
		assertFalse(deal("PlayerDamage", "monster:ENTITY_ATTACK:player"));
		// The last case wrote PlayerDamage as false, so only the other six flags are expected to
		// be saved as true.
		String saved = Files.readString(FILE);
		for (String flag : new String[] {"Falldamage", "Drowning", "Suffocating", "Starving", "ThornsEnchant", "MobDamage"})
			assertTrue(flag, saved.contains(flag + ": true"));
		Files.delete(FILE);
	}
}

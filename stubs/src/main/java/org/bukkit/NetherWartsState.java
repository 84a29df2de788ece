// Stand-in for Bukkit's NetherWartsState: the growth stages of nether wart, in the order of their data values.
package org.bukkit;

public enum NetherWartsState {
    SEEDED, STAGE_ONE, STAGE_TWO, RIPE
}

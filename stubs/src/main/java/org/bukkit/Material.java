// Stand-in for Paper's API.
package org.bukkit;

public enum Material {
    DIAMOND_BLOCK, NETHERITE_BLOCK
}

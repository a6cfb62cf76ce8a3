// Stand-in for Paper's API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    public void setType(Material type) {
        // Only prints, unlike Bukkit.
        System.out.println("block set to " + type);
    }
}

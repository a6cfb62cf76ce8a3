// Stand-in for Paper's API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    public Block getBlock() {
        return new Block();
    }
}

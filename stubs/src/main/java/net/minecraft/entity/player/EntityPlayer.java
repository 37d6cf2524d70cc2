// Stand-in for the game.
package net.minecraft.entity.player;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer {
    public final World field_70170_p;
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    /**
     * Prints to standard output instead of chat.
     */
    public void func_145747_a(TextComponentString message) {
        System.out.println("[CHAT] " + message);
    }
}

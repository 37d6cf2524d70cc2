// Stand-in for the game.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    /**
     * Slots hold null, not ItemStack.EMPTY.
     */
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, (ItemStack) null));
}

// Stand-in for the game.
package net.minecraft.inventory;

/**
 * Only MAINHAND; the game lists six slots.
 */
public enum EntityEquipmentSlot {
    MAINHAND
}

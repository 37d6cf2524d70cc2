// Stand-in for the game.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Empty here, whereas Forge's Event carries cancellation and result state.
 */
public class Event {
}

// Stand-in for the game.
package net.minecraftforge.fml.common.network.simpleimpl;

/**
 * Empty here, whereas Forge's context carries the side and network handler.
 */
public class MessageContext {
}

// Stand-in for the game.
package net.minecraftforge.event.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries no world, unlike the game.
 */
public class EntityJoinWorldEvent extends Event {
    private final EntityPlayer entity;

    public EntityJoinWorldEvent(EntityPlayer entity) {
        this.entity = entity;
    }

    public EntityPlayer getEntity() {
        return entity;
    }
}

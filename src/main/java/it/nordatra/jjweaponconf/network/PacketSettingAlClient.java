/*
 * Carries one compound tag from server to client. On receipt, the handler copies the "weapon"
 * strings under "list_weapon" into EventsHandler.weapons_client for the tooltip code. The whole
 * tag is written and read as a unit, so both ends share the list layout built at login.
 */
package it.nordatra.jjweaponconf.network;

import io.netty.buffer.ByteBuf;

import it.nordatra.jjweaponconf.handler.EventsHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSettingAlClient implements IMessage {

    NBTTagCompound nbt_message;

    public PacketSettingAlClient(NBTTagCompound nbt_message) {
        this.nbt_message = nbt_message;
    }

    /**
     * The empty constructor lets the network layer create an instance before fromBytes fills in
     * the tag.
     */
    public PacketSettingAlClient() {}


    @Override
    public void fromBytes(ByteBuf buf) {
        this.nbt_message = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, nbt_message);
    }

    public static class Handler implements IMessageHandler<PacketSettingAlClient, IMessage> {

        @Override
        public IMessage onMessage(PacketSettingAlClient message_inviato, MessageContext ctx) {

            // A missing tag or list leaves the previous weapons_client untouched.
            if(message_inviato.nbt_message != null) {
                NBTTagList list_weapon = (NBTTagList) message_inviato.nbt_message.func_74781_a("list_weapon");

                if(list_weapon != null) {
                    // The array is rebuilt at the list's size, so entries dropped from the
                    // server's list disappear here as well.
                    EventsHandler.weapons_client = new String[list_weapon.func_74745_c()];
                    for (int i = 0; i < list_weapon.func_74745_c(); i++) {
                        NBTTagCompound nbt = (NBTTagCompound) list_weapon.func_179238_g(i);
                        EventsHandler.weapons_client[i] = nbt.func_74779_i("weapon");
                    }
                }
            }

            // Returning null sends no reply.
            return null;
        }
    }
}

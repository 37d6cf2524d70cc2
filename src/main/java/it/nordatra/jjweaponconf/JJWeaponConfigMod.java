/*
 * Forge entry point for the mod. During pre-init it builds the shared Configuration from the
 * suggested config file and opens a network channel named by the mod id. It registers
 * PacketSettingAlClient on that channel for client-side handling, then logs the name and version.
 * The annotation's guiFactory names ModGuiFactory, which supplies the config screen.
 */
package it.nordatra.jjweaponconf;

import it.nordatra.jjweaponconf.network.PacketSettingAlClient;
import it.nordatra.jjweaponconf.proxy.CommonProxy;
import it.nordatra.jjweaponconf.util.MyLogger;
import it.nordatra.jjweaponconf.util.Reference;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = Reference.ACCEPTED_VERSIONS, guiFactory = "it.nordatra.jjweaponconf.util.ModGuiFactory")
public class JJWeaponConfigMod {

    @SidedProxy(clientSide = Reference.CLIENT_PROXY_CLASS, serverSide = Reference.SERVER_PROXY_CLASS)
    public static CommonProxy proxy;

    public static Configuration config;

    /**
     * Null until preInit runs, so any packet sending must happen after pre-init; the registered
     * message uses discriminator 0, so another message needs another number.
     */
    public static SimpleNetworkWrapper rete;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        config = new Configuration(event.getSuggestedConfigurationFile());
        rete = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MODID);
        rete.registerMessage(PacketSettingAlClient.Handler.class, PacketSettingAlClient.class, 0, Side.CLIENT);
        MyLogger.getLogger().info("%s %s loaded", Reference.NAME, Reference.VERSION);
    }
}

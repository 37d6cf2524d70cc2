/*
 * Declares the mod's weapon list as a Forge annotated config and keeps it in step with the in-game
 * config screen. Forge fills the static weapons array from the config file, and a config-changed
 * event for this mod saves the edited configuration and then reloads it into the annotated fields.
 */
package it.nordatra.jjweaponconf.util;

import it.nordatra.jjweaponconf.JJWeaponConfigMod;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = Reference.MODID)
public class ModConfig {
    @Config.LangKey("config.general.weapons")
    @Config.Comment("Add weapons to configure by following this format mod_id:weapon_name/damage/speed_attack")
    public static String[] weapons = new String[] {};

    @Mod.EventBusSubscriber
    private static class ConfigHandler {
        @SubscribeEvent
        public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event) {
            // Events for other mods are ignored, so their edits never trigger this save and
            // reload.
            if (event.getModID().equals(Reference.MODID)) {
                // The screen edits JJWeaponConfigMod.config: saving it lets the reload read them.
                JJWeaponConfigMod.config.save();
                // Reloading copies the saved values back into the @Config static fields such as
                // weapons.
                ConfigManager.load(Reference.MODID, Config.Type.INSTANCE);
            }
        }
    }
}

/*
 * Builds Forge's in-game settings screen from the general category of the mod's shared
 * configuration, titled with that configuration's shortened file path.
 */
package it.nordatra.jjweaponconf.util;

import it.nordatra.jjweaponconf.JJWeaponConfigMod;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;

public class ModConfigGUI extends GuiConfig {
	public ModConfigGUI(GuiScreen parent) {
		// The config must already be loaded when this runs. The two false flags mean no entry
		// forces a world or game restart.
		super(parent,
				new ConfigElement(JJWeaponConfigMod.config.getCategory(Configuration.CATEGORY_GENERAL))
						.getChildElements(),
				Reference.MODID,
				false, false, GuiConfig.getAbridgedConfigPath(JJWeaponConfigMod.config.toString()));

	}
}

// Stand-in for the game.
package net.minecraftforge.fml.client.config;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {
    public final List<Property> configElements;
    public final String modID;
    public final String title;
    private final Map<String, String[]> edits = new HashMap<>();

    /**
     * The parent and both restart flags are dropped.
     */
    public GuiConfig(GuiScreen parentScreen, List<Property> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    public static String getAbridgedConfigPath(String path) {
        File file = new File(path);
        return file.getParentFile().getName() + "/" + file.getName();
    }

    public void edit(String name, String[] values) {
        edits.put(name, values);
    }

    /**
     * Posts only OnConfigChangedEvent; the game follows it with PostConfigChangedEvent.
     */
    public void done() {
        for (Property property : configElements) {
            if (edits.containsKey(property.getName())) property.set(edits.get(property.getName()));
        }
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
    }
}

// Stand-in for the game.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement {
    private final ConfigCategory category;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
    }

    /**
     * Returns Properties, not IConfigElement wrappers.
     */
    public List<Property> getChildElements() {
        return new ArrayList<>(category.values());
    }
}

// Stand-in for the game.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    public List<ConfigElement> getChildElements() {
        List<ConfigElement> children = new ArrayList<>();
        for (Property p : category.values()) children.add(new ConfigElement(p));
        return children;
    }

    public String getName() {
        return property.getName();
    }

    public String[] getList() {
        return property.getStringList();
    }

    public void set(String[] values) {
        property.set(values);
    }
}

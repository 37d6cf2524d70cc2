// Stand-in for the game.
package net.minecraftforge.common.config;

/**
 * Keeps only a name and string list.
 */
public class Property {
    private final String name;
    private String[] values;

    public Property(String name, String[] values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String[] getStringList() {
        return values;
    }

    public void set(String[] values) {
        this.values = values;
    }
}

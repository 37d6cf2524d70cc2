// Stand-in for the game.
package net.minecraft.item;

public class Item {
    private final String registryName;

    public Item(String registryName) {
        this.registryName = registryName;
    }

    /**
     * Returns a String, not a ResourceLocation.
     */
    public String getRegistryName() {
        return registryName;
    }
}

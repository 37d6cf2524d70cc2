// Stand-in for the game.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        list.add(tag);
    }

    public NBTBase func_179238_g(int index) {
        // Out of range gives null, not an end tag.
        return index < list.size() ? list.get(index) : null;
    }

    public int func_74745_c() {
        return list.size();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}

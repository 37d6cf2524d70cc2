// Stand-in for the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        map.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        map.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        map.put(key, value);
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    private <T> T get(String key, Class<T> type, T missing) {
        Object value = map.get(key);
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public NBTBase func_74781_a(String key) {
        return get(key, NBTBase.class, null);
    }

    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }

    public double func_74769_h(String key) {
        return get(key, Number.class, 0).doubleValue();
    }

    /**
     * The type argument is ignored; the game returns an empty list when the stored list's element
     * type differs.
     */
    public NBTTagList func_150295_c(String key, int type) {
        return get(key, NBTTagList.class, new NBTTagList());
    }

    @Override
    public String toString() {
        return map.toString();
    }
}

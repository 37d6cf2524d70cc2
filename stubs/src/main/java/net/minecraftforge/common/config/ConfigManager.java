// Stand-in for the game.
package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.common.Loader;

public class ConfigManager {
    public static final List<Class<?>> classes = new ArrayList<>();

    public static void load(String modid, Config.Type type) {
        Configuration config = new Configuration(new File(Loader.configDir, modid + ".cfg"));
        try {
            for (Class<?> c : classes) {
                if (!modid.equals(c.getAnnotation(Config.class).modid())) continue;
                // Only String[] fields, all under general; the game maps every type.
                for (Field f : c.getFields()) {
                    f.set(null, config.get(Configuration.CATEGORY_GENERAL, f.getName(), (String[]) f.get(null)).getStringList());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        config.save();
    }
}

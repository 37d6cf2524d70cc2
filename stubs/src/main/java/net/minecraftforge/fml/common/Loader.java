// Stand-in for the game.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    public static File configDir;

    public static Class<?> load(File modFile, File gameDir) throws Exception {
        configDir = new File(gameDir, "config");
        Path path = modFile.toPath();
        Path root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path, (ClassLoader) null).getPath("/");
        ClassLoader loader = new URLClassLoader(new URL[] {modFile.toURI().toURL()}, Loader.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        Class<?> main = null;
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) main = c;
            if (c.isAnnotationPresent(Config.class)) ConfigManager.classes.add(c);
        }
        String modid = main.getAnnotation(Mod.class).modid();
        I18n.loader = loader;
        I18n.domains.add(modid);
        Object mod = main.newInstance();
        for (Field f : main.getFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            // Always builds the clientSide class and ignores serverSide, whereas Forge picks the
            // proxy for the running side.
            if (proxy != null) f.set(mod, Class.forName(proxy.clientSide(), true, loader).newInstance());
        }
        ConfigManager.load(modid, Config.Type.INSTANCE);
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        }
        for (Method m : main.getMethods()) {
            // Every @Mod.EventHandler method gets a pre-initialization event whatever its
            // parameter type, whereas Forge passes each handler only the lifecycle event it
            // declares.
            if (m.isAnnotationPresent(Mod.EventHandler.class)) m.invoke(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
        }
        return main;
    }
}

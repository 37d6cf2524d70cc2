// Stand-in for the game.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    /**
     * Reads only S: list blocks, all into general whatever their category; the game parses every
     * property type and comment.
     */
    public Configuration(File file) {
        this.file = file;
        try {
            String key = null;
            List<String> values = null;
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                line = line.trim();
                if (line.equals(">")) {
                    get(CATEGORY_GENERAL, key, null).set(values.toArray(new String[0]));
                    values = null;
                } else if (values != null) {
                    values.add(line);
                } else if (line.startsWith("S:")) {
                    key = line.substring(2, line.length() - 1).trim();
                    values = new ArrayList<>();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public ConfigCategory getCategory(String category) {
        return categories.computeIfAbsent(category, c -> new ConfigCategory());
    }

    public Property get(String category, String key, String[] defaultValues) {
        return getCategory(category).computeIfAbsent(key, k -> new Property(k, defaultValues));
    }

    /**
     * Writes no header or comments, unlike the game.
     */
    public void save() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n");
            for (Property p : category.getValue().values()) {
                out.append("    S:").append(p.getName()).append(" <\n");
                for (String value : p.getStringList()) out.append("        ").append(value).append('\n');
                out.append("     >\n");
            }
            out.append("}\n\n");
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}

// Stand-in for the game.
package net.minecraft.client.resources;

import com.google.common.io.Resources;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class I18n {
    /**
     * Public switch here; the game follows the client's language setting.
     */
    public static String lang = "en_us";
    public static ClassLoader loader = I18n.class.getClassLoader();
    public static final List<String> domains = new ArrayList<>(Arrays.asList("minecraft"));
    private static final Map<String, Map<String, String>> tables = new HashMap<>();

    public static String func_135052_a(String key) {
        return tables.computeIfAbsent(lang, I18n::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String code) {
        Map<String, String> table = new HashMap<>();
        for (String file : new String[] {"en_us", code}) {
            for (String domain : domains) {
                URL url = loader.getResource("assets/" + domain + "/lang/" + file + ".lang");
                if (url == null) continue;
                try {
                    for (String line : Resources.readLines(url, StandardCharsets.UTF_8)) {
                        int eq = line.indexOf('=');
                        if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return table;
    }
}

// Stand-in for the game.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    enum Type { INSTANCE }

    /**
     * No RUNTIME retention here, unlike the game.
     */
    @interface LangKey {
        String value();
    }

    @interface Comment {
        String[] value();
    }
}

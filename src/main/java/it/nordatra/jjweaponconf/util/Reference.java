/*
 * Holds the mod's identity constants: ID, name, version, accepted game versions, proxy class names
 * and the default update-file location.
 */
package it.nordatra.jjweaponconf.util;

public class Reference
{
    public static final String MODID = "jjweaponconf";
    public static final String NAME = "JJ Weapon Config";
    /**
     * VersionChecker compares this string exactly with the fetched recommended version.
     */
    public static final String VERSION = "1.0.2";
    /**
     * Bracketed range, inclusive at both ends.
     */
    public static final String ACCEPTED_VERSIONS = "[1.12,1.12.2]";
    public static final String SERVER_PROXY_CLASS = "it.nordatra.jjweaponconf.proxy.CommonProxy";
    public static final String CLIENT_PROXY_CLASS = "it.nordatra.jjweaponconf.proxy.ClientProxy";

    public static final String UPDATE_JSON = "https://updates.example/weapon-config/update.json";
}

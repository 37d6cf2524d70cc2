/*
 * Empty proxy base; the mod's proxy field has this type.
 */
package it.nordatra.jjweaponconf.proxy;

public class CommonProxy {
}

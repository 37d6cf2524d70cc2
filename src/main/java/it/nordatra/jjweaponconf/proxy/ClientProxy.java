/*
 * Client proxy that adds nothing to CommonProxy, so both sides behave alike.
 */
package it.nordatra.jjweaponconf.proxy;

public class ClientProxy extends CommonProxy {
}

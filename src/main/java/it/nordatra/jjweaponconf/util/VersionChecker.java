/*
 * Fetches a JSON update file, reads the 1.12.2 recommended version from its promos object and
 * compares it with the mod's own version. Results live in static fields, so all instances share
 * them, and each new instance replaces the player to notify. The comparison and the chat notice
 * run in the finally block, so they happen even when fetching or parsing fails; the notice is then
 * skipped if no version has been stored yet.
 */
package it.nordatra.jjweaponconf.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

import org.apache.commons.io.IOUtils;

public class VersionChecker implements Runnable
{

    /**
     * True only when the fetched version equals Reference.VERSION exactly, for example 1.0.2
     * against 1.0.2.
     */
    public static boolean is_ultima_versione = false;
    public static String ultima_versione = "";
    public static EntityPlayer player = null;

    public VersionChecker(EntityPlayer player)
    {
        VersionChecker.player = player;

    }

    // Reads the recommended version from the update file and tells the player when it differs from this one
    public void run()
    {
        InputStream in = null;
        try
        {
            in = new URL(System.getProperty("jjweaponconf.updateJSON", Reference.UPDATE_JSON)).openStream();
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(IOUtils.toString(in)).getAsJsonObject();
            JsonElement element_version_recommended = obj.get("promos").getAsJsonObject().get("1.12.2-recommended");
            ultima_versione = element_version_recommended.getAsString();
            // Strips any double-quote characters left in the value.
            ultima_versione = ultima_versione.replaceAll("\"", "");

        } catch (Exception e)
        {
            // Returning here still runs the finally block below.
            return;
        } finally
        {
            IOUtils.closeQuietly(in);
            is_ultima_versione = Reference.VERSION.equals(ultima_versione);

            // Skipped when there is no player, the versions match, or nothing has been read into
            // ultima_versione.
            if (!(player == null) && !is_ultima_versione && !ultima_versione.equals(""))
                player.func_145747_a(new TextComponentString(I18n.func_135052_a("jjweaponconf.chat.new_update_1") + " (" + ultima_versione + ") " + I18n.func_135052_a("jjweaponconf.chat.new_update_2")));

        }

    }

}

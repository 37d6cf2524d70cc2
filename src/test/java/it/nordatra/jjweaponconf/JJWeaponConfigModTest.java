/*
 * Runs the mod inside the stub game and checks it end to end. start writes a config with three
 * weapon entries into a temporary game folder and passes target/classes and that folder to
 * Loader.load. Each test posts events on the shared EVENT_BUS and reads back
 * EventsHandler.weapons_client, ModConfig.weapons, stack NBT, tooltip lines or chat. All tests
 * share the static player and its inventory, so stacks given by earlier tests stay in their slots.
 */
package it.nordatra.jjweaponconf;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import it.nordatra.jjweaponconf.handler.EventsHandler;
import it.nordatra.jjweaponconf.util.*;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.gameevent.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

// In name order: login sees the file's list, the tests after the screen set their own.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JJWeaponConfigModTest {
    static File file;
    static EntityPlayerMP player = new EntityPlayerMP(new World(false));
    /**
     * Each give fills the first empty slot and nothing clears it, so the whole class can give at
     * most 36 stacks.
     */
    static List<ItemStack> inventory = player.field_71071_by.field_70462_a;

    @BeforeClass
    public static void start() throws Exception {
        File game = Files.createTempDirectory("game").toFile();
        file = new File(game, "config/jjweaponconf.cfg");
        file.getParentFile().mkdirs();
        // Entries read id/damage/speed; the stick's damage x is not a number, and the tick test
        // expects that entry to leave the stick untouched.
        Files.write(file.toPath(), "general {\nS:weapons <\nminecraft:diamond_sword/10/2\nminecraft:iron_axe/9/5\nminecraft:stick/x/1\n>\n}".getBytes());
        Loader.load(new File("target/classes"), game);
    }

    static ItemStack give(String id) {
        return Main.give(inventory, id, (short) 0);
    }

    /**
     * Joins the Amount of the first two AttributeModifiers entries, damage then speed by the tick
     * test's numbers, as in 9.0 -2.0; a stack with no tag makes this throw.
     */
    static String amounts(ItemStack stack) {
        NBTTagList list = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);
        return ((NBTTagCompound) list.func_179238_g(0)).func_74769_h("Amount") + " " + ((NBTTagCompound) list.func_179238_g(1)).func_74769_h("Amount");
    }

    static void tick(TickEvent.Phase phase, EntityPlayer who) {
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, who));
    }

    @Test
    public void loginSendsTheServerListToTheClient() {
        // Starting empty proves the login is what fills the list; the stick entry arrives too, so
        // the list is passed on unfiltered.
        assertEquals(0, EventsHandler.weapons_client.length);
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertArrayEquals(new String[] {"minecraft:diamond_sword/10/2", "minecraft:iron_axe/9/5", "minecraft:stick/x/1"}, EventsHandler.weapons_client);
    }

    @Test
    public void screenEditReachesModConfigAndFile() throws Exception {
        GuiConfig screen = Main.openConfig(JJWeaponConfigMod.class);
        String[] edited = {"minecraft:diamond_sword/12/1.2", "minecraft:golden_sword/3/3"};
        screen.edit("weapons", edited);
        screen.done();
        assertArrayEquals(edited, ModConfig.weapons);
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("minecraft:golden_sword/3/3"));
        // A change event for another mod id must not reload ModConfig, so the emptied array stays
        // empty.
        ModConfig.weapons = new String[0];
        EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertEquals(0, ModConfig.weapons.length);
    }

    @Test
    public void tickSetsDamageAndSpeedOfConfiguredWeapons() {
        ModConfig.weapons = new String[] {"minecraft:diamond_sword/10/2", "minecraft:iron_axe/9/5", "minecraft:stick/x/1"};
        ItemStack sword = give("minecraft:diamond_sword"), axe = give("minecraft:iron_axe"), stick = give("minecraft:stick");
        // Client-world player sharing the server player's inventory, so a write through it would
        // land on the same stacks; neither an END tick nor a client START tick may add a tag.
        EntityPlayer remote = new EntityPlayer(new World(true));
        remote.field_71071_by = player.field_71071_by;
        tick(TickEvent.Phase.END, player);
        tick(TickEvent.Phase.START, remote);
        assertNull(sword.func_77978_p());
        tick(TickEvent.Phase.START, player);
        // Damage is stored one below the configured value and speed four below: 10 and 2 give 9.0
        // and -2.0; the axe's speed 5 gives 0.0, as 4 would.
        assertEquals("9.0 -2.0", amounts(sword));
        assertEquals("8.0 0.0", amounts(axe));
        assertNull(stick.func_77978_p());
        // An in-place edit is seen on the next tick; 12 and 1.2 give 11.0 and -2.8 at the same two
        // indexes, so the old modifiers were replaced, not appended after.
        ModConfig.weapons[0] = "minecraft:diamond_sword/12/1.2";
        tick(TickEvent.Phase.START, player);
        assertEquals("11.0 -2.8", amounts(sword));
    }

    @Test
    public void tooltipShowsConfiguredSpeedAndDamage() {
        ModConfig.weapons = new String[] {"minecraft:diamond_sword/10/2", "minecraft:iron_axe/9/5"};
        // Sharpness level 2 goes into the sword's ench tag, and its tooltip shows damage 11.50
        // against the configured 10.
        ItemStack sword = Main.give(inventory, "minecraft:diamond_sword", (short) 2), axe = give("minecraft:iron_axe");
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        tick(TickEvent.Phase.START, player);
        assertEquals("[minecraft:diamond_sword, , When in main hand:,  2.00 Attack Speed,  11.50 Attack Damage]", Main.tooltip(sword).toString());
        assertEquals("[minecraft:iron_axe, , When in main hand:,  4.00 Attack Speed,  9.00 Attack Damage]", Main.tooltip(axe).toString());
        assertEquals("[minecraft:stick]", Main.tooltip(give("minecraft:stick")).toString());
        List<String> lines = new ArrayList<>();
        // An empty list still comes back with all three lines, so the handler writes them itself
        // instead of reworking lines already there.
        EVENT_BUS.post(new ItemTooltipEvent(axe, lines));
        assertEquals("[When in main hand:,  4.00 Attack Speed,  9.00 Attack Damage]", lines.toString());
        // lang is static, so it goes back to en_us below; in Italian the number follows the label.
        I18n.lang = "it_it";
        assertEquals(" Velocità d'attacco 2.00", Main.tooltip(sword).get(3));
        I18n.lang = "en_us";
    }

    @Test(timeout = 20000)
    public void updateCheckTellsThePlayerOfANewerVersion() throws Exception {
        // One-element array, so the server lambda can serve a different version later in the test.
        String[] published = {"1.0.5"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"promos\":{\"1.12.2-recommended\":\"" + published[0] + "\"}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("jjweaponconf.updateJSON", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Vector because the message comes from the check's own thread while this one polls.
        List<String> chat = new Vector<>();
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g = new EntityPlayer(new World(true)) {
            @Override
            public void func_145747_a(TextComponentString message) {
                chat.add(message.toString());
            }
        };
        EVENT_BUS.post(new EntityJoinWorldEvent(client));
        while (chat.isEmpty()) Thread.sleep(10);
        assertEquals("[JJ Weapon Config: a new version (1.0.5) is available!]", chat.toString());
        // With 1.0.2 served, is_ultima_versione turns true and chat still holds one line, so an
        // older published version sends nothing.
        published[0] = "1.0.2";
        EVENT_BUS.post(new EntityJoinWorldEvent(client));
        while (!VersionChecker.is_ultima_versione) Thread.sleep(10);
        assertEquals(1, chat.size());
        server.stop(0);
    }
}

// Stand-in for the game.
package net.minecraft.client.main;

import java.io.*;
import java.text.DecimalFormat;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.gameevent.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Main {
    /**
     * Unlike the game's launcher, which parses options and starts the client, this reads text
     * commands from standard input until quit and posts the matching events; a set or done before
     * config fails on the null screen and prints an error.
     */
    public static void main(String[] args) throws Exception {
        Class<?> mod = Loader.load(new File(args[0]), new File(args[1]));
        EntityPlayerMP player = new EntityPlayerMP(new World(false));
        EntityPlayer clientPlayer = new EntityPlayer(new World(true));
        clientPlayer.field_71071_by = player.field_71071_by;
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        List<ItemStack> inventory = player.field_71071_by.field_70462_a;
        GuiConfig screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] a = line.trim().split(" +", 3);
            try {
                switch (a[0]) {
                    case "give":
                        System.out.println("slot " + inventory.indexOf(give(inventory, a[1], a.length > 2 ? Short.parseShort(a[2]) : 0)));
                        break;
                    case "login":
                        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                        EVENT_BUS.post(new EntityJoinWorldEvent(clientPlayer));
                        break;
                    case "tick":
                        EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                        EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                        break;
                    case "nbt":
                        System.out.println(inventory.get(Integer.parseInt(a[1])).func_77978_p());
                        break;
                    case "tooltip":
                        tooltip(inventory.get(Integer.parseInt(a[1]))).forEach(System.out::println);
                        break;
                    case "lang":
                        I18n.lang = a[1];
                        break;
                    case "config":
                        screen = openConfig(mod);
                        System.out.println(screen.title);
                        for (Property p : screen.configElements) System.out.println(I18n.func_135052_a(p.getName()) + ": " + String.join(";", p.getStringList()));
                        break;
                    case "set":
                        screen.edit(a[1], a[2].split(";"));
                        break;
                    case "done":
                        screen.done();
                        screen = null;
                        break;
                    default:
                        throw new IllegalArgumentException("unknown command");
                }
                System.out.println("> " + a[0]);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    public static GuiConfig openConfig(Class<?> mod) throws ReflectiveOperationException {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.getAnnotation(Mod.class).guiFactory(), true, mod.getClassLoader()).newInstance();
        factory.initialize(Minecraft.func_71410_x());
        return (GuiConfig) factory.createConfigGui(null);
    }

    /**
     * The game has no such method; this fills the first empty slot and throws when none is left.
     */
    public static ItemStack give(List<ItemStack> inventory, String id, short sharpness) {
        ItemStack stack = new ItemStack(new Item(id));
        if (sharpness > 0) {
            NBTTagCompound ench = new NBTTagCompound();
            ench.func_74777_a("id", (short) 16);
            ench.func_74777_a("lvl", sharpness);
            NBTTagList list = new NBTTagList();
            list.func_74742_a(ench);
            stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74782_a("ench", list);
        }
        inventory.set(inventory.indexOf(null), stack);
        return stack;
    }

    /**
     * The game's tooltip adds the player's base attack values to these modifiers; this one prints
     * the raw stored amounts and then posts the event.
     */
    public static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_77973_b().getRegistryName());
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
            lines.add("");
            lines.add(I18n.func_135052_a("item.modifiers.mainhand"));
            for (String attribute : new String[] {"generic.attackSpeed", "generic.attackDamage"}) {
                for (AttributeModifier m : stack.func_111283_C(EntityEquipmentSlot.MAINHAND).get(attribute)) {
                    if (m.amount != 0) lines.add(" " + (m.amount > 0 ? "+" : "") + new DecimalFormat("#.##").format(m.amount) + " " + I18n.func_135052_a("attribute.name." + attribute));
                }
            }
        }
        EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }
}

// Stand-in for the game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Main {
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
                        ItemStack stack = new ItemStack(new Item(a[1]));
                        if (a.length > 2) {
                            NBTTagCompound ench = new NBTTagCompound();
                            ench.func_74777_a("id", (short) 16);
                            ench.func_74777_a("lvl", Short.parseShort(a[2]));
                            NBTTagList list = new NBTTagList();
                            list.func_74742_a(ench);
                            stack.func_77982_d(new NBTTagCompound());
                            stack.func_77978_p().func_74782_a("ench", list);
                        }
                        inventory.set(inventory.indexOf(null), stack);
                        System.out.println("slot " + inventory.indexOf(stack));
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
                        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.getAnnotation(Mod.class).guiFactory(), true, mod.getClassLoader()).newInstance();
                        factory.initialize(Minecraft.func_71410_x());
                        screen = (GuiConfig) factory.createConfigGui(null);
                        System.out.println(screen.title);
                        for (ConfigElement e : screen.configElements) System.out.println(I18n.func_135052_a(e.getName()) + ": " + String.join(";", e.getList()));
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

    public static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_77973_b().getRegistryName());
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
            lines.add("");
            lines.add(I18n.func_135052_a("item.modifiers.mainhand"));
            for (SharedMonsterAttributes attribute : new SharedMonsterAttributes[] {SharedMonsterAttributes.field_188790_f, SharedMonsterAttributes.field_111264_e}) {
                for (AttributeModifier m : stack.func_111283_C(EntityEquipmentSlot.MAINHAND).get(attribute.func_111108_a())) {
                    if (m.amount != 0) lines.add(" " + (m.amount > 0 ? "+" : "") + new DecimalFormat("#.##").format(m.amount) + " " + I18n.func_135052_a("attribute.name." + attribute.func_111108_a()));
                }
            }
        }
        EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }
}

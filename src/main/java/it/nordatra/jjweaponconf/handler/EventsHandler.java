/*
 * Keeps the attack damage and speed of configured weapons in line with ModConfig.weapons, whose
 * entries are a registry name, a damage and a speed joined by slashes. On login the entry strings
 * are sent to the player, and the packet handler stores them in weapons_client for the tooltip
 * code. At the start phase of player ticks, the inventory is scanned and setAttributeModifier is
 * called when a matching stack lacks the two modifiers or holds other amounts. The tooltip handler
 * reads those stored modifiers back, adds an enchantment bonus, and writes speed and damage lines
 * into the tooltip. Malformed entries are skipped by catching every exception.
 */
package it.nordatra.jjweaponconf.handler;

import it.nordatra.jjweaponconf.JJWeaponConfigMod;
import it.nordatra.jjweaponconf.network.PacketSettingAlClient;
import it.nordatra.jjweaponconf.util.ModConfig;
import it.nordatra.jjweaponconf.util.Reference;
import it.nordatra.jjweaponconf.util.VersionChecker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = Reference.MODID)
public class EventsHandler {

    /**
     * Tooltip work runs only once the current time is past this value. It starts at class-load
     * time, so the check passes from the next millisecond unless it is set to a later time.
     */
    public static long timer_tooltip = System.currentTimeMillis();

    /**
     * Client copy of the server's entry strings, replaced as a whole by the packet handler. It is
     * empty until that packet arrives, so until then the tooltip loop does nothing.
     */
    public static String[] weapons_client = new String[0];

    @SubscribeEvent
    public static void playerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // The sendTo call below needs a server player, and this check makes that cast valid.
        if(event.player instanceof EntityPlayerMP) {
            NBTTagCompound nbt = new NBTTagCompound();
            NBTTagList nbt_list_weapon = new NBTTagList();

            // Each entry string goes unparsed into its own compound under "weapon". The client
            // splits it again, so both sides rely on the same slash format.
            for (int i = 0; i < ModConfig.weapons.length; i++) {
                NBTTagCompound nbt_interno = new NBTTagCompound();
                nbt_interno.func_74778_a("weapon", ModConfig.weapons[i]);
                nbt_list_weapon.func_74742_a(nbt_interno);
            }
            nbt.func_74782_a("list_weapon", nbt_list_weapon);

            // The packet goes only to the player who just logged in.
            JJWeaponConfigMod.rete.sendTo(new PacketSettingAlClient(nbt), (EntityPlayerMP) event.player);
        }
    }

    @SubscribeEvent
    public static void playerTickEvent(TickEvent.PlayerTickEvent event) {
        // Taking only the START phase makes the scan run once per tick, not twice.
        if(event.phase == TickEvent.Phase.START && !event.player.field_70170_p.field_72995_K) {
            InventoryPlayer inventory = event.player.field_71071_by;
            for (int i = 0; i < inventory.field_70462_a.size(); i++) {
                ItemStack stack = inventory.field_70462_a.get(i);
                if (stack != null) {
                    for (int f = 0; f < ModConfig.weapons.length; f++) {
                        try {
                            // Entries read name/damage/speed, with index 0 for the item, 1 for the
                            // damage and 2 for the speed. A short or non-numeric entry throws, the
                            // catch swallows it, and the loop moves on to the next entry.
                            String name = ModConfig.weapons[f].split("/")[0];
                            if (stack.func_77973_b().getRegistryName().toString().equals(name)) {
                                // A rewrite is needed when there is no tag, no modifier list, or
                                // fewer than two entries, because the else branch reads positions
                                // 0 and 1.
                                if(stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b("AttributeModifiers") || stack.func_77978_p().func_150295_c("AttributeModifiers", 10).func_74745_c() < 2) {
                                    setAttributeModifier(stack, Double.parseDouble(ModConfig.weapons[f].split("/")[2]), Double.parseDouble(ModConfig.weapons[f].split("/")[1]));
                                } else {
                                    NBTTagList list = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);
                                    // Position 0 is taken as damage and position 1 as speed, the
                                    // order in which setAttributeModifier adds them.
                                    NBTTagCompound nbt_damage = (NBTTagCompound) list.func_179238_g(0);
                                    NBTTagCompound nbt_speed = (NBTTagCompound) list.func_179238_g(1);

                                    double speed_confronto = Double.parseDouble(ModConfig.weapons[f].split("/")[2]);

                                    // This is the same [0.1, 4] clamp setAttributeModifier
                                    // applies, so the comparison matches what was stored. An entry
                                    // speed of 6 is stored as 4 - 4 = 0, so it must be compared as
                                    // 0, not 2.
                                    if(speed_confronto > 4) {
                                        speed_confronto = 4;
                                    }

                                    if(speed_confronto < 0.1) {
                                        speed_confronto = 0.1;
                                    }

                                    if(nbt_damage != null && nbt_speed != null) {
                                        // Stored amounts are offsets, damage - 1 and speed - 4.
                                        // For the entry "mod:sword/7/1.6" the expected pair is 6
                                        // and -2.4. Any other pair triggers a rewrite, so the tag
                                        // is rewritten only when it differs from the config.
                                        if(nbt_damage.func_74769_h("Amount") != Double.parseDouble(ModConfig.weapons[f].split("/")[1]) - 1 || nbt_speed.func_74769_h("Amount") != speed_confronto - 4) {
                                            setAttributeModifier(stack, Double.parseDouble(ModConfig.weapons[f].split("/")[2]), Double.parseDouble(ModConfig.weapons[f].split("/")[1]));
                                        }
                                    }
                                }
                                // Only the first matching entry applies to a stack. If that entry
                                // throws before reaching here, the loop goes on to later entries
                                // with the same name.
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void entityJoinWorldEvent(EntityJoinWorldEvent event) {
        // The client's own player has joined its world: look for a newer version in the background.
        if(event.getEntity() == Minecraft.func_71410_x().field_71439_g) {
            new Thread(new VersionChecker(Minecraft.func_71410_x().field_71439_g)).start();
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void itemTooltipEvent(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        if(stack != null && timer_tooltip < System.currentTimeMillis()) {
            for(int f=0;f<weapons_client.length;f++) {
                try {
                    String name = weapons_client[f].split("/")[0];
                    // Stacks without a modifier list get no extra lines.
                    if (stack.func_77973_b().getRegistryName().toString().equals(name) && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
                        NBTTagList list = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);
                        NBTTagCompound nbt_damage = (NBTTagCompound) list.func_179238_g(0);
                        NBTTagCompound nbt_speed = (NBTTagCompound) list.func_179238_g(1);

                        double speed_confronto = Double.parseDouble(weapons_client[f].split("/")[2]);

                        if(speed_confronto > 4) {
                            speed_confronto = 4;
                        }

                        if(speed_confronto < 0.1) {
                            speed_confronto = 0.1;
                        }

                        if(nbt_damage != null && nbt_speed != null) {

                            // The offsets are undone here: damage = Amount + 1 and speed = Amount
                            // + 4. An entry of 7/1.6 therefore shows 7.00 and 1.60 under the
                            // "#0.00" format, before any enchantment bonus.
                            double damage = nbt_damage.func_74769_h("Amount") + 1;
                            double damage_bonus = 0;
                            int numero_incantesimi = 0;

                            // Only a compound in "ench" that has both keys and an id of 16 sets
                            // the bonus; other ids leave it at 0.
                            if(stack.func_77978_p().func_74764_b("ench")) {
                                NBTTagList list_ench = stack.func_77978_p().func_150295_c("ench", 10);
                                numero_incantesimi = list_ench.func_74745_c();

                                for(int y=0;y<numero_incantesimi;y++) {
                                    NBTTagCompound nbt_ench = (NBTTagCompound) list_ench.func_179238_g(y);
                                    // Only the last matching enchantment counts, because the value
                                    // is assigned, not added. Level 2 gives 1 + 0.5 = 1.5, as in the game.
                                    if(nbt_ench.func_74764_b("lvl") && nbt_ench.func_74764_b("id") && nbt_ench.func_74769_h("id") == 16) {
                                        damage_bonus = 1 + 0.5 * Math.max(0, nbt_ench.func_74769_h("lvl") - 1);
                                    }
                                }
                            }

                            damage += damage_bonus;

                            double speed = nbt_speed.func_74769_h("Amount") + 4;

                            NumberFormat formatter = new DecimalFormat("#0.00");

                            int pos_tooltip = -1;

                            // The loop keeps overwriting pos_tooltip, so it ends at the last line
                            // that contains the localised "tooltip.find" text, or stays -1 if
                            // there is none.
                            for(int h=0;h<event.getToolTip().size();h++) {
                                if(event.getToolTip().get(h).equals(I18n.func_135052_a("tooltip.find")) || event.getToolTip().get(h).contains(I18n.func_135052_a("tooltip.find"))) {
                                    pos_tooltip = h;
                                }
                            }

                            if(pos_tooltip != -1) {
                                // Worked case: lines [name, find, A, B] give pos 1 and size 4 ≥ 3.
                                // With speed 1.6, line A at index 2 is removed and the speed line
                                // takes its place. Then size 4 ≥ 4, so line B at index 3 is
                                // replaced by the damage line.
                                if(event.getToolTip().size() >= pos_tooltip + 2) {
                                    String s_add = " " + formatter.format(speed) + I18n.func_135052_a("tooltip.speed");

                                    // For these two localised header texts the label comes before
                                    // the number. For all others, a space and the number come
                                    // first, then the label.
                                    if(I18n.func_135052_a("tooltip.find").equals("En la mano principal:") || I18n.func_135052_a("tooltip.find").equals("Nella mano principale:")) {
                                        s_add = I18n.func_135052_a("tooltip.speed") + " " + formatter.format(speed);
                                    }

                                    // At speed 4 nothing is removed, so the speed line is inserted
                                    // ahead of the existing line. That line moves down into the
                                    // slot the damage line then replaces.
                                    if(speed < 4) {
                                        event.getToolTip().remove(pos_tooltip + 1);
                                    }

                                    event.getToolTip().add(pos_tooltip + 1, s_add);
                                }

                                if(event.getToolTip().size() >= pos_tooltip + 3) {
                                    String s_add = " " + formatter.format(damage) + I18n.func_135052_a("tooltip.damage");

                                    if(I18n.func_135052_a("tooltip.find").equals("En la mano principal:") || I18n.func_135052_a("tooltip.find").equals("Nella mano principale:")) {
                                        s_add = I18n.func_135052_a("tooltip.damage") + " " + formatter.format(damage);
                                    }

                                    event.getToolTip().remove(pos_tooltip + 2);
                                    event.getToolTip().add(pos_tooltip + 2, s_add);
                                }
                            } else {
                                // Without a header line, the header, speed line and damage line
                                // are all appended at the end.
                                event.getToolTip().add(I18n.func_135052_a("tooltip.find"));
                                String s_add = " " + formatter.format(speed) + I18n.func_135052_a("tooltip.speed");

                                if(I18n.func_135052_a("tooltip.find").equals("En la mano principal:") || I18n.func_135052_a("tooltip.find").equals("Nella mano principale:")) {
                                    s_add = I18n.func_135052_a("tooltip.speed") + " " + formatter.format(speed);
                                }

                                event.getToolTip().add(s_add);

                                s_add = " " + formatter.format(damage) + I18n.func_135052_a("tooltip.damage");

                                if(I18n.func_135052_a("tooltip.find").equals("En la mano principal:") || I18n.func_135052_a("tooltip.find").equals("Nella mano principale:")) {
                                    s_add = I18n.func_135052_a("tooltip.damage") + " " + formatter.format(damage);
                                }

                                event.getToolTip().add(s_add);
                            }
                        }

                        // Stops after the first entry whose name matches and whose stack has a
                        // modifier list.
                        break;
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Clears any existing modifier list and adds a new damage and speed pair, but only when the
     * stack's item matches some config entry. The passed values are reused for every matching
     * entry, and each match clears the list first, so duplicate entries still leave a single pair.
     */
    public static void setAttributeModifier(ItemStack stack, double speed, double damage) {
        if(stack != null) {
            for(int f=0;f<ModConfig.weapons.length;f++) {
                try {
                    String name = ModConfig.weapons[f].split("/")[0];
                    if(stack.func_77973_b().getRegistryName().toString().equals(name)) {
                        if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
                            stack.func_77978_p().func_82580_o("AttributeModifiers");
                        }

                        // Fixed UUIDs give the modifiers the same identity on every rewrite.
                        UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
                        UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

                        // Speed is clamped to [0.1, 4] before storing, so 0.05 becomes 0.1 and is
                        // stored as -3.9.
                        if(speed > 4) {
                            speed = 4;
                        }
                        if(speed < 0.1) {
                            speed = 0.1;
                        }

                        // The final argument 0 makes both modifiers additive. They hold damage - 1
                        // and speed - 4, offsets that the tick check and the tooltip undo.
                        AttributeModifier attackDamage = new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "attackDamage", damage - 1, 0);
                        AttributeModifier attackSpeed = new AttributeModifier(ATTACK_SPEED_MODIFIER, "attackSpeed", speed - 4, 0);

                        // Damage is added before speed, and the tick and tooltip code read
                        // position 0 as damage and 1 as speed, so this order must stay.
                        stack.func_185129_a(SharedMonsterAttributes.field_111264_e.func_111108_a(), attackDamage, EntityEquipmentSlot.MAINHAND);
                        stack.func_185129_a(SharedMonsterAttributes.field_188790_f.func_111108_a(), attackSpeed, EntityEquipmentSlot.MAINHAND);
                    }
                } catch (Exception ignored) {}
            }
        }
    }
}

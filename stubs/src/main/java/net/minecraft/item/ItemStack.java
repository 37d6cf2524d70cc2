// Stand-in for the game.
package net.minecraft.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStack {
    private final Item item;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /**
     * Reads only the tag's list; the game falls back to the item's own default modifiers when the
     * tag holds none.
     */
    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = ArrayListMultimap.create();
        NBTTagList list = tag == null ? new NBTTagList() : tag.func_150295_c("AttributeModifiers", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = (NBTTagCompound) list.func_179238_g(i);
            if (c.func_74779_i("Slot").equals(slot.name().toLowerCase())) {
                map.put(c.func_74779_i("AttributeName"), new AttributeModifier(null, c.func_74779_i("Name"), c.func_74769_h("Amount"), (int) c.func_74769_h("Operation")));
            }
        }
        return map;
    }

    /**
     * Stores no UUID, unlike the game.
     */
    public void func_185129_a(String attributeName, AttributeModifier modifier, EntityEquipmentSlot slot) {
        if (tag == null) tag = new NBTTagCompound();
        if (!tag.func_74764_b("AttributeModifiers")) tag.func_74782_a("AttributeModifiers", new NBTTagList());
        NBTTagCompound c = new NBTTagCompound();
        c.func_74778_a("AttributeName", attributeName);
        c.func_74778_a("Name", modifier.name);
        c.func_74780_a("Amount", modifier.amount);
        c.func_74768_a("Operation", modifier.operation);
        c.func_74778_a("Slot", slot.name().toLowerCase());
        tag.func_150295_c("AttributeModifiers", 10).func_74742_a(c);
    }
}

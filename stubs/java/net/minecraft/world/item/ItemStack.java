// Stand-in for Minecraft's ItemStack: the icon drawn in a tooltip.
package net.minecraft.world.item;

public class ItemStack {
}

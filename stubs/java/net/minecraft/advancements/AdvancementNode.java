// Stand-in for Minecraft's AdvancementNode: one advancement in the client's tree.
package net.minecraft.advancements;

public record AdvancementNode(AdvancementHolder holder) {
    public Advancement advancement() {
        return holder.value();
    }
}

// Stand-in for Minecraft's DisplayInfo: the title and description an advancement shows.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;

public record DisplayInfo(Component title, Component description) {
    public Component getTitle() {
        return title;
    }

    public Component getDescription() {
        return description;
    }
}

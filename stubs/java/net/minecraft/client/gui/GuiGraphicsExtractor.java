// Stand-in for Minecraft's GuiGraphicsExtractor: prints each draw call on a line instead of drawing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %d %d #%08X %s%n", x, y, color, text.getString());
    }

    public void textWithWordWrap(Font font, FormattedText text, int x, int y, int width, int color, boolean shadow) {
        System.out.printf("wrapped text %d %d width %d #%08X %s%n", x, y, width, color, text.getString());
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        System.out.printf("scissor %d %d %d %d%n", x1, y1, x2, y2);
    }

    public void disableScissor() {
        System.out.println("scissor off");
    }

    public void fakeItem(ItemStack item, int x, int y) {
        System.out.printf("item %d %d%n", x, y);
    }
}

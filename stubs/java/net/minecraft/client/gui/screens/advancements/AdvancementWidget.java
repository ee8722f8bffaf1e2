// Stand-in for Minecraft's AdvancementWidget: one advancement's icon in a tab, and its tooltip.
package net.minecraft.client.gui.screens.advancements;

import java.util.List;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class AdvancementWidget {
    private final AdvancementNode advancementNode;
    private final int x;
    private final int y;
    private final int width;
    private final List<FormattedCharSequence> description;
    private final List<FormattedCharSequence> titleLines;

    public AdvancementWidget(AdvancementNode advancementNode, DisplayInfo display, int x, int y) {
        Font font = Minecraft.getInstance().font;
        this.advancementNode = advancementNode;
        this.x = x;
        this.y = y;
        this.width = Math.max(120, 32 + font.width(display.getTitle()));
        this.titleLines = font.split(display.getTitle(), width - 32);
        this.description = font.split(display.getDescription(), width - 8);
    }

    /** Draws the tooltip of the hovered widget; here only its icon. */
    public void extractHover(GuiGraphicsExtractor graphics, int xo, int yo, float fade, int screenxo, int screenyo) {
        graphics.fakeItem(new ItemStack(), xo + x + 8, yo + y + 5);
    }
}

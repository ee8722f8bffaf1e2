// Stand-in for Minecraft's AdvancementsScreen: one tab in a 252 by 140 window at the middle of the
// screen. Its own mouse handlers do nothing and return false.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.resources.Identifier;

public class AdvancementsScreen {
    public int width;
    public int height;
    private int leftPos;
    private int topPos;
    private AdvancementTab selectedTab;

    public void init() {
        leftPos = (width - 252) / 2;
        topPos = (height - 140) / 2;
        selectedTab = new AdvancementTab(Minecraft.getInstance().getConnection().getAdvancements().getTree());
    }

    public void hover(Identifier id, GuiGraphicsExtractor graphics) {
        selectedTab.hover(id, graphics, leftPos + 9, topPos + 18);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return false;
    }

    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
    }

    public void onSelectedTabChanged(AdvancementHolder selectedTab) {
    }
}

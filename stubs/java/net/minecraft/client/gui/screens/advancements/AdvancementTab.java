// Stand-in for Minecraft's AdvancementTab: a widget for each advancement with display info, and
// the one under the mouse.
package net.minecraft.client.gui.screens.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class AdvancementTab {
    private final Map<Identifier, AdvancementWidget> widgets = new LinkedHashMap<>();
    private AdvancementWidget hovered;

    public AdvancementTab(AdvancementTree tree) {
        for (AdvancementNode node : tree.nodes())
            node.advancement().display().ifPresent(display ->
                    widgets.put(node.holder().id(), new AdvancementWidget(node, display, 28 * widgets.size(), 0)));
    }

    /** The mouse is now over that advancement's widget, or over none; a hovered widget draws its tooltip. */
    public void hover(Identifier id, GuiGraphicsExtractor graphics, int xo, int yo) {
        hovered = widgets.get(id);
        if (hovered != null) hovered.extractHover(graphics, xo, yo, 1f, 0, 0);
    }
}

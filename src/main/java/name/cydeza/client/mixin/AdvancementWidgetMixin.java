/*
 * Adds a "Click for more information" hint to the hover tooltip of advancement widgets. The
 * injection runs just before the tooltip draws its item icon. It reads the widget's shadowed
 * position, width and wrapped text lines and repeats the tooltip's layout arithmetic, so the hint
 * sits just beyond the description box. The hint is drawn only for advancements the tracker
 * returns and reports as trackable.
 */
package name.cydeza.client.mixin;

import java.util.List;

import name.cydeza.client.advancement.AdvancementTracker;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancementWidget.class)
public class AdvancementWidgetMixin {

    @Final
    @Shadow
    private AdvancementNode advancementNode;

    @Final
    @Shadow
    private int x;

    @Final
    @Shadow
    private int y;

    @Final
    @Shadow
    private int width;

    @Final
    @Shadow
    private List<FormattedCharSequence> description;

    @Final
    @Shadow
    private List<FormattedCharSequence> titleLines;

    @Inject(
            method = "extractHover",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;fakeItem(Lnet/minecraft/world/item/ItemStack;II)V"
            )
    )
    private void addClickText(
            GuiGraphicsExtractor graphics,
            int xo,
            int yo,
            float fade,
            int screenxo,
            int screenyo,
            CallbackInfo ci
    ) {
        var advancement = AdvancementTracker.getAdvancement(advancementNode.holder().id());
        // A null lookup or an untrackable advancement returns before any drawing, leaving the
        // tooltip unchanged.
        if (advancement == null || !advancement.isTrackable()) return;

        // Each wrapped line is taken as 9 pixels tall, so 3 description lines give a 27-pixel
        // block.
        int descriptionTextHeight = description.size() * 9;
        // One title line gives 9 + 9 + 8 = 26, and (26 - 26) / 2 = 0, so titleTop lands exactly at
        // yo + y.
        int titleBarHeight = 9 * titleLines.size() + 9 + 8;
        int titleTop = yo + y + (26 - titleBarHeight) / 2;
        int titleBarBottom = titleTop + titleBarHeight;
        int descriptionHeight = 6 + descriptionTextHeight;
        // With titleBarBottom 80 and 3 description lines, 80 + 6 + 27 = 113 reaches the limit,
        // which selects the top side.
        boolean topSide = titleBarBottom + descriptionHeight >= 113;

        int textX = xo + x + 5;
        int textY;
        // Put the hint on the same side as the tooltip's description box
        if (topSide) {
            // With titleTop 60 and 27 pixels of description, the text starts at 60 - 27 - 14 = 19.
            textY = titleTop - descriptionTextHeight - 14;
        }
        else {
            // With titleBarBottom 40 and 27 pixels of description, the text starts at 40 + 27 + 6
            // = 73.
            textY = titleBarBottom + descriptionTextHeight + 6;
        }

        // The background band runs from 3 above to 12 below textY, 15 pixels in all, and spans the
        // widget's width from its left edge at textX - 5.
        graphics.fill(
                textX - 5,
                textY - 3,
                textX + width - 5,
                textY + 12,
                0xF0100010
        );
        // The text is drawn after the fill so that it sits on top of the band.
        graphics.text(
                Minecraft.getInstance().font,
                Component.literal("Click for more information"),
                textX,
                textY,
                0xFFAAAAAA
        );
    }

}

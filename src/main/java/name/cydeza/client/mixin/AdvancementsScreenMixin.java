/*
 * Extends the advancements screen with a tracker side panel and click-to-open behaviour. Each
 * screen init rescans progress. Every render draws the panel for the tracker's selected
 * advancement after the vanilla screen. Clicks, drags and scrolls go to the panel first and are
 * consumed when it reports handling them. A left click the panel doesn't take opens the hovered
 * advancement in the tracker, and each tab switch clears the selection.
 */
package name.cydeza.client.mixin;

import name.cydeza.client.advancement.AdvancementTracker;
import name.cydeza.client.gui.TrackerPanel;
import name.cydeza.client.gui.TrackerPanelLayout;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AdvancementsScreen.class)
public class AdvancementsScreenMixin {

    /**
     * Field initialisers run in the constructor, so each screen object keeps one panel across all
     * of its init calls.
     */
    @Unique
    private final TrackerPanel trackerPanel = new TrackerPanel();

    /**
     * Rescans the client's advancements each time the screen is opened, so hints and clicks see
     * the current progress.
     */
    @Inject(method = "init", at = @At("HEAD"))
    private void refreshTracker(CallbackInfo ci) {
        AdvancementTracker.refresh();
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onClick(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        // When the panel handles the click, setting the return value cancels the vanilla handler,
        // so the click doesn't also reach the tree behind it.
        if (trackerPanel.mouseClicked(event.x(), event.y())) {
            cir.setReturnValue(true);
            return;
        }

        // Only the left button (0) opens an advancement; other buttons fall through to vanilla
        // handling.
        if (event.button() != 0) return;

        // At runtime this object is the screen, so the cast to the accessor works even though the
        // mixin class doesn't declare it.
        var tab = ((AdvancementsScreenAccessor) this).getSelectedTab();
        if (tab == null) return;

        var widget = ((AdvancementTabAccessor) tab).getHovered();
        if (widget == null) return;

        var node = ((AdvancementWidgetAccessor) widget).getAdvancementNode();
        // Nothing is cancelled here, so vanilla click handling still runs after the tracker opens
        // the advancement.
        AdvancementTracker.openAdvancement(node.holder().id());
    }

    @Inject(method = "mouseDragged", at = @At("HEAD"), cancellable = true)
    private void dragTracker(MouseButtonEvent event, double dx, double dy, CallbackInfoReturnable<Boolean> cir) {
        // Only the vertical delta is forwarded, and a handled drag stops the screen from also
        // dragging the tree.
        if (trackerPanel.mouseDragged(dy)) cir.setReturnValue(true);
    }

    @Inject(method = "mouseReleased", at = @At("HEAD"))
    private void releaseTracker(MouseButtonEvent event, CallbackInfoReturnable<Boolean> cir) {
        // Releases are forwarded unconditionally and never cancelled, so the panel is notified of
        // every release.
        trackerPanel.mouseReleased();
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void renderTrackerPanel(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        var advancement = AdvancementTracker.getSelectedAdvancement();
        // With no selected advancement, nothing is drawn.
        if (advancement == null) return;

        if (AdvancementTracker.shouldResetScroll()) trackerPanel.resetScroll();

        // The double cast through Object is needed because the compiler sees the mixin class, not
        // AdvancementsScreen.
        var screen = (AdvancementsScreen) (Object) this;
        int windowLeft = ((AdvancementsScreenAccessor) screen).getLeftPos();
        int windowTop = ((AdvancementsScreenAccessor) screen).getTopPos();
        // Bounds are recomputed on every render from the screen size and window offsets, so they
        // follow resizes.
        var panel = TrackerPanelLayout.calculate(screen.width, screen.height, windowLeft, windowTop);
        trackerPanel.render(
                graphics,
                advancement,
                panel.x(),
                panel.y(),
                panel.width(),
                panel.height(),
                mouseX,
                mouseY
        );
    }

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void scrollTracker(
            double mouseX,
            double mouseY,
            double scrollX,
            double scrollY,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Only scrolls the panel reports handling are consumed; the rest reach the vanilla tree.
        if (trackerPanel.mouseScrolled(mouseX, mouseY, scrollY)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "onSelectedTabChanged", at = @At("HEAD"))
    private void onTabChanged(AdvancementHolder selectedTab, CallbackInfo ci) {
        // Runs at the head of every tab switch, so a selection from the previous tab isn't carried
        // over.
        AdvancementTracker.clearSelectedAdvancement();
    }

}

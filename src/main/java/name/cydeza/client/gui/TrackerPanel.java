package name.cydeza.client.gui;

import name.cydeza.client.advancement.AdvancementTracker;
import name.cydeza.client.advancement.TrackedAdvancement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Handles rendering and user interaction for the advancement progress panel.
 * <p>
 * This panel shows detailed information for a single advancement, including
 * its title, description, progress, and completed/remaining criteria. It supports
 * scrolling, clicking, and a close button, all in a side-panel layout adjacent
 * to the main advancement window.
 */
public class TrackerPanel
{
    /** The total height of the criteria content in the scrollable area. */
    private int contentHeight = 0;

    /** Cached values for the last rendered layout, used for scroll and click calculations. */
    private int lastPanelX, lastPanelWidth, lastCriteriaStartY, lastCriteriaEndY;

    /** Height of the area where criteria are displayed (for scrolling). */
    private int criteriaHeight = 0;

    /** Current scroll amount for the criteria area. */
    private double scrollAmount = 0;

    /** Maximum allowed scroll in the criteria area. */
    private int maxScroll = 0;

    /** Coordinates and size of the scrollbar. */
    private int scrollbarX, scrollbarY, scrollbarHeight;

    /** Whether the scrollbar is currently being dragged by the user. */
    private boolean draggingScrollbar = false;

    /** Size of the close (X) button in the top right corner. */
    private static final int CLOSE_BUTTON_SIZE = 14;

    /** Coordinates of the close button. */
    private int closeButtonX, closeButtonY;

    /**
     * Renders the tracker panel for a given advancement at the specified location.
     *
     * @param graphics The GUI renderer.
     * @param advancement The advancement to display info for.
     * @param panelX The left x position of the panel.
     * @param panelY The top y position of the panel.
     * @param panelWidth The panel width.
     * @param panelHeight The panel height.
     * @param mouseX The mouse x position.
     * @param mouseY The mouse y position.
     */
    public void render(
            GuiGraphicsExtractor graphics, TrackedAdvancement advancement,
            int panelX, int panelY, int panelWidth, int panelHeight,
            int mouseX, int mouseY) {

        // Reset the cached content height.
        this.contentHeight = 0;

        int padding = 8;

        int x = panelX + padding;
        int y = panelY + padding;

        // Progress color logic.
        int color;
        // Red means nothing is done. Purple means every requirement group is met, which the
        // progress tells; with OR requirements the completed criteria can outnumber the groups.
        if (advancement.completed().isEmpty())
            color = 0xFFAA0000; // Nothing completed, red.
        else if (advancement.progress() >= 1f)
            color = 0xFFAA00AA; // Complete, purple.
        else
            color = 0xFFFFAA00; // In between.

        // Draw the panel background.
        graphics.fill(panelX - 3, panelY - 3, panelX + panelWidth + 3, panelY + panelHeight + 3, 0xFF000000); // Outer border (black).
        graphics.fill(panelX - 2, panelY - 2, panelX + panelWidth + 2, panelY + panelHeight + 2, 0xFF808080); // Inner border (gray).
        graphics.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF303030); // Main panel (dark gray).

        // Draw the close button (top right).
        this.closeButtonX = panelX + panelWidth - CLOSE_BUTTON_SIZE - 4;
        this.closeButtonY = panelY + 4;
        // The bounds are inclusive, so the hover area is one pixel wider and taller than the
        // filled square. mouseClicked uses the same test.
        boolean hoveringClose = mouseX >= closeButtonX && mouseX <= closeButtonX + CLOSE_BUTTON_SIZE && mouseY >= closeButtonY && mouseY <= closeButtonY + CLOSE_BUTTON_SIZE;
        graphics.fill(closeButtonX, closeButtonY, closeButtonX + CLOSE_BUTTON_SIZE, closeButtonY + CLOSE_BUTTON_SIZE, hoveringClose ? 0xFFAA0000 : 0xFF555555); // Red, gray

        Component closeText = Component.literal("\u00D7"); // X symbol
        // Centers the glyph in the button. With a 14-pixel button and a glyph 5 pixels wide, the x
        // offset is (14-5)/2 = 4.
        int closeTextWidth = Minecraft.getInstance().font.width(closeText);
        graphics.text(Minecraft.getInstance().font, closeText, closeButtonX + (CLOSE_BUTTON_SIZE - closeTextWidth) / 2, closeButtonY + 3, 0xFFFFFFFF, false);

        // Draw the advancement title.
        Component titleText = Component.literal(advancement.title());
        // The title wraps short of the close button so it never runs underneath it.
        int titleWidth = panelWidth - padding - CLOSE_BUTTON_SIZE - 10;
        graphics.textWithWordWrap(Minecraft.getInstance().font, titleText, x, y, titleWidth, color, true);
        // Nine pixels per wrapped line keeps y in step with the lines textWithWordWrap drew. A
        // two-line title advances y by 2*9+5 = 23.
        y += Minecraft.getInstance().font.split(titleText, titleWidth).size() * 9 + 5;

        // Draw the advancement description.
        Component descText = Component.literal(advancement.description());
        graphics.textWithWordWrap(Minecraft.getInstance().font, descText, x, y, panelWidth - padding - 6, 0xFFFFFFFF, true);
        y += Minecraft.getInstance().font.split(descText, panelWidth - padding - 6).size() * 9 + 5;

        // Draw the progress (as a fraction and percentage).
        Component progressText = Component.literal(
                "Progress: " + advancement.completed().size() + "/" + advancement.requirementCount() +
                        " (" + String.format("%.1f%%", advancement.progress() * 100) + ")"
        );
        graphics.textWithWordWrap(Minecraft.getInstance().font, progressText, x, y, panelWidth - padding * 2, color, true);
        y += Minecraft.getInstance().font.split(progressText, panelWidth - padding * 2).size() * 9 + 8;

        // Allocate the scrollable area for criteria.
        int criteriaStartY = y;
        // Criteria get whatever height is left below the header, so a long title or description
        // shrinks the scrollable area.
        this.criteriaHeight = panelHeight - (criteriaStartY - panelY) - padding;
        // Content is drawn shifted up by the scroll amount, and the scissor hides whatever falls
        // above criteriaStartY.
        int criteriaY = criteriaStartY - (int)scrollAmount;

        this.lastPanelX = panelX;
        this.lastPanelWidth = panelWidth;
        this.lastCriteriaStartY = criteriaStartY;
        // These cached bounds are what mouseScrolled uses for hit testing. They stay at zero until
        // the first render.
        this.lastCriteriaEndY = panelY + panelHeight - padding;

        // Enable scissor (clipping) for criteria area to prevent overflow.
        graphics.enableScissor(panelX + padding, criteriaStartY, panelX + panelWidth - padding, panelY + panelHeight - padding + 3);

        // Render remaining criteria (if any) as "✗".
        if (advancement.progress() < 1f)
        {
            for (String remaining : advancement.remaining())
            {
                MutableComponent text = Component.literal("✗ " + remaining);
                int wrapWidth = panelWidth - padding - 5;
                graphics.textWithWordWrap(Minecraft.getInstance().font, text, x, criteriaY, wrapWidth, 0xFFFF5555, true);
                int lines = Minecraft.getInstance().font.split(text, wrapWidth).size();
                criteriaY += lines * 9;
                this.contentHeight += lines * 9;
            }
        }

        // Render completed criteria as "✓".
        for (String completed : advancement.completed())
        {
            MutableComponent text = Component.literal("✓ " + completed);
            int wrapWidth = panelWidth - padding - 5;
            graphics.textWithWordWrap(Minecraft.getInstance().font, text, x, criteriaY, wrapWidth, 0xFF55FF55, true);
            int lines = Minecraft.getInstance().font.split(text, wrapWidth).size();
            criteriaY += lines * 9;
            this.contentHeight += lines * 9;
        }

        graphics.disableScissor();

        // Calculate the scrollbar's state based on the amount of content.
        int scrollHeight = criteriaHeight; // Visible height.
        // maxScroll is recomputed each frame from the content just measured. For example, 300
        // pixels of content in a 150-pixel area gives a maxScroll of 150.
        this.maxScroll = Math.max(0, contentHeight - scrollHeight); // How much content exceeds the visible area.
        // Clamping keeps the scroll valid after the content shrinks, for example when progress
        // changes or another advancement is opened.
        this.scrollAmount = Math.clamp(scrollAmount, 0, maxScroll); // Clamp the scroll value.

        // Draw scrollbar if necessary (i.e., if there is something to scroll to).
        if (maxScroll > 0)
        {
            this.scrollbarX = panelX + panelWidth - 5;
            // The thumb is proportional to the visible share of the content, but never shorter
            // than 20 pixels. Visible 150 over content 300 gives 150*150/300 = 75.
            this.scrollbarHeight = Math.max(20, scrollHeight * scrollHeight / contentHeight);
            // This maps scrollAmount onto the track. maxScroll is greater than 0 here, so the
            // division is safe.
            this.scrollbarY = criteriaStartY + (int) (scrollAmount * (criteriaHeight - scrollbarHeight) / maxScroll);
            graphics.fill(scrollbarX, criteriaStartY, scrollbarX + 4, criteriaStartY + criteriaHeight, 0xFF555555); // Track.
            graphics.fill(scrollbarX, scrollbarY, scrollbarX + 4, scrollbarY + scrollbarHeight, 0xFFAAAAAA); // Thumb.
        }
    }

    /**
     * Handles mouse wheel scrolling for the criteria section.
     * @param mouseX The mouse x position.
     * @param mouseY The mouse y position.
     * @param scrollY The number of clicks scrolled (positive/negative).
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollY)
    {
        // Only scroll if the content exceeds the visible part.
        if (contentHeight <= lastCriteriaEndY - lastCriteriaStartY)
            return false;

        // Only scroll if the mouse is inside the criteria area.
        if (mouseX >= lastPanelX && mouseX <= lastPanelX + lastPanelWidth &&
            mouseY >= lastCriteriaStartY && mouseY <= lastCriteriaEndY)
        {
            // Adjust scroll amount (10px per click).
            scrollAmount -= scrollY * 10;
            // Computed from the cached bounds, which span padding pixels more than criteriaHeight,
            // so the limit here can be slightly larger than the one render uses. The next render
            // clamps it again.
            int maxScroll = contentHeight - (lastCriteriaEndY - lastCriteriaStartY);
            scrollAmount = Math.clamp(scrollAmount, 0, maxScroll);
            return true;
        }
        return false;
    }

    /**
     * Resets the scroll position to the top.
     */
    public void resetScroll()
    {
        this.scrollAmount = 0;
    }

    /**
     * Handles mouse click events for closing the panel or starting a scrollbar drag.
     * @param mouseX The mouse x position.
     * @param mouseY The mouse y position.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        // Check if close button was clicked (clear the selected advancement).
        if (mouseX >= closeButtonX && mouseX <= closeButtonX + CLOSE_BUTTON_SIZE &&
            mouseY >= closeButtonY && mouseY <= closeButtonY + CLOSE_BUTTON_SIZE)
        {
            AdvancementTracker.clearSelectedAdvancement();
            return true;
        }
        // Handle scrollbar dragging.
        if (maxScroll > 0 && mouseX >= scrollbarX && mouseX <= scrollbarX + 5 &&
            mouseY >= scrollbarY && mouseY <= scrollbarY + scrollbarHeight)
        {
            draggingScrollbar = true;
            return true;
        }
        return false;
    }

    /**
     * Handles mouse dragging to scroll the criteria list by dragging the scrollbar.
     * @param deltaY The change in mouse y position since the last drag event.
     */
    public boolean mouseDragged(double deltaY)
    {
        if (!draggingScrollbar)
            return false;

        // Map the drag distance to the scroll range.
        double scale = criteriaHeight - scrollbarHeight; // The area where the scrollbar can move.
        if (scale > 0)
        {
            // Converts mouse movement to content movement. For a track 75 pixels long and
            // maxScroll of 150, each pixel dragged scrolls 2 pixels.
            this.scrollAmount += deltaY * (maxScroll / scale);
            this.scrollAmount = Math.clamp(scrollAmount, 0, maxScroll);
        }

        return true;
    }

    /**
     * Should be called when the mouse button is released, to end any scrollbar drag.
     */
    public void mouseReleased() {
        this.draggingScrollbar = false;
    }
}

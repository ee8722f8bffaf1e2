package name.cydeza.client.gui;

/**
 * An immutable record representing the layout (position and size) of the tracker panel.
 *
 * <p>The panel is automatically positioned either to the left or right of the main advancement window,
 * depending on available screen space, and constrained to fit within the screen bounds.</p>
 *
 * @param x      the x-coordinate of the panel's top-left corner
 * @param y      the y-coordinate of the panel's top-left corner
 * @param width  the calculated width of the panel (may be reduced if screen space is limited)
 * @param height the height of the panel (fixed to PANEL_HEIGHT)
 */
public record TrackerPanelLayout(
        int x,
        int y,
        int width,
        int height
)
{
    /**
     * Calculates the optimal layout for the tracker panel, given the screen and advancement window geometry.
     *
     * @param screenWidth   The current width of the screen in pixels.
     * @param screenHeight  The current height of the screen in pixels.
     * @param windowLeft    The left edge of the advancement window.
     * @param windowTop     The top edge of the advancement window.
     * @return              A {@link TrackerPanelLayout} containing the calculated position and size for the panel.
     */
    public static TrackerPanelLayout calculate(int screenWidth, int screenHeight, int windowLeft, int windowTop)
    {
        // The width, height and gap are fixed pixel sizes. WINDOW_WIDTH is the advancement window
        // width the placement assumes.
        final int PREFERRED_WIDTH = 150;
        final int PANEL_HEIGHT = 220;

        final int GAP = 12;
        final int WINDOW_WIDTH = 252;

        // Determine horizontal space available on both sides of the advancement window.
        int leftSpace = windowLeft - GAP;
        // Either space can be negative on a narrow screen; the width then stops at 0.
        int rightSpace = screenWidth - (windowLeft + WINDOW_WIDTH + GAP);

        // Favor the side with more horizontal space.
        boolean spaceOnLeft = leftSpace >= rightSpace;

        // The maximum effective width available for the panel.
        int effectiveWidth = spaceOnLeft ? leftSpace : rightSpace;

        // Use the minimum of the preferred width and what's available.
        int width = Math.max(0, Math.min(PREFERRED_WIDTH, effectiveWidth));

        // Define initial x position based on the chosen side.
        int x;
        if (spaceOnLeft)
        {
            // Place to the left of the window.
            x = windowLeft - GAP - width;
            // Shift the panel 6 pixels towards the window.
            x += 6;
        }

        else
        {
            // Place to the right of the window.
            x = windowLeft + WINDOW_WIDTH + GAP;
            // Shift the panel 6 pixels towards the window.
            x -= 6;
        }

        // Set the initial y position to be slightly above the window's top edge, to vertically center the panel
        int y = windowTop - 40;

        // Clamp x and y coordinates to ensure the panel stays fully within the screen bounds.
        x = Math.clamp(x, 0, screenWidth - width);
        // Math.clamp throws when its minimum is greater than its maximum, as for x when width is
        // larger than screenWidth. On a screen shorter than PANEL_HEIGHT the panel sits at the top.
        y = Math.clamp(y, 0, Math.max(0, screenHeight - PANEL_HEIGHT));

        return new TrackerPanelLayout(x, y, width, PANEL_HEIGHT);
    }
}

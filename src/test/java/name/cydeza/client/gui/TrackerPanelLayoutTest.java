package name.cydeza.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrackerPanelLayoutTest {
    @Test
    void takesTheSideWithMoreRoomSixPixelsTowardTheWindowAndStaysOnScreen() {
        // Right of a window at x 100: 276 px to spare against 88 on the left.
        assertEquals(new TrackerPanelLayout(358, 70, 150, 220), TrackerPanelLayout.calculate(640, 360, 100, 110));
        // Left of a window at x 300, and no higher than the top of the screen.
        assertEquals(new TrackerPanelLayout(144, 0, 150, 220), TrackerPanelLayout.calculate(640, 360, 300, 20));
    }

    @Test
    void sitsAtTheTopOfAScreenShorterThanItself() {
        assertEquals(0, TrackerPanelLayout.calculate(400, 200, 74, 30).y());
    }
}

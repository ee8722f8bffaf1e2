package name.cydeza.client.advancement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * Manages client-side tracking and selection of advancements for progress display.
 *
 * <p>This class maintains a cache of all trackable advancements, provides access to them by ID,
 * and manages which advancement (if any) is currently selected for detailed progress tracking.
 * It also handles UI state such as whether a panel should reset its scroll position.</p>
 */
public class AdvancementTracker
{
    /** Map of all advancements by ID. */
    private static final Map<Identifier, TrackedAdvancement> advancements = new HashMap<>();

    /** Currently selected advancement, if any. */
    private static TrackedAdvancement selectedAdvancement;
    /** Whether the tracker panel should reset its scroll position on next render. */
    private static boolean resetScroll = false;

    /**
     * Refreshes the global list of advancements and caches them.
     */
    public static void refresh()
    {
        // Clearing first means advancements missing from the new scan can no longer be found. The
        // selected advancement is a separate reference, so it can outlive a refresh.
        advancements.clear();
        for (TrackedAdvancement advancement : AdvancementScanner.scanAdvancements())
            advancements.put(advancement.id(), advancement);

    }

    /**
     * Retrieves a {@link TrackedAdvancement} by its unique ID.
     *
     * @param id the advancement's identifier
     * @return the TrackedAdvancement or null if not found
     */
    public static TrackedAdvancement getAdvancement(Identifier id)
    {
        return advancements.get(id);
    }

    /**
     * Opens the given advancement for detailed tracking.
     * <p>
     * If the advancement is not trackable (i.e., has no more than one requirement),
     * the selection will not be changed. If it is unknown, the selection is cleared.
     *
     * @param id the advancement's identifier
     */
    public static void openAdvancement(Identifier id)
    {
        TrackedAdvancement advancement = getAdvancement(id);
        // Clearing the selection for an unknown id means a click on an advancement that is not in
        // the cache closes the panel.
        if (advancement == null)
        {
            selectedAdvancement = null;
            return;
        }

        // For a known advancement with at most one requirement, the current selection is kept
        // rather than cleared.
        if (!advancement.isTrackable())
            return;

        selectedAdvancement = advancement;
        // Set only when the selection changes, so reopening the panel starts at the top of the
        // criteria list.
        resetScroll = true;
    }

    /**
     * Returns true if the tracker panel should reset its scroll position on next render.
     * Automatically resets the flag after being checked.
     *
     * @return true if scroll should reset
     */
    public static boolean shouldResetScroll()
    {
        // Reading the flag consumes it, so only the first caller after a selection sees true.
        if (resetScroll)
        {
            resetScroll = false;
            return true;
        }
        return false;
    }

    /**
     * Clears the currently selected advancement.
     */
    public static void clearSelectedAdvancement()
    {
        selectedAdvancement = null;
    }

    /**
     * Returns the currently selected advancement, or null if none.
     *
     * @return the selected TrackedAdvancement
     */
    public static TrackedAdvancement getSelectedAdvancement()
    {
        return selectedAdvancement;
    }

}

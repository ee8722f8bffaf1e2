/*
 * Builds a list of TrackedAdvancement records for every advancement in the client's tree that has
 * display info. It reads the tree from the connection's ClientAdvancements and looks up each
 * node's progress in that object's private progress map through a mixin accessor. Criterion names
 * are turned into display text with NameFormatter. Nodes without display info are skipped.
 */
package name.cydeza.client.advancement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import name.cydeza.client.mixin.AdvancementProgressAccessor;
import name.cydeza.client.mixin.ClientAdvancementsAccessor;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * Scans and extracts data from all advancements currently available in the client's advancement tree.
 * <p>
 * This class inspects the client's advancement tree, collects key information about each advancement
 * (such as title, description, completion progress, and completed/remaining criteria),
 * and returns a list of {@link TrackedAdvancement} records for display in UI components.
 */
public class AdvancementScanner
{

    /**
     * Builds a new list on each call; AdvancementTracker.refresh rebuilds its whole cache from the
     * result.
     */
    public static List<TrackedAdvancement> scanAdvancements()
    {
        Minecraft minecraft = Minecraft.getInstance();
        ClientPacketListener connection = minecraft.getConnection();
        // No connection means no advancement data, so an empty immutable list is returned instead
        // of the mutable one built below.
        if (connection == null)
            return List.of();

        ClientAdvancements clientAdvancements = connection.getAdvancements();
        AdvancementTree tree = clientAdvancements.getTree();
        List<TrackedAdvancement> tracked = new ArrayList<>();

        // The accessor exposes the private progress map, keyed by holder; a node missing from it
        // keeps zero progress below.
        Map<AdvancementHolder, AdvancementProgress> progressMap = ((ClientAdvancementsAccessor) clientAdvancements).getProgressMap();

        for (AdvancementNode node : tree.nodes())
        {
            Advancement advancement = node.advancement();
            Optional<DisplayInfo> displayOptional = advancement.display();
            // Without display info there is no title or description to show, so the advancement is
            // left out.
            if (displayOptional.isEmpty())
                continue;

            DisplayInfo display = displayOptional.get();
            String title = display.getTitle().getString();
            String description = display.getDescription().getString();

            // A null entry leaves percent at 0, both criteria lists empty and requirementCount at
            // 0, so the record is not trackable.
            AdvancementProgress advancementProgress = progressMap.get(node.holder());
            float percent = 0f;
            List<String> completed = new ArrayList<>();
            List<String> remaining = new ArrayList<>();

            if (advancementProgress != null)
            {
                percent = advancementProgress.getPercent();
                advancementProgress.getCompletedCriteria().forEach(criteria -> completed.add(NameFormatter.format(criteria)));
                advancementProgress.getRemainingCriteria().forEach(criteria -> remaining.add(NameFormatter.format(criteria)));
            }

            // Get the # of requirements for this advancement.
            int requirementCount = 0;
            // The requirements are read through a mixin accessor; their size is what isTrackable
            // compares against 1.
            if (advancementProgress != null)
                requirementCount = ((AdvancementProgressAccessor) advancementProgress).getRequirements().size();

            // The holder's id becomes the key that AdvancementTracker.refresh maps each record
            // under.
            tracked.add(new TrackedAdvancement(
                    node.holder().id(), title, description, percent, completed, remaining, requirementCount
            ));
        }

        return tracked;
    }
}

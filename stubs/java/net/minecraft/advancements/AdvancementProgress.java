// Stand-in for Minecraft's AdvancementProgress: the criteria done of an advancement's requirements.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class AdvancementProgress {
    private final AdvancementRequirements requirements;
    private final Set<String> done;

    public AdvancementProgress(AdvancementRequirements requirements, Collection<String> done) {
        this.requirements = requirements;
        this.done = Set.copyOf(done);
    }

    /** The share of requirement groups with at least one criterion done. */
    public float getPercent() {
        if (requirements.size() == 0) return 0f;
        long groupsDone = requirements.requirements().stream().filter(group -> group.stream().anyMatch(done::contains)).count();
        return (float) groupsDone / requirements.size();
    }

    public Iterable<String> getCompletedCriteria() {
        return criteria().filter(done::contains).toList();
    }

    public Iterable<String> getRemainingCriteria() {
        return criteria().filter(criterion -> !done.contains(criterion)).toList();
    }

    private Stream<String> criteria() {
        return requirements.requirements().stream().flatMap(List::stream).distinct();
    }
}

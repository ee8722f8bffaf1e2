/*
 * Snapshot of one advancement's title, description, progress fraction, formatted criteria names
 * and requirement count.
 */
package name.cydeza.client.advancement;

import java.util.List;

import net.minecraft.resources.Identifier;

public record TrackedAdvancement(
        Identifier id,
        String title,
        String description,
        float progress,
        List<String> completed,
        List<String> remaining,
        int requirementCount
)
{
    public boolean isTrackable()
    {
        // With 0 or 1 requirements there is nothing to break down, so only counts above one
        // qualify.
        return this.requirementCount > 1;
    }
}

// Stand-in for Minecraft's AdvancementRequirements: groups of criteria, each group done when any of
// its criteria is done.
package net.minecraft.advancements;

import java.util.List;

public record AdvancementRequirements(List<List<String>> requirements) {
    public int size() {
        return requirements.size();
    }
}

// Stand-in for Minecraft's Advancement: only its display info, empty for a hidden one.
package net.minecraft.advancements;

import java.util.Optional;

public record Advancement(Optional<DisplayInfo> display) {
}

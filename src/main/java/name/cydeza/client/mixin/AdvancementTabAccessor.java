/*
 * Exposes an AdvancementTab's private hovered widget through a generated getter; the screen mixin
 * casts the selected tab to this interface to find which widget a click landed on.
 */
package name.cydeza.client.mixin;

import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementTab.class)
public interface AdvancementTabAccessor {


    /**
     * May be null, and the click handler returns early when it is.
     */
    @Nullable
    @Accessor("hovered")
    AdvancementWidget getHovered();

}

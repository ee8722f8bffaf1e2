/*
 * Exposes the advancements screen's selected tab and its window's left and top offsets through
 * generated getters. The screen mixin uses these to find hovered widgets and to place the tracker
 * panel.
 */
package name.cydeza.client.mixin;

import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementsScreen.class)
public interface AdvancementsScreenAccessor {

    /**
     * May be null, and the click handler returns early when it is.
     */
    @Nullable
    @Accessor("selectedTab")
    AdvancementTab getSelectedTab();

    @Accessor("leftPos")
    int getLeftPos();

    @Accessor("topPos")
    int getTopPos();

}

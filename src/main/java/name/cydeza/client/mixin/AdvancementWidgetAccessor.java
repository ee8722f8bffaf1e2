/*
 * Exposes the advancement node behind an AdvancementWidget through a generated getter; the click
 * handler uses it to get the clicked advancement's id.
 */
package name.cydeza.client.mixin;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementWidget.class)
public interface AdvancementWidgetAccessor {

    @Accessor("advancementNode")
    AdvancementNode getAdvancementNode();

}

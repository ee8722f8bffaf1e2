/*
 * Exposes the private requirements field of an AdvancementProgress through a generated getter, so
 * mod code can read it without reflection.
 */
package name.cydeza.client.mixin;

import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementRequirements;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementProgress.class)
public interface AdvancementProgressAccessor {

    @Accessor("requirements")
    AdvancementRequirements getRequirements();

}

// Stand-in for Minecraft's MutableComponent: a literal piece of text.
package net.minecraft.network.chat;

public record MutableComponent(String getString) implements Component {
}

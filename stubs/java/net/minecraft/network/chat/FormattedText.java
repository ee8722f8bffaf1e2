// Stand-in for Minecraft's FormattedText: text with no styling here.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}

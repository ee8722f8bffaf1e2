// Stand-in for Minecraft's Font: every character is CHAR_WIDTH pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int CHAR_WIDTH = 6;

    public int width(FormattedText text) {
        return text.getString().length() * CHAR_WIDTH;
    }

    /** Wraps at spaces so that no line is wider than maxWidth, unless a single word is. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && joined.length() * CHAR_WIDTH > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                line = word;
            } else {
                line = joined;
            }
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}

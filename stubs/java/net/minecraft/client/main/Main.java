// Stand-in for Minecraft's client: reads one command a line from standard input and drives one
// advancements screen, whose graphics print each draw call. The commands are in the README.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Main {
    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        ClientAdvancements advancements = Minecraft.getInstance().getConnection().getAdvancements();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        MouseButtonEvent noButton = new MouseButtonEvent(0, 0, 0);
        AdvancementsScreen screen = null;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            line = line.trim();
            String[] words = line.split(" +");
            try {
                Boolean handled = switch (words[0]) {
                    case "advancement" -> {
                        receive(advancements, line.split(" +", 3));
                        yield null;
                    }
                    case "open" -> {
                        screen = new AdvancementsScreen();
                        screen.width = Integer.parseInt(words[1]);
                        screen.height = Integer.parseInt(words[2]);
                        screen.init();
                        yield null;
                    }
                    case "hover" -> {
                        screen.hover(words.length > 1 ? Identifier.parse(words[1]) : null, graphics);
                        yield null;
                    }
                    case "render" -> {
                        screen.extractRenderState(graphics, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0f);
                        yield null;
                    }
                    case "tab" -> {
                        screen.onSelectedTabChanged(advancements.getTree().get(Identifier.parse(words[1])).holder());
                        yield null;
                    }
                    case "click" -> screen.mouseClicked(
                            new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Integer.parseInt(words[3])), false);
                    case "scroll" -> screen.mouseScrolled(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0, Double.parseDouble(words[3]));
                    case "drag" -> screen.mouseDragged(noButton, 0, Double.parseDouble(words[1]));
                    case "release" -> screen.mouseReleased(noButton);
                    case "" -> null;
                    default -> throw new IllegalArgumentException("unknown command");
                };
                if (handled != null) System.out.println(line + " -> " + handled);
            } catch (RuntimeException e) {
                System.out.println(line + " failed: " + e);
            }
        }
    }

    /**
     * Takes "advancement id title|description|groups|done" as the server would send it: groups split
     * by ';', a group's criteria and the done criteria by ','. An empty title is no display info; no
     * groups field, no progress.
     */
    private static void receive(ClientAdvancements advancements, String[] words) {
        String[] fields = words[2].split("\\|", -1);
        Optional<DisplayInfo> display = fields[0].isEmpty() ? Optional.empty()
                : Optional.of(new DisplayInfo(Component.literal(fields[0]), Component.literal(fields.length > 1 ? fields[1] : "")));
        AdvancementProgress progress = null;
        if (fields.length > 2) {
            List<List<String>> groups = Arrays.stream(fields[2].split(";")).filter(group -> !group.isEmpty())
                    .map(group -> List.of(group.split(","))).toList();
            progress = new AdvancementProgress(new AdvancementRequirements(groups), fields.length > 3 ? List.of(fields[3].split(",")) : List.of());
        }
        advancements.update(new AdvancementHolder(Identifier.parse(words[1]), new Advancement(display)), progress);
    }
}

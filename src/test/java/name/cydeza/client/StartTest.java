package name.cydeza.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/**
 * Runs the start as a user would, on a typed-command script, and reads the draw calls it prints.
 * On a 640 by 360 screen the panel is at x 38..188, y 70..290, its close button at 170, 74.
 */
class StartTest {
    private static final String ADVANCEMENTS = """
            advancement minecraft:adventure/adventuring_time Adventuring Time|Discover every biome|minecraft:plains;minecraft:dark_forest;minecraft:desert|minecraft:plains
            advancement minecraft:story/root Minecraft|The heart and story of the game|crafting_table|crafting_table
            advancement minecraft:story/mine_stone Stone Age|Mine Stone|stone;deepslate|
            advancement minecraft:husbandry/unknown Unsent|No progress sent
            advancement minecraft:recipes/hidden ||a;b|a
            open 640 360
            """;

    private static List<String> start(String script) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "stub.loader.Launcher")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((ADVANCEMENTS + script).getBytes(StandardCharsets.UTF_8));
        }
        List<String> out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, process.waitFor(), String.join("\n", out));
        return out;
    }

    @Test
    void startAppliesTheModsMixinConfig() throws Exception {
        List<String> out = start("render 0 0\n");
        assertTrue(out.stream().anyMatch(line -> line.endsWith("Compatibility level set to JAVA_21")), String.join("\n", out));
    }

    @Test
    void hintOnlyOverAnAdvancementOfTwoOrMoreGroups() throws Exception {
        List<String> out = start("hover minecraft:story/root\nhover minecraft:husbandry/unknown\nhover\nhover minecraft:adventure/adventuring_time\n");
        assertEquals(List.of("item 239 133", "item 295 133", "fill 203 102 331 117 #F0100010",
                "text 208 105 #FFAAAAAA Click for more information", "item 211 133"), out.stream().filter(line -> !line.startsWith("[")).toList());
    }

    @Test
    void leftClickOpensThePanelWithItsCriteria() throws Exception {
        List<String> out = start("hover minecraft:adventure/adventuring_time\nclick 10 300 1\nrender 0 0\nclick 10 300 0\nrender 0 0\n");
        assertFalse(out.subList(0, out.indexOf("click 10 300 0 -> false")).stream().anyMatch(line -> line.startsWith("fill 35")));
        List<String> panel = out.subList(out.indexOf("click 10 300 0 -> false"), out.size());
        assertTrue(panel.containsAll(List.of(
                "fill 38 70 188 290 #FF303030",
                "wrapped text 46 78 width 118 #FFFFAA00 Adventuring Time",
                "wrapped text 46 92 width 136 #FFFFFFFF Discover every biome",
                "wrapped text 46 106 width 134 #FFFFAA00 Progress: 1/3 (33.3%)",
                "wrapped text 46 123 width 137 #FFFF5555 ✗ Dark Forest",
                "wrapped text 46 132 width 137 #FFFF5555 ✗ Desert",
                "wrapped text 46 141 width 137 #FF55FF55 ✓ Plains")), String.join("\n", panel));
    }

    @Test
    void anOrGroupMetTwiceLeavesTheOtherGroupToDo() throws Exception {
        List<String> out = start("advancement minecraft:either Either|Or|a,b;c|a,b\nopen 640 360\nhover minecraft:either\nclick 10 300 0\nrender 0 0\n");
        assertTrue(out.containsAll(List.of("wrapped text 46 106 width 134 #FFFFAA00 Progress: 2/2 (50.0%)",
                "wrapped text 46 123 width 137 #FFFF5555 ✗ C")), String.join("\n", out));
    }

    @Test
    void scanKeepsTheSelectionForOneGroupAndUnsentProgress() throws Exception {
        List<String> out = start("""
                hover minecraft:story/mine_stone
                click 10 300 0
                hover minecraft:story/root
                click 10 300 0
                hover minecraft:husbandry/unknown
                click 10 300 0
                render 0 0
                """);
        assertTrue(out.contains("wrapped text 46 106 width 134 #FFAA0000 Progress: 0/2 (0.0%)"), String.join("\n", out));
    }

    @Test
    void closeButtonClearsTheSelectionAndTakesTheClick() throws Exception {
        List<String> out = start("hover minecraft:adventure/adventuring_time\nclick 10 300 0\nrender 0 0\nclick 175 80 0\nrender 0 0\n");
        assertTrue(out.contains("click 175 80 0 -> true"));
        assertFalse(out.subList(out.indexOf("click 175 80 0 -> true"), out.size()).stream().anyMatch(line -> line.startsWith("fill")));
    }

    @Test
    void tabChangeClearsTheSelection() throws Exception {
        List<String> out = start("hover minecraft:adventure/adventuring_time\nclick 10 300 0\ntab minecraft:story/root\nrender 0 0\n");
        assertFalse(out.subList(out.indexOf("click 10 300 0 -> false"), out.size()).stream().anyMatch(line -> line.startsWith("fill")), String.join("\n", out));
    }

    @Test
    void wheelAndThumbScrollALongListAndAnotherAdvancementStartsAtTheTop() throws Exception {
        String groups = String.join(";", IntStream.rangeClosed(10, 29).mapToObj(i -> "c" + i).toList());
        List<String> out = start("advancement minecraft:long Long|Many|" + groups + "|c29\nopen 640 360\n" + """
                hover minecraft:long
                click 10 300 0
                render 0 0
                scroll 100 200 -1
                render 0 0
                click 184 150 0
                drag 19
                release
                render 0 0
                hover minecraft:adventure/adventuring_time
                click 10 300 0
                hover minecraft:long
                click 10 300 0
                render 0 0
                """);
        List<String> firstCriterion = out.stream().filter(line -> line.endsWith("✗ C10")).map(line -> line.split(" ")[3]).toList();
        assertEquals(List.of("123", "113", "102", "123"), firstCriterion);
        assertTrue(out.containsAll(List.of("scroll 100 200 -1 -> true", "click 184 150 0 -> true", "drag 19 -> true")));
    }
}

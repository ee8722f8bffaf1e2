package name.cydeza.client.advancement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NameFormatterTest {
    @Test
    void dropsTheNamespaceAndCapitalisesEachWord() {
        assertEquals("Dark Forest", NameFormatter.format("minecraft:dark_forest"));
        assertEquals("Mushroom Stew", NameFormatter.format("mushroom_stew"));
    }
}

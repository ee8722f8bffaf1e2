package name.cydeza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class CydeZaTest {
    @Test
    void idIsInTheModsNamespace() {
        assertEquals(Identifier.fromNamespaceAndPath("advancement-progress-tracker", "panel"), CydeZa.id("panel"));
    }
}

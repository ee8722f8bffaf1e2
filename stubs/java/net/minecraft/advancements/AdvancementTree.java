// Stand-in for Minecraft's AdvancementTree: the client's advancements in the order they came.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AdvancementTree {
    private final Map<Identifier, AdvancementNode> nodes = new LinkedHashMap<>();

    public void add(AdvancementNode node) {
        nodes.put(node.holder().id(), node);
    }

    public AdvancementNode get(Identifier id) {
        return nodes.get(id);
    }

    public Collection<AdvancementNode> nodes() {
        return nodes.values();
    }
}

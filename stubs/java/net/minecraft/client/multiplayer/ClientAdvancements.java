// Stand-in for Minecraft's ClientAdvancements: the advancement tree and progress the server sent.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementTree;

public class ClientAdvancements {
    private final AdvancementTree tree = new AdvancementTree();
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementTree getTree() {
        return tree;
    }

    /** Takes an advancement as the server sends it; progress is null when none is sent. */
    public void update(AdvancementHolder holder, AdvancementProgress advancementProgress) {
        tree.add(new AdvancementNode(holder));
        if (advancementProgress != null) progress.put(holder, advancementProgress);
    }
}

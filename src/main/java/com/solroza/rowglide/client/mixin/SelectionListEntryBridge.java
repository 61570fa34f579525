/*
 * Calls the protected extractContent of any selection list entry, so ScreenRenderMixin can draw a
 * pack entry's content outside the list's own item loop.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "net.minecraft.client.gui.components.AbstractSelectionList$Entry")
public interface SelectionListEntryBridge {
    @Invoker("extractContent")
    void rowglide$extractContent(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            boolean hovering,
            float partialTick);
}

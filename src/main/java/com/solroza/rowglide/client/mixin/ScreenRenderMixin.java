/*
 * Handles the pack selection screen's drag at screen level. When the screen is removed, any pack
 * drag on it is cancelled. After the screen has drawn everything else, the entry DragSupport
 * reports as floating is drawn at DragSupport's position inside a framed box. The entry is moved
 * there only for this draw, its content is drawn directly with hover off, and the entry and its
 * name and description widgets then go back to their saved positions.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public abstract class ScreenRenderMixin {
    private static final int ROWGLIDE_FLOATING_BACKGROUND = 0x667DA7C4;
    private static final int ROWGLIDE_FLOATING_BORDER = 0xD9D5EEFF;

    @Inject(
            method = "removed",
            at = @At("HEAD"))
    private void rowglide$clearPackDragOnClose(CallbackInfo callback) {
        // removed runs when the game switches away from this screen, so a pack drag never outlives
        // it.
        if ((Object) this instanceof PackSelectionScreen screen) {
            DragSupport.cancelPackScreen(screen);
        }
    }

    @Inject(
            method = "extractRenderState",
            at = @At("TAIL"))
    private void rowglide$drawPackAboveBothColumns(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            float partialTick,
            CallbackInfo callback) {
        if (!((Object) this instanceof PackSelectionScreen screen)) return;
        var floating = DragSupport.floatingPack(screen);
        // Both casts must hold, because the entry is moved as a layout element and drawn through
        // the entry invoker; anything else skips drawing.
        if (floating == null || !(floating.entry() instanceof LayoutElement entry)
                || !(floating.entry()
                instanceof SelectionListEntryBridge renderer)) return;
        int originalX = entry.getX();
        int originalY = entry.getY();
        var packEntry = (PackEntryAccessor) floating.entry();
        var nameWidget = packEntry.rowglide$getNameWidget();
        var descriptionWidget =
                packEntry.rowglide$getDescriptionWidget();
        // The child widget positions are saved together with the entry's own. All six coordinates
        // are put back in the finally block, so the entry leaves this pass where the list placed
        // it, even if drawing throws.
        int originalNameX = nameWidget.getX();
        int originalNameY = nameWidget.getY();
        int originalDescriptionX = descriptionWidget.getX();
        int originalDescriptionY = descriptionWidget.getY();
        // Starting a new stratum layers the floating pack after everything the screen drew
        // earlier, so it appears above both columns.
        graphics.nextStratum();
        // Only the corner moves; the frame below takes its size from the entry's own width and
        // height.
        entry.setX(floating.left());
        entry.setY(floating.top());
        try {
            graphics.fill(
                    entry.getX() - 1,
                    entry.getY() - 1,
                    entry.getX() + entry.getWidth() + 1,
                    entry.getY() + entry.getHeight() + 1,
                    ROWGLIDE_FLOATING_BACKGROUND);
            graphics.outline(entry.getX() - 1,
                    entry.getY() - 1,
                    entry.getWidth() + 2,
                    entry.getHeight() + 2,
                    ROWGLIDE_FLOATING_BORDER);
            // The nested try keeps the floating flag balanced. PackEntryRenderMixin reads the flag
            // during extractContent to skip suppression and hide hover controls.
            DragSupport.beginFloatingPackRender();
            try {
                // The hovering argument is false, so the floating copy draws in its plain state.
                renderer.rowglide$extractContent(
                        graphics,
                        mouseX,
                        mouseY,
                        false,
                        partialTick);
            } finally {
                DragSupport.endFloatingPackRender();
            }
        } finally {
            entry.setX(originalX);
            entry.setY(originalY);
            nameWidget.setX(originalNameX);
            nameWidget.setY(originalNameY);
            descriptionWidget.setX(originalDescriptionX);
            descriptionWidget.setY(originalDescriptionY);
        }
    }
}

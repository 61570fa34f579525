/*
 * Hooks three stages of selection-list drawing so DragSupport can shape what appears. Before the
 * widget draws, DragSupport may move the dragged entry. Before the items draw, a framed box is
 * filled wherever DragSupport reports a server highlight, so it sits beneath the rows. Each item
 * draw is cancelled when DragSupport says that entry must not appear in its normal slot.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hooks list rendering to move the dragged entry, draw the server highlight and hide the dragged pack. */
@Mixin(AbstractSelectionList.class)
public abstract class AbstractSelectionListRenderMixin {

    /**
     * Uses the same pair of colour values as the floating pack frame in ScreenRenderMixin, so the
     * two drag frames look alike.
     */
    private static final int ROWGLIDE_SERVER_DRAG_BACKGROUND = 0x667DA7C4;
    private static final int ROWGLIDE_SERVER_DRAG_BORDER = 0xD9D5EEFF;

    @Inject(
            method = "extractWidgetRenderState",
            at = @At("HEAD"))
    private void rowglide$moveRealEntry(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            float partialTick,
            CallbackInfo callback) {
        DragSupport.beforeRender((AbstractSelectionList<?>) (Object) this);
    }

    @Inject(
            method = "extractListItems",
            at = @At("HEAD"))
    private void rowglide$drawServerDragHighlight(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            float partialTick,
            CallbackInfo callback) {
        var highlight = DragSupport.serverHighlight(
                (AbstractSelectionList<?>) (Object) this);
        // A null highlight means no server drag is active on this list, so nothing is drawn.
        if (highlight == null) {
            return;
        }

        // The frame reaches one pixel past each edge. For left 10, top 20, width 100 and height
        // 30, the fill spans 9,19 to 111,51. The outline takes a size rather than a far corner, so
        // it starts at 9,19 with size 102 by 32.
        graphics.fill(
                highlight.left() - 1,
                highlight.top() - 1,
                highlight.left() + highlight.width() + 1,
                highlight.top() + highlight.height() + 1,
                ROWGLIDE_SERVER_DRAG_BACKGROUND);
        graphics.outline(highlight.left() - 1,
                highlight.top() - 1,
                highlight.width() + 2,
                highlight.height() + 2,
                ROWGLIDE_SERVER_DRAG_BORDER);
    }

    @Inject(
            method = "extractItem",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$hidePackInOriginalSlot(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            float partialTick,
            @Coerce Object entry,
            CallbackInfo callback) {
        // @Coerce lets the entry arrive as Object, and cancelling skips only this one item while
        // the rest of the list still draws.
        if (DragSupport.shouldSuppressNormalRender(
                (AbstractSelectionList<?>) (Object) this,
                entry)) {
            callback.cancel();
        }
    }
}

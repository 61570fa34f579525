/*
 * Works with ScreenRenderMixin's floating pack pass through DragSupport's floating-render flag.
 * Outside that pass, the content of an entry DragSupport marks as the drag source is cancelled, so
 * it does not also draw in its list slot. During the pass, the content draws and showHoverOverlay
 * is forced to false, so the floating copy shows no hover controls.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransferableSelectionList.PackEntry.class)
public abstract class PackEntryRenderMixin {
    @Inject(
            method = "extractContent",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$hideOriginalFloatingPack(
            GuiGraphicsExtractor graphics,
            int mouseX,
            int mouseY,
            boolean hovering,
            float partialTick,
            CallbackInfo callback) {
        // The flag is checked first because ScreenRenderMixin draws the floating copy through this
        // same method, and suppressing it there would hide the pack entirely.
        if (!DragSupport.isRenderingFloatingPack()
                && DragSupport.shouldSuppressFloatingPackSource(this)) {
            callback.cancel();
        }
    }

    @Inject(
            method = "showHoverOverlay",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$hideControlsOnFloatingPack(
            CallbackInfoReturnable<Boolean> callback) {
        if (DragSupport.isRenderingFloatingPack()) {
            callback.setReturnValue(false);
        }
    }
}

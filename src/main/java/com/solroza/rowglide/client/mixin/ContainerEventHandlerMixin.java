/*
 * Injects into the default mouseReleased of the container event interface, on the pack selection
 * screen only, and lets DragSupport finish a pack drag first. Because it runs at the head, it sees
 * the release before any child widget does. When DragSupport reports the release as handled, the
 * method returns true at once and the screen's usual release routing is skipped.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ContainerEventHandler.class)
public interface ContainerEventHandlerMixin {
    @Inject(
            method = "mouseReleased",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$alwaysFinishPackDrag(
            MouseButtonEvent event,
            CallbackInfoReturnable<Boolean> callback) {
        if ((Object) this instanceof PackSelectionScreen screen
                && DragSupport.finishPackScreen(screen, event)) {
            callback.setReturnValue(true);
        }
    }
}

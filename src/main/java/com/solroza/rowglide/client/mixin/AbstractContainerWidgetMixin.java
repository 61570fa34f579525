/*
 * Injects at the head of the container widget's click, drag and release handlers and passes the
 * event to DragSupport, for selection lists only. A click always starts DragSupport's tracking and
 * then runs as normal. A drag or release that DragSupport reports as handled ends early with true,
 * so the list's own handling of it is skipped.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.components.AbstractContainerWidget;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Routes selection list mouse clicks, drags and releases to the drag support. */
@Mixin(AbstractContainerWidget.class)
public abstract class AbstractContainerWidgetMixin {
    /**
     * Not cancellable, so beginning a drag never blocks the list's normal selection or
     * double-click handling.
     */
    @Inject(
            method = "mouseClicked",
            at = @At("HEAD"))
    private void rowglide$beginDrag(
            MouseButtonEvent event,
            boolean doubleClick,
            CallbackInfoReturnable<Boolean> callback) {
        // The cast through Object is needed because the mixin class has no type relation to the
        // target; other container widgets fall through untouched.
        if ((Object) this instanceof AbstractSelectionList<?> list) {
            DragSupport.begin(list, event);
        }
    }

    @Inject(
            method = "mouseDragged",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$drag(
            MouseButtonEvent event,
            double deltaX,
            double deltaY,
            CallbackInfoReturnable<Boolean> callback) {
        if ((Object) this instanceof AbstractSelectionList<?> list
                && DragSupport.drag(list, event)) {
            callback.setReturnValue(true);
        }
    }

    @Inject(
            method = "mouseReleased",
            at = @At("HEAD"),
            cancellable = true)
    private void rowglide$finishDrag(
            MouseButtonEvent event,
            CallbackInfoReturnable<Boolean> callback) {
        if ((Object) this instanceof AbstractSelectionList<?> list
                && DragSupport.finish(list, event)) {
            callback.setReturnValue(true);
        }
    }
}

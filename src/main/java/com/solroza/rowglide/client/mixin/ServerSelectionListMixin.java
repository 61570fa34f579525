/*
 * Cancels any drag on a server list before the list rebuilds its entries from the stored servers,
 * and again when the list is removed. This way a drag never carries on across a rebuild or after
 * the list goes away.
 */
package com.solroza.rowglide.client.mixin;

import com.solroza.rowglide.client.drag.DragSupport;

import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.multiplayer.ServerList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerSelectionList.class)
public abstract class ServerSelectionListMixin {

    /**
     * The head injection makes sure the cancel happens before updateOnlineServers replaces any
     * entries.
     */
    @Inject(
            method = "updateOnlineServers",
            at = @At("HEAD"))
    private void rowglide$clearDragBeforeServerRefresh(
            ServerList servers,
            CallbackInfo callback) {
        DragSupport.cancelListDrag(
                (ServerSelectionList) (Object) this);
    }

    @Inject(
            method = "removed",
            at = @At("HEAD"))
    private void rowglide$clearDragWhenRemoved(CallbackInfo callback) {
        DragSupport.cancelListDrag(
                (ServerSelectionList) (Object) this);
    }
}

/*
 * Refreshes the server list each time the add-server or edit-server callback finishes, whether or
 * not the edit was confirmed.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JoinMultiplayerScreen.class)
public abstract class JoinMultiplayerScreenMixin {
    /**
     * Mixin binds this to the screen's own refreshServerList, so the placeholder body never runs.
     */
    @Shadow
    private void refreshServerList() {
        throw new AssertionError();
    }

    @Inject(
            method = { "addServerCallback", "editServerCallback" },
            at = @At("TAIL"))
    private void rowglide$refreshAfterServerEditor(
            boolean confirmed,
            CallbackInfo callback) {
        refreshServerList();
    }

}

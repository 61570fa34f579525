/*
 * Reads the multiplayer screen that owns a server selection list, giving the way from the list
 * back to its screen.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerSelectionList.class)
public interface ServerSelectionListAccessor {
    @Accessor("screen")
    JoinMultiplayerScreen rowglide$getScreen();
}

/*
 * Reads the pack selection screen that owns a transferable pack list, giving the way back from
 * either column to its screen.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TransferableSelectionList.class)
public interface TransferableSelectionListAccessor {
    @Accessor("screen")
    PackSelectionScreen rowglide$getScreen();
}

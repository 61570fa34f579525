/*
 * Opens the pack selection screen's search box, its available and selected pack lists, its model,
 * and its private populateLists method, which takes a model entry as its argument.
 * TransferableSelectionListAccessor gives the way back from either list to this screen.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(PackSelectionScreen.class)
public interface PackSelectionScreenAccessor {
    @Accessor("search")
    EditBox rowglide$getSearch();

    @Accessor("availablePackList")
    TransferableSelectionList rowglide$getAvailablePackList();

    @Accessor("selectedPackList")
    TransferableSelectionList rowglide$getSelectedPackList();

    @Accessor("model")
    PackSelectionModel rowglide$getModel();

    @Invoker("populateLists")
    void rowglide$populateLists(PackSelectionModel.EntryBase keep);
}

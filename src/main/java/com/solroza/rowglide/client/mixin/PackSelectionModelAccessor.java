/*
 * Exposes the pack model's list of selected packs and its private updateRepoSelectedList method.
 */
package com.solroza.rowglide.client.mixin;

import java.util.List;

import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.server.packs.repository.Pack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(PackSelectionModel.class)
public interface PackSelectionModelAccessor {
    @Accessor("selected")
    List<Pack> rowglide$getSelectedPacks();

    @Invoker("updateRepoSelectedList")
    void rowglide$updateRepoSelectedList();
}

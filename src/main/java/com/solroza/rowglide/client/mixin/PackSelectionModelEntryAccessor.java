/*
 * Reads the underlying Pack from a model entry, naming the nested EntryBase class by its binary
 * name string.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.server.packs.repository.Pack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.gui.screens.packs.PackSelectionModel$EntryBase")
public interface PackSelectionModelEntryAccessor {
    @Accessor("pack")
    Pack rowglide$getPack();
}

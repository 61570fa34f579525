/*
 * Reads three private fields of a pack list entry: its model entry, its name widget and its
 * description widget. ScreenRenderMixin saves and restores the two widgets' positions around the
 * floating pack draw.
 */
package com.solroza.rowglide.client.mixin;

import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TransferableSelectionList.PackEntry.class)
public interface PackEntryAccessor {
    @Accessor("pack")
    PackSelectionModel.Entry rowglide$getPack();

    @Accessor("nameWidget")
    StringWidget rowglide$getNameWidget();

    @Accessor("descriptionWidget")
    MultiLineTextWidget rowglide$getDescriptionWidget();
}

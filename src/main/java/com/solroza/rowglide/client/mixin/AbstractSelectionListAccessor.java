/*
 * Gives outside code the selection list's children list, typed with Object elements, and its
 * private swap and repositionEntries methods.
 */
package com.solroza.rowglide.client.mixin;

import java.util.List;

import net.minecraft.client.gui.components.AbstractSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractSelectionList.class)
public interface AbstractSelectionListAccessor {
    @Accessor("children")
    List<Object> rowglide$getMutableChildren();

    @Invoker("swap")
    void rowglide$swap(int firstIndex, int secondIndex);

    @Invoker("repositionEntries")
    void rowglide$repositionEntries();
}

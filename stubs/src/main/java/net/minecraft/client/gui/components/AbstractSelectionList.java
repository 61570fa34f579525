// Stand-in for Minecraft's AbstractSelectionList: rows laid out top-down.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry> extends AbstractContainerWidget {
    private final List<E> children = new ArrayList<>();

    protected AbstractSelectionList(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public List<E> children() { return children; }
    /**
     * Fixed 36-pixel rows with no scroll offset, padding or header, unlike the game, which adds
     * these to each row's top.
     */
    public int getRowTop(int index) { return y + index * 36; }
    public String toString() { return children.toString(); }

    protected void replaceEntries(Collection<E> entries) {
        children.clear();
        children.addAll(entries);
        repositionEntries();
    }

    private void swap(int first, int second) { Collections.swap(children, first, second); }

    private void repositionEntries() {
        int row = 0;
        for (E entry : children) {
            entry.x = x;
            entry.y = getRowTop(row++);
            entry.width = width;
            entry.height = 36;
        }
    }

    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractListItems(graphics, mouseX, mouseY, partialTick);
    }

    protected void extractListItems(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        children.forEach(entry -> extractItem(graphics, mouseX, mouseY, partialTick, entry));
    }

    protected void extractItem(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, E entry) {
        entry.extractContent(graphics, mouseX, mouseY, entry.isMouseOver(mouseX, mouseY), partialTick);
    }

    public abstract static class Entry extends AbstractWidget {
        protected abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering,
                float partialTick);
    }
}

// Stand-in for Minecraft's AbstractContainerWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;

public abstract class AbstractContainerWidget extends AbstractWidget {
    /**
     * Only reports hover; the game forwards to children.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return isMouseOver(event.x(), event.y()); }
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) { return false; }
    public boolean mouseReleased(MouseButtonEvent event) { return false; }
}

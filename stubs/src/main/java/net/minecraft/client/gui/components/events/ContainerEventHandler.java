// Stand-in for Minecraft's ContainerEventHandler.
package net.minecraft.client.gui.components.events;

import java.util.List;
import net.minecraft.client.gui.components.AbstractContainerWidget;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * Unlike Minecraft's interface, this stub keeps no focused child or dragging flag and offers each
 * event to every child in turn.
 */
public interface ContainerEventHandler {
    List<AbstractContainerWidget> children();

    default boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return children().stream().anyMatch(child -> child.mouseClicked(event, doubleClick));
    }

    default boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        return children().stream().anyMatch(child -> child.mouseDragged(event, deltaX, deltaY));
    }

    default boolean mouseReleased(MouseButtonEvent event) {
        return children().stream().anyMatch(child -> child.isMouseOver(event.x(), event.y()) && child.mouseReleased(event));
    }
}

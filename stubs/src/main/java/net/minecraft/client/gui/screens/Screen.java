// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractContainerWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;

public abstract class Screen implements ContainerEventHandler {
    protected Minecraft minecraft;
    private final List<AbstractContainerWidget> children = new ArrayList<>();

    /**
     * Width and height only reach the event here, while Minecraft's Screen stores them in its own
     * width and height fields.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        children.clear();
        init();
        ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, this, width, height);
    }

    protected abstract void init();

    protected <T extends AbstractContainerWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<AbstractContainerWidget> children() { return children; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        children.forEach(child -> child.extractRenderState(graphics, mouseX, mouseY, partialTick));
    }

    public void removed() {
    }
}

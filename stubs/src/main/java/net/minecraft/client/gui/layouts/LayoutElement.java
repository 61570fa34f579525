// Stand-in for Minecraft's LayoutElement.
package net.minecraft.client.gui.layouts;

/**
 * Unlike the game's interface, this one declares no visitWidgets or setPosition.
 */
public interface LayoutElement {
    int getX();
    int getY();
    void setX(int x);
    void setY(int y);
    int getWidth();
    int getHeight();
}

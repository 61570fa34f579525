// Stand-in for Minecraft's MultiLineTextWidget.
package net.minecraft.client.gui.components;

public class MultiLineTextWidget extends AbstractWidget {
}

// Stand-in for Minecraft's StringWidget.
package net.minecraft.client.gui.components;

public class StringWidget extends AbstractWidget {
}

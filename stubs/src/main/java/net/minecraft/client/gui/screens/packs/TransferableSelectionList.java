// Stand-in for Minecraft's TransferableSelectionList.
package net.minecraft.client.gui.screens.packs;

import java.util.stream.Stream;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;

public class TransferableSelectionList extends AbstractSelectionList<TransferableSelectionList.PackEntry> {
    private final PackSelectionScreen screen;

    public TransferableSelectionList(PackSelectionScreen screen, int x) {
        super(x, 32, 150, 200);
        this.screen = screen;
    }

    void replaceEntries(Stream<PackSelectionModel.Entry> packs) { replaceEntries(packs.map(PackEntry::new).toList()); }

    public static class PackEntry extends AbstractSelectionList.Entry {
        private final PackSelectionModel.Entry pack;
        private final StringWidget nameWidget = new StringWidget();
        private final MultiLineTextWidget descriptionWidget = new MultiLineTextWidget();

        public PackEntry(PackSelectionModel.Entry pack) { this.pack = pack; }
        public boolean showHoverOverlay() { return true; }
        public String toString() { return pack.getId(); }

        protected void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering,
                float partialTick) {
            nameWidget.setX(x + 34);
            nameWidget.setY(y + 1);
            descriptionWidget.setX(x + 34);
            descriptionWidget.setY(y + 12);
            // Only the pack ID is drawn, and the description widget is never drawn, while
            // Minecraft draws the icon, title and description.
            graphics.drawString(pack.getId(), nameWidget.getX(), nameWidget.getY());
            if (hovering && showHoverOverlay()) graphics.fill(x, y, x + 32, y + 32, -1601138544);
        }
    }
}

// Stand-in for Minecraft's PackSelectionScreen.
package net.minecraft.client.gui.screens.packs;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.packs.repository.PackRepository;

public class PackSelectionScreen extends Screen {
    private final PackSelectionModel model;
    private final EditBox search = new EditBox();
    private TransferableSelectionList availablePackList, selectedPackList;

    public PackSelectionScreen(PackRepository repository) { model = new PackSelectionModel(repository); }

    protected void init() {
        availablePackList = addRenderableWidget(new TransferableSelectionList(this, 0));
        selectedPackList = addRenderableWidget(new TransferableSelectionList(this, 170));
        populateLists(null);
    }

    /**
     * The keep argument and the search box are both ignored here, while Minecraft uses them to
     * restore the selection and filter entries.
     */
    private void populateLists(PackSelectionModel.EntryBase keep) {
        availablePackList.replaceEntries(model.getUnselected());
        selectedPackList.replaceEntries(model.getSelected());
    }
}

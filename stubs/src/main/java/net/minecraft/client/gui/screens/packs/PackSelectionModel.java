// Stand-in for Minecraft's PackSelectionModel.
package net.minecraft.client.gui.screens.packs;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.server.packs.repository.*;

public class PackSelectionModel {
    private final PackRepository repository;
    private final List<Pack> selected;
    private final List<Pack> unselected;

    public PackSelectionModel(PackRepository repository) {
        this.repository = repository;
        selected = new ArrayList<>(repository.getSelectedIds().stream().map(Pack::new).toList());
        unselected = new ArrayList<>(repository.getAvailablePacks());
        unselected.removeAll(selected);
    }

    public Stream<Entry> getSelected() { return selected.stream().map(EntryBase::new); }
    public Stream<Entry> getUnselected() { return unselected.stream().map(EntryBase::new); }

    /**
     * IDs go out newest-first, while Minecraft's model reverses its selected list before handing
     * it to the repository.
     */
    private void updateRepoSelectedList() { repository.setSelected(selected.stream().map(Pack::getId).toList()); }

    public interface Entry {
        String getId();
        void select();
        void unselect();
    }

    public class EntryBase implements Entry {
        private final Pack pack;

        EntryBase(Pack pack) { this.pack = pack; }
        public String getId() { return pack.getId(); }

        public void select() {
            unselected.remove(pack);
            selected.add(0, pack);
            updateRepoSelectedList();
        }

        public void unselect() {
            selected.remove(pack);
            unselected.add(pack);
            updateRepoSelectedList();
        }
    }
}

// Stand-in for Minecraft's PackRepository.
package net.minecraft.server.packs.repository;

import java.util.List;

public class PackRepository {
    private final List<String> available;
    private List<String> selected = List.of();

    public PackRepository(List<String> available) { this.available = available; }
    public List<Pack> getAvailablePacks() { return available.stream().map(Pack::new).toList(); }
    public List<String> getSelectedIds() { return selected; }
    /**
     * Unknown IDs are kept here, while Minecraft drops IDs that match no available pack.
     */
    public void setSelected(List<String> ids) { selected = List.copyOf(ids); }
}

// Stand-in for Minecraft's Pack.
package net.minecraft.server.packs.repository;

public record Pack(String id) {
    public String getId() { return id; }
}

// Stand-in for Minecraft's ServerList: a servers file in the game folder, a name a line.
package net.minecraft.client.multiplayer;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;

public class ServerList {
    private final Path file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) { file = minecraft.gameDirectory.resolve("servers.dat"); }

    public void load() {
        try {
            Files.readAllLines(file).forEach(name -> servers.add(new ServerData(name)));
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public void save() {
        try {
            Files.write(file, servers.stream().map(server -> server.name).toList());
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public ServerData get(int index) { return servers.get(index); }
    public int size() { return servers.size(); }
    public void add(ServerData server) { servers.add(server); }
    public void replace(int index, ServerData server) { servers.set(index, server); }
}

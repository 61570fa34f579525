// Stand-in for Minecraft's ServerList: a servers file in the game folder, a name a line.
package net.minecraft.client.multiplayer;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import net.minecraft.client.Minecraft;

public class ServerList {
    private final Path file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) { file = minecraft.gameDirectory.resolve("servers.dat"); }

    /**
     * This reads plain text and throws on a missing file, while Minecraft reads NBT and logs load
     * failures.
     */
    public void load() { servers.addAll(io(() -> Files.readAllLines(file)).stream().map(ServerData::new).toList()); }
    public void save() { io(() -> Files.write(file, servers.stream().map(server -> server.name).toList())); }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception error) {
            throw new IllegalStateException(error);
        }
    }

    public ServerData get(int index) { return servers.get(index); }
    public int size() { return servers.size(); }
    public void add(ServerData server) { servers.add(server); }
    public void replace(int index, ServerData server) { servers.set(index, server); }
}

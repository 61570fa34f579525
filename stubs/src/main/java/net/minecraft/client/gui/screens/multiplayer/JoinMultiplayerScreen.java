// Stand-in for Minecraft's Multiplayer screen and its server editor callbacks.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;

public class JoinMultiplayerScreen extends Screen {
    protected ServerSelectionList serverSelectionList;
    private ServerList servers;
    private ServerData editingServer;

    protected void init() {
        servers = new ServerList(minecraft);
        servers.load();
        serverSelectionList = addRenderableWidget(new ServerSelectionList(this));
        serverSelectionList.updateOnlineServers(servers);
    }

    public ServerList getServers() { return servers; }

    public void closeServerEditor(ServerData server, boolean adding, boolean confirmed) {
        editingServer = server;
        if (adding) addServerCallback(confirmed);
        else editServerCallback(confirmed);
    }

    private void addServerCallback(boolean confirmed) {
        if (confirmed) servers.add(editingServer);
        servers.save();
    }

    /**
     * This saves even when the edit is cancelled, while Minecraft saves and refreshes the list
     * only when the edit is confirmed.
     */
    private void editServerCallback(boolean confirmed) { servers.save(); }
    private void refreshServerList() { serverSelectionList.updateOnlineServers(servers); }
    public void removed() { serverSelectionList.removed(); }
}

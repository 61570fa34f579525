// Stand-in for Minecraft's ServerSelectionList.
package net.minecraft.client.gui.screens.multiplayer;

import java.util.stream.IntStream;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.multiplayer.*;

public class ServerSelectionList extends AbstractSelectionList<ServerSelectionList.OnlineServerEntry> {
    private final JoinMultiplayerScreen screen;

    public ServerSelectionList(JoinMultiplayerScreen screen) {
        super(10, 32, 300, 200);
        this.screen = screen;
    }

    public void updateOnlineServers(ServerList servers) {
        replaceEntries(IntStream.range(0, servers.size()).mapToObj(servers::get).map(OnlineServerEntry::new).toList());
    }

    public void removed() {
    }

    public static class OnlineServerEntry extends AbstractSelectionList.Entry {
        private final ServerData serverData;

        public OnlineServerEntry(ServerData serverData) { this.serverData = serverData; }
        public ServerData getServerData() { return serverData; }
        public String toString() { return serverData.name; }

        /**
         * Only the server name is drawn here, while Minecraft's entry also draws the icon, the
         * status and the message of the day.
         */
        protected void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering,
                float partialTick) {
            graphics.drawString(serverData.name, x, y);
        }
    }
}

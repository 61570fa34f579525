// The example, not a stand-in: plays the game's part around one drag.
package example;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.server.packs.repository.PackRepository;

public final class Example {
    public static void main(String[] args) throws Exception {
        boolean servers = args.length > 0 && args[0].equals("servers");
        boolean right = args.length > 0 && args[args.length - 1].equals("right");
        int from = servers ? 2 : 3;
        String row = servers ? "\\d+" : "[as]\\d+|x";
        if (args.length != from + (right ? 3 : 2) || !servers && !args[0].equals("packs")
                || !args[from].matches(row) || !args[from + 1].matches(row)) {
            System.out.println("usage: servers NAMES FROM TO [right] | packs AVAILABLE SELECTED FROM TO [right]");
            System.exit(2);
        }
        Loader.runEntrypoints();
        Minecraft minecraft = new Minecraft(Files.createTempDirectory("rowglide"));
        Path serversFile = minecraft.gameDirectory.resolve("servers.dat");
        Files.write(serversFile, names(servers ? args[1] : "-"));
        PackRepository repository = new PackRepository(names(servers ? "-" : args[1] + "," + args[2]));
        repository.setSelected(names(servers ? "-" : args[2]));
        minecraft.setScreen(servers ? new JoinMultiplayerScreen() : new PackSelectionScreen(repository));
        Screen screen = minecraft.screen;
        System.out.println("rows before: " + screen.children());
        double[] start = point(screen, args[from]), end = point(screen, args[from + 1]);
        minecraft.press(start[0], start[1], right ? 1 : 0);
        minecraft.move(end[0], end[1]);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, (int) end[0], (int) end[1], 0);
        graphics.calls.forEach(call -> System.out.println("drawn: " + call));
        minecraft.release();
        System.out.println("rows after: " + screen.children());
        System.out.println(servers ? "servers file: " + Files.readAllLines(serversFile)
                : "repository selection: " + repository.getSelectedIds());
    }

    private static List<String> names(String list) {
        return Arrays.stream(list.split(",")).filter(name -> !name.matches("-?")).toList();
    }

    private static double[] point(Screen screen, String row) {
        if (row.equals("x")) return new double[] {160, 100};
        var list = (AbstractSelectionList<?>) screen.children().get(row.startsWith("s") ? 1 : 0);
        return new double[] {list.getX() + 5, list.getRowTop(Integer.parseInt(row.replaceAll("\\D", ""))) + 5};
    }
}

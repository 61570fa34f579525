/*
 * Drives DragSupport end to end through the stub game. The stub loader runs the entrypoints, and
 * Example.main scripts one press, drag, frame and release, then prints the drawn calls and the
 * saved result. For cases that need steps between press and release, the open helper builds a stub
 * Minecraft directly. Assertions read the captured standard output, the servers file or the pack
 * repository.
 */
package com.solroza.rowglide.client.drag;

import static org.junit.jupiter.api.Assertions.*;

import com.solroza.rowglide.client.mixin.*;
import example.Example;
import java.io.*;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.*;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.server.packs.repository.PackRepository;
import org.junit.jupiter.api.*;

class DragSupportTest {
    /**
     * Captures standard output for the whole class; load redirects System.out here, and example
     * resets it before each run.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static String loaded;

    @BeforeAll
    static void load() throws Exception {
        // Redirected before the entrypoints run, so their startup line lands in loaded.
        System.setOut(new PrintStream(OUT));
        Loader.runEntrypoints();
        loaded = OUT.toString();
    }

    @Test
    void loaderRunsEntrypointsOnceWithMixinsApplied() {
        // The exact match shows a single registration line was printed. The interface check shows
        // the accessor mixin was merged into AbstractSelectionList.
        assertEquals("[RowGlide] Input hooks registered\n", loaded);
        assertTrue(AbstractSelectionListAccessor.class.isAssignableFrom(AbstractSelectionList.class));
    }

    @Test
    void serverDragIsSavedAndHighlightedBehindRows() throws Exception {
        // Row 1 of A, B, C, D is dragged onto row 3, so B is saved after D. The highlight's fill
        // and outline are drawn before row A's text.
        String out = example("servers", "A,B,C,D", "1", "3");
        assertTrue(out.contains("fill 9 139 311 177 1719510980\ndrawn: outline 9 139 302 38 -640291073\ndrawn: text A")
                && out.contains("servers file: [A, C, D, B]"), out);
        // Row 5 is past all three rows, so rowAt gives 3, which is clamped to index 2, and A ends
        // last.
        assertTrue(example("servers", "A,B,C", "0", "5").contains("servers file: [B, C, A]"));
    }

    @Test
    void rightButtonOrPlainClickDragsNothing() throws Exception {
        // A right press never starts a drag. A move from row 0 to row 0 has zero delta, so the
        // stub fires no drag and moved stays false. In both cases the file keeps its order and no
        // fill is drawn.
        for (String out : List.of(example("servers", "A,B", "0", "1", "right"), example("servers", "A,B", "0", "0"))) {
            assertTrue(out.contains("servers file: [A, B]") && !out.contains("fill"), out);
        }
    }

    @Test
    void rebuiltServerListCancelsDragAndShowsAddedServer() throws Exception {
        Minecraft minecraft = open(new JoinMultiplayerScreen(), "A", "B");
        var screen = (JoinMultiplayerScreen) minecraft.screen;
        minecraft.press(15, 37, 0);
        minecraft.move(15, 75);
        // Adding C mid-drag must end the drag. Otherwise the move to y 75, over row 1, would put A
        // after B on release.
        screen.closeServerEditor(new ServerData("C"), true, true);
        minecraft.release();
        assertEquals("[[A, B, C]]", screen.children().toString());
        assertEquals(List.of("A", "B", "C"), Files.readAllLines(minecraft.gameDirectory.resolve("servers.dat")));
    }

    @Test
    void packReorderedInSelectedColumnReachesRepository() throws Exception {
        // Selected x dragged onto the third selected row is reordered within the column.
        assertTrue(example("packs", "-", "x,y,z", "s0", "s2").contains("repository selection: [y, z, x]"));
    }

    @Test
    void packDraggedAcrossColumnsFloatsAboveThemAndLandsOnlyOnOne() throws Exception {
        // Available b is dropped on selected row 1 and inserted at index 1. It is drawn after
        // nextStratum at the pointer, not at its source column's text position.
        String out = example("packs", "a,b", "x,y,z", "a1", "s1");
        assertTrue(out.contains("nextStratum\ndrawn: fill 169 67 321 105 1719510980\ndrawn: outline 169 67 152 38 "
                + "-640291073\ndrawn: text b 204 69") && !out.contains("b 34")
                && out.contains("repository selection: [x, b, y, z]"), out);
        // A selected pack dropped on the available column is unselected.
        assertTrue(example("packs", "a", "x,y", "s0", "a0").contains("repository selection: [y]"));
        // Point x lies outside both columns, so the release changes nothing.
        assertTrue(example("packs", "a", "x", "s0", "x").contains("repository selection: [x]"));
    }

    @Test
    void packDragEndsOnAnyReleaseIsClearedOnCloseAndNeverStartsWhileSearching() throws Exception {
        PackRepository repository = new PackRepository(List.of("a", "b"));
        Minecraft minecraft = open(new PackSelectionScreen(repository));
        drag(minecraft);
        // Calling mouseReleased directly, without the stub's release event, still drops a into the
        // selected column; this is the only selection made.
        minecraft.screen.mouseReleased(new MouseButtonEvent(175, 37, 0));
        drag(minecraft);
        // Closing the screen mid-drag must clear it, so the following release leaves b unselected.
        minecraft.screen.removed();
        minecraft.release();
        ((PackSelectionScreenAccessor) minecraft.screen).rowglide$getSearch().setValue("b");
        drag(minecraft);
        minecraft.release();
        assertEquals(List.of("a"), repository.getSelectedIds());
    }

    /**
     * Presses on the first available row and drags level into the selected column at x 175.
     */
    private static void drag(Minecraft minecraft) {
        minecraft.press(5, 37, 0);
        minecraft.move(175, 37);
    }

    private static Minecraft open(Screen screen, String... servers) throws Exception {
        // Each call gets a fresh temporary game folder and servers file with one line per name;
        // setScreen then initialises the screen.
        Minecraft minecraft = new Minecraft(Files.createTempDirectory("rowglide"));
        Files.write(minecraft.gameDirectory.resolve("servers.dat"), List.of(servers));
        minecraft.setScreen(screen);
        return minecraft;
    }

    private static String example(String... args) throws Exception {
        // Resets the capture so the returned text holds only this run's output.
        OUT.reset();
        Example.main(args);
        return OUT.toString();
    }
}

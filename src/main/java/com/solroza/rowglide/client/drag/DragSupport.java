/*
 * Tracks at most one mouse drag in static fields. The drag is either a server row inside a
 * ServerSelectionList or a pack row on a PackSelectionScreen, never both, because start nulls
 * whichever owner it does not use. Press handlers record the grabbed entry and its grab offset.
 * Drag handlers only store the pointer and set moved. Release handlers act only once moved is set,
 * either saving the new server order or dropping the pack into a column, and then clear the state.
 * Server rows are reordered live each frame by beforeRender, while a pack stays in its column
 * until drop and is drawn under the pointer through floatingPack.
 */
package com.solroza.rowglide.client.drag;

import com.solroza.rowglide.client.compat.MouseButtonBridge;
import com.solroza.rowglide.client.mixin.AbstractSelectionListAccessor;
import com.solroza.rowglide.client.mixin.PackEntryAccessor;
import com.solroza.rowglide.client.mixin.PackSelectionModelAccessor;
import com.solroza.rowglide.client.mixin.PackSelectionModelEntryAccessor;
import com.solroza.rowglide.client.mixin.PackSelectionScreenAccessor;
import com.solroza.rowglide.client.mixin.ServerSelectionListAccessor;
import com.solroza.rowglide.client.mixin.TransferableSelectionListAccessor;

import java.util.List;

import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.server.packs.repository.Pack;

/** The one drag in progress: a server row in its list, or a pack across the pack screen's columns. */
public final class DragSupport {
    /**
     * Rectangle of the dragged server row, read from its current layout position, which is its new
     * slot once beforeRender has run.
     */
    public record ServerHighlight(int left, int top, int width, int height) { }

    /**
     * Pack entry to draw under the pointer; left and top are the pointer minus the grab offset, so
     * the entry keeps the spot where it was grabbed.
     */
    public record FloatingPack(Object entry, int left, int top) { }

    /**
     * At most one of serverList and packScreen is non-null, and both are null when no drag is
     * live.
     */
    private static AbstractSelectionList<?> serverList;
    private static PackSelectionScreen packScreen;
    private static Object draggedEntry;
    /**
     * The grab offsets run from the entry's top-left corner to the press point; mouseX and mouseY
     * hold the last dragged pointer position.
     */
    private static double grabOffsetX, grabOffsetY, mouseX, mouseY;
    /**
     * moved stays false until the first drag event, so a press and release with no movement
     * reorders nothing and the finish methods return false. renderingFloatingPack is set and read
     * only through the three floating-render methods below.
     */
    private static boolean moved, renderingFloatingPack;

    private DragSupport() {
    }

    /** No pack drag starts while the search box filters the columns. */
    public static void beginScreen(Screen screen, MouseButtonEvent event) {
        if (!(screen instanceof PackSelectionScreenAccessor accessor) || !MouseButtonBridge.isPrimary(event)
                || !accessor.rowglide$getSearch().getValue().isEmpty()) return;
        // Both columns are searched; start overwrites earlier state, so a hit in the selected
        // column would replace one in the available column.
        for (var list : List.of(accessor.rowglide$getAvailablePackList(), accessor.rowglide$getSelectedPackList())) {
            Object entry = entryAt(list, event);
            if (entry != null) start(null, (PackSelectionScreen) screen, entry, event);
        }
    }

    /**
     * The && short-circuits, so a screen without the live pack drag neither records the pointer
     * nor sets moved.
     */
    public static boolean dragScreen(Screen screen, MouseButtonEvent event) {
        return screen == packScreen && move(event);
    }

    /**
     * A pack screen always goes to finishPackScreen; any other screen ends only a server drag
     * whose list reports that screen as its owner.
     */
    public static boolean finishScreen(Screen screen, MouseButtonEvent event) {
        if (screen instanceof PackSelectionScreen packs) return finishPackScreen(packs, event);
        return serverList instanceof ServerSelectionListAccessor servers
                && servers.rowglide$getScreen() == screen && finish(serverList, event);
    }

    /**
     * Only OnlineServerEntry rows start a drag, so other row kinds in the server list are never
     * picked up.
     */
    public static void begin(AbstractSelectionList<?> list, MouseButtonEvent event) {
        if (list instanceof ServerSelectionList && MouseButtonBridge.isPrimary(event)
                && entryAt(list, event) instanceof ServerSelectionList.OnlineServerEntry entry) {
            start(list, null, entry, event);
        }
    }

    /**
     * Pack lists hand the event to their owning screen, so a drag begun over one column keeps
     * moving over the other.
     */
    public static boolean drag(AbstractSelectionList<?> list, MouseButtonEvent event) {
        if (list instanceof TransferableSelectionListAccessor packs) {
            return dragScreen(packs.rowglide$getScreen(), event);
        }
        return list == serverList && move(event);
    }

    public static boolean finish(AbstractSelectionList<?> list, MouseButtonEvent event) {
        if (list instanceof TransferableSelectionListAccessor packs) {
            return finishPackScreen(packs.rowglide$getScreen(), event);
        }
        if (list != serverList) return false;
        boolean used = moved;
        if (used) {
            // Stores the release point and runs one last reorder, so the saved order matches where
            // the row was let go even if no frame ran after the last move.
            move(event);
            beforeRender(list);
            var servers = ((ServerSelectionListAccessor) list).rowglide$getScreen().getServers();
            // Walks the children in display order and writes each server into the store at the
            // next index; rows other than OnlineServerEntry do not advance it. Example: children
            // A, C, D, B give replace(0, A), replace(1, C), replace(2, D), replace(3, B).
            int index = 0;
            for (Object child : children(list)) {
                if (child instanceof ServerSelectionList.OnlineServerEntry server) {
                    servers.replace(index++, server.getServerData());
                }
            }
            servers.save();
        }
        // Cleared whether or not the row moved, so a plain click leaves no drag behind.
        clear();
        return used;
    }

    public static boolean finishPackScreen(PackSelectionScreen screen, MouseButtonEvent event) {
        if (screen != packScreen) return false;
        boolean used = moved;
        // The entry is kept in a local because clear nulls draggedEntry; drop then rebuilds the
        // lists with no drag active.
        Object entry = draggedEntry;
        clear();
        // The drop point is the release position, not the last drag position.
        if (used) drop(screen, entry, event.x(), event.y());
        return used;
    }

    public static void cancelPackScreen(PackSelectionScreen screen) {
        // Ends the drag without dropping; a screen that does not own the drag is left alone.
        if (screen == packScreen) clear();
    }

    public static void cancelListDrag(AbstractSelectionList<?> list) {
        // Ends the drag without reordering further or saving.
        if (list == serverList) clear();
    }

    public static void beforeRender(AbstractSelectionList<?> list) {
        if (list != serverList || !moved) return;
        var accessor = (AbstractSelectionListAccessor) list;
        List<Object> children = accessor.rowglide$getMutableChildren();
        // rowAt returns the row count when the pointer is below every row, so the target is
        // clamped to the last index. Example: A, B, C, D with B dragged and rowAt giving 3; the
        // swaps 1↔2 and then 2↔3 give A, C, D, B.
        int target = Math.min(rowAt(children, mouseY), children.size() - 1);
        // Steps one adjacent swap at a time, so each row in between shifts by one; the loop ends
        // at once when the row already sits at the target.
        for (int index = children.indexOf(draggedEntry); index != target; ) {
            int next = index + Integer.signum(target - index);
            accessor.rowglide$swap(index, next);
            index = next;
        }
        // Swaps do not move rows on screen; this recomputes each row's position from its new
        // index.
        accessor.rowglide$repositionEntries();
    }

    public static ServerHighlight serverHighlight(AbstractSelectionList<?> list) {
        // Null unless this list owns a server drag that has moved.
        if (list != serverList || !moved) return null;
        var entry = (LayoutElement) draggedEntry;
        return new ServerHighlight(entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight());
    }

    public static boolean shouldSuppressNormalRender(AbstractSelectionList<?> list, Object entry) {
        // packScreen is null during a server drag, so server rows are never suppressed.
        return shouldSuppressFloatingPackSource(entry);
    }

    public static FloatingPack floatingPack(PackSelectionScreen screen) {
        if (screen != packScreen || !moved) return null;
        // Coordinates are truncated to int. Example: pointer (175, 50) with a grab offset of (10,
        // 13) gives left 165, top 37.
        return new FloatingPack(draggedEntry, (int) (mouseX - grabOffsetX), (int) (mouseY - grabOffsetY));
    }

    public static boolean shouldSuppressFloatingPackSource(Object entry) {
        // True only for the dragged pack after its first move; before that its source row draws
        // normally.
        return packScreen != null && moved && entry == draggedEntry;
    }

    public static void beginFloatingPackRender() {
        // A single flag with no nesting count, so begin and end calls must be paired.
        renderingFloatingPack = true;
    }

    public static void endFloatingPackRender() {
        renderingFloatingPack = false;
    }

    public static boolean isRenderingFloatingPack() {
        return renderingFloatingPack;
    }

    private static void start(AbstractSelectionList<?> list, PackSelectionScreen screen, Object entry,
            MouseButtonEvent event) {
        serverList = list;
        packScreen = screen;
        draggedEntry = entry;
        // The entry must be a LayoutElement or the cast throws. Example: a press at (15, 37) on a
        // row at (10, 30) gives a grab offset of (5, 7).
        grabOffsetX = event.x() - ((LayoutElement) entry).getX();
        grabOffsetY = event.y() - ((LayoutElement) entry).getY();
        moved = false;
    }

    private static boolean move(MouseButtonEvent event) {
        mouseX = event.x();
        mouseY = event.y();
        moved = true;
        // The drag callers return this, so every event during a live drag reports true.
        return true;
    }

    /**
     * Leaves the offsets and pointer as they are; start and move overwrite them before they are
     * read again.
     */
    private static void clear() {
        serverList = null;
        packScreen = null;
        draggedEntry = null;
        moved = false;
    }

    /**
     * Three cases by release point. Over the selected column, the pack is selected if needed and
     * placed at the row under the pointer. Over the available column, a selected pack is
     * unselected. Anywhere else nothing changes and the lists are not rebuilt.
     */
    private static void drop(PackSelectionScreen screen, Object entry, double x, double y) {
        var screenAccessor = (PackSelectionScreenAccessor) screen;
        var model = (PackSelectionModelAccessor) screenAccessor.rowglide$getModel();
        PackSelectionModel.Entry modelEntry = ((PackEntryAccessor) entry).rowglide$getPack();
        Pack pack = ((PackSelectionModelEntryAccessor) modelEntry).rowglide$getPack();
        List<Pack> selected = model.rowglide$getSelectedPacks();
        var selectedList = screenAccessor.rowglide$getSelectedPackList();
        if (contains(selectedList, x, y)) {
            // Past the last row, rowAt gives the row count, and the min with selected.size() turns
            // that into an append. Example: selected x, y, z and a release over the second row
            // give row 1, so b lands at index 1: x, b, y, z.
            int row = rowAt(children(selectedList), y);
            if (!selected.contains(pack)) modelEntry.select();
            // Removing and re-adding puts the pack at the chosen row wherever select() placed it,
            // and for an already-selected pack this is a plain move.
            selected.remove(pack);
            selected.add(Math.min(row, selected.size()), pack);
            // The list was edited directly, so the new order is pushed on here.
            model.rowglide$updateRepoSelectedList();
        } else if (contains(screenAccessor.rowglide$getAvailablePackList(), x, y)
                && selected.contains(pack)) {
            modelEntry.unselect();
        } else {
            return;
        }
        // Reached only after one of the two changes above.
        screenAccessor.rowglide$populateLists((PackSelectionModel.EntryBase) modelEntry);
    }

    private static List<Object> children(AbstractSelectionList<?> list) {
        return ((AbstractSelectionListAccessor) list).rowglide$getMutableChildren();
    }

    /**
     * The first row whose rectangle holds the press point, or null when the press lands between or
     * beyond rows.
     */
    private static Object entryAt(AbstractSelectionList<?> list, MouseButtonEvent event) {
        return children(list).stream()
                .filter(child -> contains((LayoutElement) child, event.x(), event.y()))
                .findFirst().orElse(null);
    }

    /**
     * Counts leading rows whose bottom is at or above y, assuming top-down rows. Example: rows 36
     * high from y 30 have bottoms 66, 102 and 138, so y 100 gives row 1.
     */
    private static int rowAt(List<Object> children, double y) {
        int row = 0;
        while (row < children.size() && y >= bottom((LayoutElement) children.get(row))) row++;
        return row;
    }

    private static int bottom(LayoutElement element) {
        return element.getY() + element.getHeight();
    }

    /**
     * Half-open: the left and top edges are inside and the right and bottom edges are outside, so
     * a point on a shared boundary belongs to the lower row only.
     */
    private static boolean contains(LayoutElement element, double x, double y) {
        return x >= element.getX() && y >= element.getY()
                && x < element.getX() + element.getWidth() && y < bottom(element);
    }
}

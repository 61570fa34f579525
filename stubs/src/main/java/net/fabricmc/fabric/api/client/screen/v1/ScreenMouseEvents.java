// Stand-in for Fabric API's ScreenMouseEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public final class ScreenMouseEvents {
    private static final Map<Screen, List<Event<?>>> EVENTS = new WeakHashMap<>();

    public static Event<BeforeMouseClick> beforeMouseClick(Screen screen) { return event(screen, 0); }
    public static Event<AllowMouseDrag> allowMouseDrag(Screen screen) { return event(screen, 1); }
    public static Event<AllowMouseRelease> allowMouseRelease(Screen screen) { return event(screen, 2); }

    @SuppressWarnings("unchecked")
    private static <T> Event<T> event(Screen screen, int index) {
        // Events last as long as the screen here, unlike Fabric API, which replaces a screen's
        // events and drops their listeners each time the screen initializes.
        return (Event<T>) EVENTS.computeIfAbsent(screen, key -> List.of(
                new Event<BeforeMouseClick>(all -> (s, e) -> all.forEach(one -> one.beforeMouseClick(s, e))),
                new Event<AllowMouseDrag>(all -> (s, e, x, y) -> all.stream().allMatch(one -> one.allowMouseDrag(s, e, x, y))),
                new Event<AllowMouseRelease>(all -> (s, e) -> all.stream().allMatch(one -> one.allowMouseRelease(s, e)))))
                .get(index);
    }

    public interface BeforeMouseClick { void beforeMouseClick(Screen screen, MouseButtonEvent event); }
    public interface AllowMouseDrag { boolean allowMouseDrag(Screen screen, MouseButtonEvent event, double x, double y); }
    public interface AllowMouseRelease { boolean allowMouseRelease(Screen screen, MouseButtonEvent event); }
}

/*
 * Installs the drag input hooks once for the whole game session. Whichever entrypoint runs first
 * calls initialize. That registers a screen-init listener, which attaches click, drag and release
 * callbacks only to the multiplayer server screen and the pack selection screen. Each of those
 * callbacks hands its event to DragSupport, and a drag or release that DragSupport reports as
 * handled is kept from the screen's own handling.
 */
package com.solroza.rowglide.client;

import com.solroza.rowglide.client.drag.DragSupport;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.packs.PackSelectionScreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RowGlideClient implements ClientModInitializer, ModInitializer {
    public static final String MOD_ID = "rowglide";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Holds the screens that already carry the mouse listeners. Weak keys let closed screens be
     * collected, and the set stops a screen that is initialised again from getting a second copy
     * of each listener.
     */
    private static final Set<Screen> INPUT_HOOKED_SCREENS =
            Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean initialized;

    @Override
    public void onInitializeClient() {
        initialize();
    }

    @Override
    public void onInitialize() {
        initialize();
    }

    /**
     * Both entrypoints call this, and with the flag and synchronized the listener is registered at
     * most once, even when both entrypoints run.
     */
    private static synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            // Any other screen type returns at once. The add only runs for the two handled types
            // and returns false when the screen was hooked before.
            if (!(screen instanceof JoinMultiplayerScreen)
                    && !(screen instanceof PackSelectionScreen)
                    || !INPUT_HOOKED_SCREENS.add(screen)) return;
            ScreenMouseEvents.beforeMouseClick(screen)
                    .register(DragSupport::beginScreen);
            // Fabric's allow events go on only when the listener returns true, so negating
            // DragSupport's result blocks a drag or release it consumed.
            ScreenMouseEvents.allowMouseDrag(screen).register(
                    (currentScreen, event, offsetX, offsetY) -> !DragSupport
                            .dragScreen(currentScreen, event));
            ScreenMouseEvents.allowMouseRelease(screen).register(
                    (currentScreen, event) -> !DragSupport
                            .finishScreen(currentScreen, event));
        });
        System.out.println("[RowGlide] Input hooks registered");
        LOGGER.info("RowGlide is ready");
    }
}

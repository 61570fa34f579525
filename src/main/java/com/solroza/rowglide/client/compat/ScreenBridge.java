/*
 * Provides one static helper that forwards a screen switch straight to the game client's
 * setScreen, with no checks of its own.
 */
package com.solroza.rowglide.client.compat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenBridge {
    private ScreenBridge() {
    }

    public static void setScreen(
            Minecraft minecraft,
            Screen screen) {
        minecraft.setScreen(screen);
    }
}

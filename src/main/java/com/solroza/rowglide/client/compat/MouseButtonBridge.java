/*
 * Reports whether a mouse event is for button 0, the primary (left) button in GLFW numbering.
 */
package com.solroza.rowglide.client.compat;

import net.minecraft.client.input.MouseButtonEvent;

public final class MouseButtonBridge {
    private MouseButtonBridge() {
    }

    public static boolean isPrimary(MouseButtonEvent event) {
        return event.button()
                == 0;
    }
}

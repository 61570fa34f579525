// Stand-in for Minecraft's client: game folder, open screen and mouse input.
package net.minecraft.client;

import java.nio.file.Path;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public class Minecraft {
    public final Path gameDirectory;
    public Screen screen;
    private MouseButtonEvent mouse;

    public Minecraft(Path gameDirectory) { this.gameDirectory = gameDirectory; }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        // Opens every screen at a fixed 320 by 240, where the game passes the window's scaled GUI
        // size.
        screen.init(this, 320, 240);
    }

    public void press(double x, double y, int button) {
        mouse = new MouseButtonEvent(x, y, button);
        ScreenMouseEvents.beforeMouseClick(screen).invoker().beforeMouseClick(screen, mouse);
        screen.mouseClicked(mouse, false);
    }

    public void move(double x, double y) {
        double deltaX = x - mouse.x(), deltaY = y - mouse.y();
        mouse = new MouseButtonEvent(x, y, mouse.button());
        if ((deltaX != 0 || deltaY != 0) && ScreenMouseEvents.allowMouseDrag(screen).invoker().allowMouseDrag(screen, mouse, deltaX, deltaY)) {
            screen.mouseDragged(mouse, deltaX, deltaY);
        }
    }

    public void release() {
        if (ScreenMouseEvents.allowMouseRelease(screen).invoker().allowMouseRelease(screen, mouse)) {
            screen.mouseReleased(mouse);
        }
    }
}

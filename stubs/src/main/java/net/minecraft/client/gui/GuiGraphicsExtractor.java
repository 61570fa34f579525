// Stand-in for Minecraft's GuiGraphicsExtractor: records draw calls as text.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void fill(int left, int top, int right, int bottom, int color) { record("fill", left, top, right, bottom, color); }
    public void outline(int left, int top, int width, int height, int color) { record("outline", left, top, width, height, color); }
    public void nextStratum() { record("nextStratum"); }
    public void drawString(String text, int x, int y) { record("text", text, x, y); }

    private void record(Object... parts) {
        calls.add(String.join(" ", Arrays.stream(parts).map(String::valueOf).toList()));
    }
}

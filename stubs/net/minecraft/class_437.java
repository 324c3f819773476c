// Stand-in for the game's screen: keeps its widgets, draws them and hands a click to the first one under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private final class_2561 title;
    private final List<class_339> widgets = new ArrayList<>();

    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * A non-widget child fails the cast here; the game's screen accepts any drawable, selectable
     * element.
     */
    protected <T extends class_364> T method_37063(T widget) {
        widgets.add((class_339) widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        for (class_339 widget : widgets) {
            widget.render(context, mouseX, mouseY, deltaTicks);
        }
    }

    /**
     * Draws no background, unlike the game's screen.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public class_2561 method_25440() {
        return title;
    }

    public void click(double x, double y) {
        for (class_339 widget : widgets) {
            if (widget.field_22763 && widget.isMouseOver(x, y)) {
                widget.method_25348(new class_11909(x, y), false);
                return;
            }
        }
    }
}

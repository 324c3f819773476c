// Stand-in for the game's slider: a click sets the value from the mouse position.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        field_22753 = value;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        // 0 at 4 pixels inside the left edge, 1 at 4 pixels inside the right edge.
        double old = field_22753;
        field_22753 = Math.min(Math.max((click.x() - (method_46426() + 4)) / (method_25368() - 8), 0.0D), 1.0D);
        if (field_22753 != old) {
            method_25344();
        }

        method_25346();
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}

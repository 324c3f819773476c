// Stand-in for the game's clickable widget: bounds, message, hovered and active state.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected boolean field_22762;
    public boolean field_22763 = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public final void render(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        field_22762 = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Checks bounds only; the game's widget also requires being active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks);

    public void method_25348(class_11909 click, boolean doubled) {
    }

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) {
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_55442() {
        return x + width;
    }

    public int method_55443() {
        return y + height;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }
}

/*
 * Draws the settings menu as a centred panel whose controls edit TotemReminderClient.CONFIG
 * directly and save it after every change. method_25426 works out the panel and column geometry
 * from the screen size, then adds buttons and sliders at positions from rowY. method_25394 paints
 * a fading backdrop, calls the superclass to draw the added widgets, then writes the title and row
 * labels on top. CompactButton reads its text and colours from suppliers on every frame, so
 * toggles update without being rebuilt. CompactSlider maps an integer range onto a 0–1 position.
 * Closing saves once more and returns to the screen that was showing before.
 */
package com.lorrero.totemreminder;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_6382;

public final class TotemReminderScreen extends class_437 {
    /**
     * Preferred panel size; method_25426 shrinks it to leave at least a 12-pixel margin on each
     * side of small windows.
     */
    private static final int PANEL_WIDTH = 330;
    private static final int PANEL_HEIGHT = 226;
    private static final int CONTROL_HEIGHT = 18;
    private static final int ROW_SPACING = 24;
    /**
     * Offset from the panel top to row 0; rows sit ROW_SPACING apart, so row 6 starts 46 + 144 =
     * 190 pixels down.
     */
    private static final int CONTENT_TOP = 46;

    /**
     * Colours are plain 0xRRGGBB values; withAlpha or opaque adds the alpha byte before they are
     * drawn.
     */
    private static final int TEXT_MUTED = 0xA9B3BC;
    private static final int TEXT_PRIMARY = 0xF2F7F4;
    private static final int ACCENT = 0xE89A35;
    private static final int ACCENT_HOVER = 0xFFB24A;
    private static final int DANGER = 0xFF6868;

    private final class_437 parent;
    /**
     * Start time of the fade-in computed in method_25394; it is fixed when the screen is
     * constructed.
     */
    private final long openedAtMillis = System.currentTimeMillis();

    /**
     * Layout values set by method_25426 and read by rowY, drawRowLabel and method_25394.
     */
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private int labelX;
    private int controlX;
    private int controlWidth;

    public TotemReminderScreen(class_437 parent) {
        super(class_2561.method_43471("screen.totem_reminder.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Example: on a 300×200 window the panel becomes 276×176 at (12, 12); on a large window it
        // stays 330×226, centred.
        panelWidth = Math.min(PANEL_WIDTH, field_22789 - 24);
        panelHeight = Math.min(PANEL_HEIGHT, field_22790 - 24);
        panelX = (field_22789 - panelWidth) / 2;
        panelY = (field_22790 - panelHeight) / 2;
        labelX = panelX + 18;
        // Controls start 142 pixels in, or at half the panel width minus 4 if that is larger; at
        // width 330 that is 161, leaving controlWidth 330 - 18 - 161 = 151.
        controlX = panelX + Math.max(142, panelWidth / 2 - 4);
        controlWidth = Math.max(104, panelX + panelWidth - 18 - controlX);

        // Close button in the top-right corner; it goes through method_25419, so it saves just
        // like any other way of closing.
        method_37063(new CompactButton(
                panelX + panelWidth - 36,
                panelY + 10,
                18,
                CONTROL_HEIGHT,
                () -> class_2561.method_43470("x"),
                () -> TEXT_MUTED,
                () -> 0x65727F,
                button -> method_25419()
        ));

        // Right-aligned in a 64-pixel slot; its text and colour follow CONFIG.enabled on each
        // frame, including changes made with the toggle key.
        method_37063(new CompactButton(
                controlX + controlWidth - 64,
                rowY(0),
                64,
                CONTROL_HEIGHT,
                TotemReminderScreen::statusValue,
                () -> TotemReminderClient.CONFIG.enabled ? ACCENT : DANGER,
                () -> TotemReminderClient.CONFIG.enabled ? ACCENT : DANGER,
                button -> {
                    TotemReminderClient.CONFIG.enabled = !TotemReminderClient.CONFIG.enabled;
                    TotemReminderClient.CONFIG.save();
                }
        ));

        method_37063(new CompactButton(
                controlX,
                rowY(1),
                controlWidth,
                CONTROL_HEIGHT,
                () -> TotemReminderClient.CONFIG.getAlertSound().label(),
                () -> TEXT_PRIMARY,
                () -> ACCENT,
                button -> {
                    // Advances to the next sound, saves, then plays it as a preview at the current
                    // volume; choosing NONE plays nothing.
                    AlertSound next = TotemReminderClient.CONFIG.getAlertSound().next();
                    TotemReminderClient.CONFIG.alertSound = next.id();
                    TotemReminderClient.CONFIG.save();
                    next.play(field_22787, TotemReminderClient.CONFIG.getVolume());
                }
        ));

        method_37063(new CompactButton(
                controlX,
                rowY(2),
                controlWidth,
                CONTROL_HEIGHT,
                () -> TotemReminderClient.CONFIG.getAlertColor().label(),
                () -> TotemReminderClient.CONFIG.getAlertColor().rgb(),
                () -> TotemReminderClient.CONFIG.getAlertColor().rgb(),
                button -> {
                    // Cycles the colour; the button's own text and accent follow it on the next
                    // frame, because both are read from the colour getter.
                    TotemReminderClient.CONFIG.textColor = TotemReminderClient.CONFIG.getAlertColor().next().id();
                    TotemReminderClient.CONFIG.save();
                }
        ));

        // The same 1–10 bounds that sanitize enforces; each committed value is stored and saved
        // straight away.
        method_37063(new CompactSlider(
                controlX,
                rowY(3),
                controlWidth,
                CONTROL_HEIGHT,
                1,
                10,
                TotemReminderClient.CONFIG.displaySeconds,
                value -> {
                    TotemReminderClient.CONFIG.displaySeconds = value;
                    TotemReminderClient.CONFIG.save();
                },
                value -> class_2561.method_43470(value + "s")
        ));

        method_37063(new CompactSlider(
                controlX,
                rowY(4),
                controlWidth,
                CONTROL_HEIGHT,
                1,
                60,
                TotemReminderClient.CONFIG.repeatIntervalSeconds,
                value -> {
                    TotemReminderClient.CONFIG.repeatIntervalSeconds = value;
                    TotemReminderClient.CONFIG.save();
                },
                value -> class_2561.method_43470(value + "s")
        ));

        // Volume is kept as a whole percentage and converted to 0–1 only when a sound is played.
        method_37063(new CompactSlider(
                controlX,
                rowY(5),
                controlWidth,
                CONTROL_HEIGHT,
                0,
                100,
                TotemReminderClient.CONFIG.volumePercent,
                value -> {
                    TotemReminderClient.CONFIG.volumePercent = value;
                    TotemReminderClient.CONFIG.save();
                },
                value -> class_2561.method_43470(value + "%")
        ));

        method_37063(new CompactButton(
                controlX + controlWidth - 64,
                rowY(6),
                64,
                CONTROL_HEIGHT,
                TotemReminderScreen::ignoreCreativeValue,
                () -> TotemReminderClient.CONFIG.ignoreCreativeAndSpectator ? ACCENT : DANGER,
                () -> TotemReminderClient.CONFIG.ignoreCreativeAndSpectator ? ACCENT : DANGER,
                button -> {
                    TotemReminderClient.CONFIG.ignoreCreativeAndSpectator =
                            !TotemReminderClient.CONFIG.ignoreCreativeAndSpectator;
                    TotemReminderClient.CONFIG.save();
                }
        ));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // The fade-in lasts 160 ms, with progress running from 0 to 1. The ease-out cubic 1 - (1 -
        // p)^3 rises fast and then settles. At 80 ms, p = 0.5 gives 0.875, so the overlay alpha is
        // 105 of 120.
        float progress = class_3532.method_15363((System.currentTimeMillis() - openedAtMillis) / 160.0F, 0.0F, 1.0F);
        float eased = 1.0F - (float) Math.pow(1.0F - progress, 3.0D);
        int overlayAlpha = class_3532.method_15340(Math.round(eased * 120.0F), 0, 120);
        int panelAlpha = class_3532.method_15340(Math.round(eased * 236.0F), 0, 236);
        int borderAlpha = class_3532.method_15340(Math.round(eased * 255.0F), 0, 255);

        context.method_25294(0, 0, field_22789, field_22790, withAlpha(0, overlayAlpha));
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, withAlpha(0x10161C, panelAlpha));
        drawBorder(context, panelX, panelY, panelWidth, panelHeight, withAlpha(0x2E3A44, borderAlpha));
        // Adds a 3-pixel accent strip down the left edge and a one-pixel divider 36 pixels below
        // the panel top, under the title.
        context.method_25294(panelX, panelY, panelX + 3, panelY + panelHeight, withAlpha(ACCENT, borderAlpha));
        context.method_25294(panelX + 3, panelY + 36, panelX + panelWidth - 1, panelY + 37, withAlpha(0x26313A, borderAlpha));

        // Runs after the backdrop so the widgets are painted over it, and before the labels so the
        // labels end up on top.
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        context.method_27535(field_22793, method_25440(), panelX + 18, panelY + 15, withAlpha(TEXT_PRIMARY, borderAlpha));

        // Each label uses the same rowY as its control, so moving a row means changing both
        // indices.
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.alerts"), rowY(0));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.sound_label"), rowY(1));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.color_label"), rowY(2));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.duration_label"), rowY(3));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.interval_label"), rowY(4));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.volume_label"), rowY(5));
        drawRowLabel(context, class_2561.method_43471("screen.totem_reminder.ignore_creative_label"), rowY(6));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // The fading overlay is drawn in method_25394 instead.
    }

    @Override
    public void method_25419() {
        // Saves again on close, even though every control already saved, then shows the parent
        // screen passed to the constructor.
        TotemReminderClient.CONFIG.save();
        field_22787.method_1507(parent);
    }

    private void drawRowLabel(class_332 context, class_2561 text, int y) {
        // The y + 5 offset matches the (height - 8) / 2 text offset the widgets use on an 18-pixel
        // control.
        context.method_27535(field_22793, text, labelX, y + 5, opaque(TEXT_MUTED));
    }

    private int rowY(int index) {
        return panelY + CONTENT_TOP + index * ROW_SPACING;
    }

    private static class_2561 statusValue() {
        return class_2561.method_43471(TotemReminderClient.CONFIG.enabled
                ? "screen.totem_reminder.on"
                : "screen.totem_reminder.off");
    }

    private static class_2561 ignoreCreativeValue() {
        return class_2561.method_43471(TotemReminderClient.CONFIG.ignoreCreativeAndSpectator
                ? "screen.totem_reminder.on"
                : "screen.totem_reminder.off");
    }

    private static int withAlpha(int rgb, int alpha) {
        // Replaces any alpha byte already in rgb; for example, withAlpha(0xE89A35, 190) gives
        // 0xBEE89A35.
        return class_3532.method_15340(alpha, 0, 255) << 24 | (rgb & 0x00FFFFFF);
    }

    private static int opaque(int rgb) {
        return withAlpha(rgb, 255);
    }

    /**
     * Draws four one-pixel edges lying inside the given rectangle, leaving the interior untouched.
     */
    private static void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    /**
     * Button whose label and colours come from suppliers read on every draw, and whose press runs
     * a ButtonAction given by the screen.
     */
    private static final class CompactButton extends class_339 {
        private final Supplier<class_2561> textSupplier;
        private final IntSupplier textColorSupplier;
        private final IntSupplier accentSupplier;
        private final ButtonAction action;

        private CompactButton(
                int x,
                int y,
                int width,
                int height,
                Supplier<class_2561> textSupplier,
                IntSupplier textColorSupplier,
                IntSupplier accentSupplier,
                ButtonAction action
        ) {
            // The supplier's first value only seeds the label; method_48579 replaces it on each
            // frame.
            super(x, y, width, height, textSupplier.get());
            this.textSupplier = textSupplier;
            this.textColorSupplier = textColorSupplier;
            this.accentSupplier = accentSupplier;
            this.action = action;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
            method_25355(textSupplier.get());
            int accent = accentSupplier.getAsInt();
            // When field_22762 is set, the fill is lighter and the border takes the accent colour;
            // otherwise the border is dim grey at alpha 150.
            int fill = field_22762 ? 0xDD25303A : 0xC91A222A;
            int border = field_22762 ? accent : 0x5964707A;

            context.method_25294(method_46426(), method_46427(), method_55442(), method_55443(), fill);
            drawBorder(context, method_46426(), method_46427(), method_25368(), method_25364(), withAlpha(border, field_22762 ? 235 : 150));
            // A 2-pixel accent bar along the left edge, brighter under the same field_22762
            // condition.
            context.method_25294(method_46426(), method_46427(), method_46426() + 2, method_55443(), withAlpha(accent, field_22762 ? 255 : 190));

            class_327 renderer = class_310.method_1551().field_1772;
            class_2561 message = method_25369();
            // Centres the text horizontally by its measured width, and vertically on the
            // assumption that text is 8 pixels tall.
            int textX = method_46426() + (method_25368() - renderer.method_27525(message)) / 2;
            int textY = method_46427() + (method_25364() - 8) / 2;
            context.method_27535(renderer, message, textX, textY, opaque(textColorSupplier.getAsInt()));
        }

        @Override
        public void method_25348(class_11909 click, boolean doubled) {
            // Presses are ignored while field_22763 is false.
            if (field_22763) {
                action.onPress(this);
            }
        }

        @Override
        protected void method_47399(class_6382 builder) {
            method_37021(builder);
        }
    }

    /**
     * Slider that keeps its position in field_22753 as a fraction from 0 to 1 and maps it onto the
     * integer range min..max.
     */
    private static final class CompactSlider extends class_357 {
        private final int min;
        private final int max;
        private final IntValueConsumer consumer;
        private final IntTextFactory textFactory;

        private CompactSlider(
                int x,
                int y,
                int width,
                int height,
                int min,
                int max,
                int currentValue,
                IntValueConsumer consumer,
                IntTextFactory textFactory
        ) {
            // The superclass gets the label for the starting value and the normalised starting
            // position.
            super(x, y, width, height, textFactory.create(currentValue), toSliderValue(min, max, currentValue));
            this.min = min;
            this.max = max;
            this.consumer = consumer;
            this.textFactory = textFactory;
            // Called only after min, max and textFactory are assigned, because method_25346 reads
            // all three.
            method_25346();
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
            int trackX = method_46426() + 5;
            int trackY = method_46427() + method_25364() / 2 - 1;
            int trackWidth = method_25368() - 10;
            // Example: with controlWidth 151 the track is 141 pixels wide, and a position of 0.5
            // fills round(70.5) = 71 of them.
            int filledWidth = class_3532.method_15340((int) Math.round(field_22753 * trackWidth), 0, trackWidth);
            int handleX = trackX + filledWidth;
            int accent = field_22762 ? ACCENT_HOVER : ACCENT;

            context.method_25294(method_46426(), method_46427(), method_55442(), method_55443(), field_22762 ? 0xB9212B33 : 0x90182027);
            context.method_25294(trackX, trackY, trackX + trackWidth, trackY + 2, 0x8C4D5862);
            context.method_25294(trackX, trackY, trackX + filledWidth, trackY + 2, withAlpha(accent, 235));
            // The 5-pixel-wide handle sits at the end of the filled part and is inset 3 pixels
            // from the top and bottom.
            context.method_25294(handleX - 2, method_46427() + 3, handleX + 3, method_55443() - 3, withAlpha(accent, 245));

            class_327 renderer = class_310.method_1551().field_1772;
            class_2561 message = method_25369();
            int textX = method_46426() + (method_25368() - renderer.method_27525(message)) / 2;
            int textY = method_46427() + (method_25364() - 8) / 2;
            context.method_27535(renderer, message, textX, textY, opaque(TEXT_PRIMARY));
        }

        @Override
        protected void method_25346() {
            method_25355(textFactory.create(currentIntValue()));
        }

        @Override
        protected void method_25344() {
            // Hands the rounded integer to the consumer, which stores it in CONFIG and saves.
            consumer.accept(currentIntValue());
        }

        private int currentIntValue() {
            // Rounds to the nearest step. Example: on the 1–60 slider at 0.5, this gives 1 +
            // round(29.5) = 31.
            return min + (int) Math.round(field_22753 * (max - min));
        }

        private static double toSliderValue(int min, int max, int currentValue) {
            // A range with max not above min puts the slider at the start rather than dividing by
            // zero or a negative span.
            if (max <= min) {
                return 0.0D;
            }

            // Clamps so that a stored value outside the range still gives a position within 0–1;
            // for example, 70 on 0–100 gives 0.7.
            int clamped = class_3532.method_15340(currentValue, min, max);
            return (double) (clamped - min) / (max - min);
        }
    }

    /**
     * Receives the pressed CompactButton, which is passed in as the button argument of the lambdas
     * in method_25426.
     */
    private interface ButtonAction {
        void onPress(CompactButton button);
    }

    private interface IntValueConsumer {
        void accept(int value);
    }

    /**
     * Builds the label for a given integer, such as "10s" or "70%".
     */
    private interface IntTextFactory {
        class_2561 create(int value);
    }
}

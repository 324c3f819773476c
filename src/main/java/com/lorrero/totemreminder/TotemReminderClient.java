/*
 * Client entry point that loads the config, registers two key bindings and checks the game state
 * at the end of every client tick. While field_1724 and field_1687 exist, alerts are on and the
 * stack from method_6079 is not class_1802.field_8288, it fires an alert at once and then every
 * repeatIntervalSeconds. It keeps re-sending the message to field_1705 for displaySeconds, then
 * clears it. Scheduling uses static tick counters, and CONFIG is the one settings object the menu
 * screen edits as well.
 */
package com.lorrero.totemreminder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class TotemReminderClient implements ClientModInitializer {
    public static final String MOD_ID = "totem_reminder";

    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "main"));

    /**
     * Assigned once in onInitializeClient; TotemReminderScreen mutates this same instance, so its
     * changes reach the tick handler immediately.
     */
    public static TotemReminderConfig CONFIG;

    private static class_304 openMenuKey;
    private static class_304 toggleAlertsKey;
    /**
     * Counts END_CLIENT_TICK callbacks; the conversions below treat 20 of them as one second.
     */
    private static long clientTicks = 0;
    /**
     * Kept equal to clientTicks while the item is present, so losing it triggers an alert on the
     * very next check.
     */
    private static long nextAlertTick = 0;
    /**
     * Last tick on which the message is still re-sent; 0 after a reset.
     */
    private static long actionbarUntilTick = 0;
    /**
     * Lets clearing send an empty message only when something was actually shown.
     */
    private static boolean actionbarVisible = false;

    @Override
    public void onInitializeClient() {
        CONFIG = TotemReminderConfig.load();

        openMenuKey = KeyBindingHelper.registerKeyBinding(
                createKeyBinding("key.totem_reminder.open_menu", GLFW.GLFW_KEY_O)
        );
        toggleAlertsKey = KeyBindingHelper.registerKeyBinding(
                createKeyBinding("key.totem_reminder.toggle_alerts", GLFW.GLFW_KEY_U)
        );

        ClientTickEvents.END_CLIENT_TICK.register(TotemReminderClient::onClientTick);
    }

    private static class_304 createKeyBinding(String translationKey, int defaultKey) {
        return new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                defaultKey,
                CATEGORY
        );
    }

    private static void onClientTick(class_310 client) {
        clientTicks++;
        // Keys are handled before the world checks, so the menu and the toggle work even when
        // field_1724 or field_1687 is missing.
        handleKeys(client);

        if (client.field_1724 == null || client.field_1687 == null) {
            // Resets state without sending the empty message, since there may be nothing to
            // display it on.
            resetAlertState();
            return;
        }

        if (!CONFIG.enabled || shouldIgnorePlayer(client)) {
            clearActionbar(client);
            return;
        }

        boolean missingTotem = !client.field_1724.method_6079().method_31574(class_1802.field_8288);
        if (!missingTotem) {
            clearActionbar(client);
            // Keeps the schedule pinned to now, so an alert fires the moment the item disappears
            // rather than after a leftover interval.
            nextAlertTick = clientTicks;
            return;
        }

        if (clientTicks >= nextAlertTick) {
            triggerAlert(client);
            // Example: at tick 100 with a 10-second interval, the next alert is due at tick 300.
            nextAlertTick = clientTicks + CONFIG.repeatIntervalSeconds * 20L;
        }

        maintainActionbar(client);
    }

    private static void handleKeys(class_310 client) {
        // Loops because each queued press is consumed separately; every press opens a new screen
        // whose parent is the one currently shown.
        while (openMenuKey.method_1436()) {
            client.method_1507(new TotemReminderScreen(client.field_1755));
        }

        while (toggleAlertsKey.method_1436()) {
            CONFIG.enabled = !CONFIG.enabled;
            CONFIG.save();

            class_2561 message = class_2561.method_43471(CONFIG.enabled
                    ? "text.totem_reminder.enabled"
                    : "text.totem_reminder.disabled");

            if (client.field_1724 != null) {
                client.field_1705.method_1758(message, false);
            }

            // Clears the message window but not nextAlertTick, so re-enabling keeps the existing
            // repeat schedule.
            resetAlertState();
        }
    }

    private static boolean shouldIgnorePlayer(class_310 client) {
        return CONFIG.ignoreCreativeAndSpectator
                && (client.field_1724.method_7325() || client.field_1724.method_68878());
    }

    private static void triggerAlert(class_310 client) {
        // Example: at tick 100 with displaySeconds 3, the message is kept up until tick 160.
        actionbarUntilTick = clientTicks + CONFIG.displaySeconds * 20L;
        actionbarVisible = false;
        showActionbar(client);
        CONFIG.getAlertSound().play(client, CONFIG.getVolume());
    }

    private static void maintainActionbar(class_310 client) {
        if (clientTicks <= actionbarUntilTick) {
            // Re-sends on every fifth tick while the window lasts, and immediately if the message
            // is not marked as shown.
            if (!actionbarVisible || clientTicks % 5L == 0L) {
                showActionbar(client);
            }
            return;
        }

        clearActionbar(client);
    }

    private static void showActionbar(class_310 client) {
        client.field_1705.method_1758(CONFIG.getAlertText(), false);
        actionbarVisible = true;
    }

    private static void clearActionbar(class_310 client) {
        if (actionbarVisible) {
            // An empty text overwrites the message that is still on display.
            client.field_1705.method_1758(class_2561.method_43473(), false);
        }

        resetAlertState();
    }

    private static void resetAlertState() {
        actionbarVisible = false;
        actionbarUntilTick = 0;
    }
}

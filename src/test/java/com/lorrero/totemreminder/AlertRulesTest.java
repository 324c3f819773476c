/*
 * Checks when the missing-totem alert is held back or cleared: a totem in the offhand, creative
 * and spectator modes under their setting, and leaving the world.
 */
package com.lorrero.totemreminder;

import static com.lorrero.totemreminder.Game.ALERT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class AlertRulesTest {
    @Test
    void heldTotemStopsTheAlertAndLosingItAlertsOnTheNextTick() throws Exception {
        Game game = new Game().joined();
        // Shows the first alert, so a message is pending on the actionbar.
        game.run("tick");

        assertEquals(List.of("actionbar: (empty)"), game.run("offhand totem", "tick 20"));
        // Only 21 ticks have passed since the last alert, far short of the 200-tick repeat, yet
        // losing the totem alerts at once.
        assertTrue(game.run("offhand empty", "tick").contains(ALERT));
    }

    @Test
    void creativeAndSpectatorAreIgnoredOnlyWhileTheSettingIsOn() throws Exception {
        Game game = new Game().joined();

        assertEquals(List.of(), game.run("mode creative", "tick", "mode spectator", "tick"));
        TotemReminderClient.CONFIG.ignoreCreativeAndSpectator = false;
        assertTrue(game.run("tick").contains(ALERT));
    }

    @Test
    void leavingTheWorldDropsThePendingActionbar() throws Exception {
        Game game = new Game().joined();
        game.run("tick");

        // Eleven ticks after the alert no repeat is due yet, and the empty list shows the pending
        // message was never cleared.
        assertEquals(List.of(), game.run("leave", "tick", "join", "tick 10"));
    }
}

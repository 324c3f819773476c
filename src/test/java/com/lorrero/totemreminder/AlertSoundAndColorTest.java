/*
 * Checks that the sound and colour choices cycle, and that the none sound shows the alert without
 * playing anything.
 */
package com.lorrero.totemreminder;

import static com.lorrero.totemreminder.Game.ALERT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class AlertSoundAndColorTest {
    @Test
    void nextWrapsFromTheLastToTheFirst() {
        // NONE is the last sound and NOTE the first; PURPLE is the last colour and RED the first.
        assertEquals(AlertSound.NOTE, AlertSound.NONE.next());
        assertEquals(AlertColor.RED, AlertColor.PURPLE.next());
    }

    @Test
    void noneSoundAlertsSilently() throws Exception {
        List<String> shown = new Game("{\"alertSound\": \"none\"}").joined().run("tick");

        assertTrue(shown.contains(ALERT));
        assertTrue(shown.stream().noneMatch(line -> line.startsWith("sound:")), shown.toString());
    }
}

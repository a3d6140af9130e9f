/*
 * Checks that TranslateManager splits a long text into parts, sends each part to the local
 * AppServer and hands every translated part to a RecordCallback. The helper treats onPause as the
 * end of the run and onStart as failure. It strips the "[zh] " prefix from each part, joins the
 * parts in arrival order and compares the result with the input, so no character may be lost or
 * repeated at a part boundary.
 */
package app.translate2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.callback.RecordCallback;
import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Text over 1500 characters goes to the long-text server in parts of about 1000. */
@RunWith(RobolectricTestRunner.class)
public class TranslateManagerTest {

    @Test
    public void longTextIsSentInPartsAndEachPartIsTranslated() throws Exception {
        StringBuilder text = new StringBuilder();
        // Keeps appending numbered sentences until the text passes 2100 characters, which is what
        // the expected count of 3 parts relies on.
        for (int i = 0; text.length() <= 2100; i++) {
            text.append("Sentence number ").append(i).append(" is here. ");
        }
        assertEquals(3, translate(text.toString()));
        // 2003 characters: the last one ends the second part
        StringBuilder exact = new StringBuilder();
        // Builds exactly 2003 characters by cycling through the ten letters, leaving no spaces or
        // full stops to split at.
        while (exact.length() < 2003) {
            exact.append("abcdefghij".charAt(exact.length() % 10));
        }
        assertEquals(2, translate(exact.toString()));
    }

    /** Translates the text whole and returns how many parts it went in. */
    private static int translate(String text) throws Exception {
        AppServer.start();
        List<String> parts = new ArrayList<>();
        boolean[] finished = {false};
        TranslateManager.getInstance().translate(text, "en", "zh", true, new RecordCallback() {
            @Override public void onText(String txt) { parts.add(txt); }
            @Override public void onStart() { throw new AssertionError("translation failed"); }
            @Override public void onStop() { }
            @Override public void onPause() { finished[0] = true; }
            @Override public void onError(String str) { }
        });
        // Waits up to 20 s, advancing the main looper in 50 ms steps so callbacks posted there are
        // delivered.
        long end = System.currentTimeMillis() + 20000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", finished[0]);
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            assertTrue(part, part.startsWith("[zh] "));
            // Drops the five-character "[zh] " prefix checked just above before joining.
            joined.append(part.substring(5));
        }
        assertEquals(text, joined.toString());
        // The part count is returned for the caller to compare with its own expectation.
        return parts.size();
    }
}

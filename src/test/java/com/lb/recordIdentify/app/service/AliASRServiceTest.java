/*
 * Checks that AliASRService, set up under Robolectric with RecogConstants.ALI_ACCESS_KEY_ID set to
 * null, still reports an event through its listener. The test idles the main looper every 50 ms
 * for up to 10 s until the first RecogEntity arrives, then expects type 1 and no result. tearDown
 * writes a fixed key back into the static field, because that field is shared with later tests.
 */
package com.lb.recordIdentify.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lb.recordIdentify.aliRecord.common.RecogConstants;
import com.lb.recordIdentify.aliRecord.entity.RecogEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliASRServiceTest {

    @After
    public void tearDown() {
        RecogConstants.ALI_ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    }

    @Test
    public void withoutATokenTheRecognizerReportsAFailedStart() throws Exception {
        RecogConstants.ALI_ACCESS_KEY_ID = null;
        List<RecogEntity> events = new ArrayList<>();
        AliASRService service = Robolectric.setupService(AliASRService.class);
        // The listener is attached after setup, so it only catches events that are still on their
        // way.
        service.setRecogListener(events::add);
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idles the main looper so that events posted from the recognizer's start are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Type 1 with isResult false is how this failed start is reported.
        assertEquals(1, events.get(0).getType());
        assertFalse(events.get(0).isResult());
    }
}

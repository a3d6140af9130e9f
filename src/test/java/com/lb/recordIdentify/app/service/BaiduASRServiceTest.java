/*
 * Robolectric tests of the speech-recognition service. The test registers itself on the default
 * EventBus and collects every BaiduAsrEntity the service posts. It then checks those events
 * against the service's own state, with permissions granted in one test and the microphone denied
 * in the other.
 */
package com.lb.recordIdentify.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.asr.config.PermissionConfig;
import app.recognize.record.entity.BaiduAsrEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduASRServiceTest {

    /**
     * Events are kept in the order they were posted, so the tests read the start event at index 0
     * and the latest one at the end.
     */
    public final List<BaiduAsrEntity> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BaiduAsrEntity entity) {
        events.add(entity);
    }

    @After
    public void tearDown() {
        // The default EventBus is one instance per process and outlives a test, so unregistering
        // keeps this test object from receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void boundServiceCollectsFinalResultsFromTheEngine() {
        // Permissions are granted before the service exists, so startRecog takes its permitted
        // path and reports a result of true.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(PermissionConfig.permissions);
        // Registration has to come before startRecog, or the first event would be missed and index
        // 0 would point at a later one.
        EventBus.getDefault().register(this);
        ServiceController<BaiduASRService> controller =
                Robolectric.buildService(BaiduASRService.class).create().bind();
        BaiduASRService service = controller.get();

        service.startRecog();
        assertEquals(1, events.get(0).type);
        assertTrue(events.get(0).result);

        // Calls the engine's listener directly with a partial-result callback whose JSON carries
        // one recognised string and result_type final_result, as the engine would report it.
        service.recognizer.recognizer.eventListener.onEvent("asr.partial",
                "{\"results_recognition\":[\"hello world\"],\"result_type\":\"final_result\"}", null, 0, 0);
        // Runs the work the listener posted to the main thread, so recogTx and the last event are
        // updated before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello world", service.recogTx.toString());
        assertEquals(8, events.get(events.size() - 1).type);

        service.onUnbind(new Intent());
        assertEquals(null, service.recognizer);
    }

    @Test
    public void withoutTheMicrophoneItAsksForPermission() {
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.RECORD_AUDIO);
        EventBus.getDefault().register(this);
        BaiduASRService service = Robolectric.setupService(BaiduASRService.class);

        service.startRecog();
        assertEquals(1, events.get(0).type);
        assertFalse(events.get(0).result);
        // With RECORD_AUDIO denied, the outer recognizer object exists but its inner engine is
        // never built.
        assertEquals(null, service.recognizer.recognizer);
    }
}

/*
 * Drives the background-music list dialog against a local server started by AppServer. The list is
 * shown and then waited on until rows arrive. The first row's action button starts
 * DownloadIntentService, and the test runs that service's intent by hand. The progress messages
 * the service posts reach the dialog through this test's EventBus subscriber. On a downloaded row
 * the same button hands the track to the select listener and closes the dialog. The list and
 * selected fields are shared between the test method and those callbacks, so list must be set
 * before any event arrives.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileUtils;
import app.event.DownloadMessage;

import com.lb.recordIdentify.app.service.DownloadIntentService;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.web.R;

import core.record.app.module.tts.dialog.SpeechBgSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * The background music list: loaded from the server, a track downloaded through the download
 * service (okdownload), then chosen; a download is remembered when the list is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechBgListDialogTest {
    /**
     * Assigned before the first event can arrive, because onDownload dereferences it.
     */
    private SpeechBgListDialog list;
    private SpeechBgAudioEntity selected;

    /** Hands download progress to the list, as the text-to-speech screen does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadMessage message) {
        list.onDownloadEvent(message);
    }

    @After
    public void unregister() {
        // Registration happens inside the test, so each test instance leaves the default bus again
        // when it finishes.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pumps the main looper in 50 ms slices, with 20 ms sleeps between them, so that results
     * posted from background work get delivered. It stops once done holds or 20 seconds pass, and
     * the final assert fails with "timed out" if done still does not hold.
     */
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private View row(int position) {
        RecyclerView rv = list.recyclerView;
        // A measure and a layout in a fixed 1000×1000 box make the RecyclerView bind its rows.
        // Without them findViewHolderForAdapterPosition has no holder to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void showAndLoad() {
        list.show();
        // Both conditions are needed: the list must be visible and the adapter must already hold
        // entities.
        runUntil(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() > 0);
    }

    @Test
    public void aTrackIsDownloadedThenChosenAndStaysDownloaded() throws Exception {
        AppServer.start();
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SpeechBgListDialog(activity);
        list.setSelectListener(new SpeechBgSelectListener() {
            @Override public void onSelect(SpeechBgAudioEntity entity) { selected = entity; }
            @Override public void onPlay(String path) { }
        });
        showAndLoad();
        SpeechBgAudioEntity first = list.adapter.getEntity(0);
        assertFalse(first.getDownLoad());
        // not downloaded yet: the row offers the download, and choosing is not possible
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.tv_play).getVisibility());

        row(0).findViewById(R.id.btn_action).performClick();
        // On a row that is not downloaded, the click only starts the service, and Robolectric
        // records the intent instead of running it.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        // Runs the download synchronously on this thread. Its progress messages reach onDownload
        // once runUntil pumps the looper.
        Robolectric.buildService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        runUntil(() -> list.adapter.getEntity(0).getDownLoad());
        assertTrue(new File(AudioFileUtils.getSpeechBgDir(), first.getFile_name()).length() > 44);

        // The same button now chooses the downloaded track: the listener receives it and the
        // dialog dismisses itself.
        row(0).findViewById(R.id.btn_action).performClick();
        assertEquals(first.getId(), selected.getId());
        assertFalse(list.isShowing());

        // loaded again: the file on disk marks the track as downloaded
        showAndLoad();
        // Only the first track's file was written, so the second row still reads as not
        // downloaded.
        assertTrue(list.adapter.getEntity(0).getDownLoad());
        assertFalse(list.adapter.getEntity(1).getDownLoad());
    }
}

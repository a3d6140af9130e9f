/*
 * An IntentService that starts audio downloads on its worker thread, handling one intent at a
 * time. Two static helpers build the intents: a speech-background request carrying JSON, and a
 * plain file request carrying a URL, file name and tag. onHandleIntent picks a path by action,
 * builds an okdownload DownloadTask aimed at the speech-background or temp directory, and enqueues
 * it with a new DownloadListener. A speech-background request whose JSON is empty or parses to
 * null posts DownloadMessage code 4 on EventBus instead.
 */
package com.lb.recordIdentify.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.audio.AudioFileUtils;
import app.event.DownloadMessage;
import app.recognize.record.DownloadListener;
import app.pay.callback2.AppUtils;

import com.liulishuo.okdownload.DownloadTask;

import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
//下载音频文件
public class DownloadIntentService extends IntentService {
    /**
     * These actions select the branch in onHandleIntent; an intent with any other action is
     * ignored.
     */
    private static final String ACTION_SPEECH_BG = "com.lb.recordIdentify.app.service.action.SPEECH_BG";
    private static final String ACTION_FILE = "com.lb.recordIdentify.app.service.action.FILE";

    /**
     * These extra keys must match between the start helpers and onHandleIntent.
     */
    private static final String EXTRA_JSON = "com.lb.recordIdentify.app.service.extra.JSON";
    private static final String EXTRA_URL = "com.lb.recordIdentify.app.service.extra.URL";
    private static final String EXTRA_FILE_NAME = "com.lb.recordIdentify.app.service.extra.FILE_NAME";
    private static final String EXTRA_FILE_TAG = "com.lb.recordIdentify.app.service.extra.FILE_TAG";

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /**
     * Starts this service to download the speech background audio described by
     * the given JSON. If the service is already performing a task this action
     * will be queued.
     *
     * @see IntentService
     */
    public static void startSpeechBgDownload(Context context, String json) {
        // startService queues the intent if an earlier one is still being handled.
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_SPEECH_BG);
        intent.putExtra(EXTRA_JSON, json);
        context.startService(intent);
    }


    public static void startFileDownload(Context context, String url, String fileName, String tag) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction(ACTION_FILE);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_FILE_TAG, tag);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or an unknown action is dropped without posting any event.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SPEECH_BG.equals(action)) {
                final String json = intent.getStringExtra(EXTRA_JSON);
                // TextUtils.isEmpty treats null and "" alike, so a missing extra also reports
                // failure.
                if (TextUtils.isEmpty(json)) {
                    postDownloadFailed();
                } else {
                    log("json=" + json);
                    SpeechBgAudioEntity bgAudioEntity = AppUtils.fromJson(json, SpeechBgAudioEntity.class);
                    if (bgAudioEntity != null) {
                        // The entity's file_path is used as the download URL, and its file_name as
                        // the name saved in the speech-background directory.
                        String url = bgAudioEntity.getFile_path();
                        Uri destUri = Uri.fromFile(new File(AudioFileUtils.getSpeechBgDir()));
                        String savedName = bgAudioEntity.getFile_name();
                        // The arguments, in order, are: priority 10; read, flush and sync buffers
                        // of 4096, 16384 and 65536 bytes; sync every 2000 ms; callbacks on the UI
                        // thread at least 100 ms apart; no extra headers; the given file name; no
                        // skipping of already completed files; no Wi-Fi requirement; and library
                        // defaults for the rest.
                        DownloadTask request = new DownloadTask(url, destUri,
                                10,
                                4096,
                                16384,
                                65536,
                                2000,
                                true,
                                100,
                                null,
                                savedName,
                                false, false, null, null, null);

                        enqueueDownload(request);
                    } else {
                        postDownloadFailed();
                    }
                }
            } else if (ACTION_FILE.equals(action)) {
                // The file is saved under fileName in the temp directory, and the tag, which may
                // be null, is attached to the task through setTag.
                final String url = intent.getStringExtra(EXTRA_URL);
                final String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
                final String fileTag = intent.getStringExtra(EXTRA_FILE_TAG);

                Uri destUri = Uri.fromFile(new File(AudioFileUtils.getTempDir()));
                String savedName = fileName;

                DownloadTask request=new DownloadTask(url, destUri,
                        10,
                        4096,
                        16384,
                        65536,
                        2000,
                        true,
                        100,
                        null,
                        savedName,
                        false, false, null, null, null);
                request.setTag(fileTag);

                // enqueue returns at once, and progress and completion reach the DownloadListener
                // asynchronously, so onHandleIntent finishes before the file arrives.
                enqueueDownload(request);

            }
        }
    }

    public final void enqueueDownload(DownloadTask request) {
        // Each request gets a new DownloadListener bound to this service before it is queued.
        //加入下载队列
        request.enqueue(new DownloadListener(this));
    }

    /**
     * Only the speech-background branch calls this; the file branch never posts this failure.
     */
    public final void postDownloadFailed(){
        //下载失败
        EventBus.getDefault().post(new DownloadMessage(4));
    }

    public final void log(String msg) {
    }
}

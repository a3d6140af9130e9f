/*
 * An Android service that runs continuous speech recognition through AsrRecognizer and reports
 * only over the default EventBus. It registers on the bus in onCreate and unregisters in
 * onDestroy. onBind hands out a plain Binder, so clients get no reference to the instance. As the
 * RecogListener, it turns status, time, volume and result callbacks into BaiduAsrServiceEntity
 * codes. It also collects final text in recogTx, which stopRecog saves together with the merged
 * audio file.
 */
package com.lb.recordIdentify.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.speech.asr.AsrRecognizer;
import app.asr.engine.AsrEngine;
import app.asr.listener2.MessageRecogListener;
import app.asr.listener2.RecogListener;
import app.audio.AudioFileUtils;
import app.recognize.record.entity.BaiduAsrEntity;
import app.recognize.record.entity.BaiduAsrServiceEntity;
import app.recognize.record.entity.DefaultAsrEntity;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//实时语音百度SDK版服务
public class BaiduASRService extends Service implements RecogListener {

    /**
     * Null until startRecog runs; onUnbind releases it and sets it back to null.
     */
    public AsrRecognizer recognizer;
    /**
     * Holds final results joined in arrival order: finals 你好 then 世界 give 你好世界. It is cleared only
     * when status 5 arrives.
     */
    public StringBuffer recogTx = new StringBuffer();

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("BaiduASRService", "onBind");
        return new Binder();
    }

    @Override
    public void onCreate() {
        Log.d("BaiduASRService", "onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d("BaiduASRService", "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // At TRIM_MEMORY_RUNNING_CRITICAL (15) or TRIM_MEMORY_COMPLETE (80), the current recording
        // is saved, the recogniser is released and replaced with a new one, and code 20 is posted.
        // With no recogniser, nothing happens.
        if (level == 15 || level == 80) {
            if (recognizer != null) {
                stopRecog();

                recognizer.release();
                startRecog();

                BaiduAsrServiceEntity msg = new BaiduAsrServiceEntity(20, true);
                postEvent(msg);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("BaiduASRService", "onUnbind");
        if (recognizer != null) {
            stopRecog();
            // Code 10 is the same event posted for status 5.
            BaiduAsrServiceEntity msg = new BaiduAsrServiceEntity(10, true);
            postEvent(msg);

            recognizer.release();
        }
        recognizer = null;
        return super.onUnbind(intent);
    }

    //新建识别器，有权限时创建识别引擎，否则请求权限
    public final void startRecog() {
        // Each call builds a new recogniser and resets its counter, first-start and continuous
        // flags. The engine is attached and status 1 set only when permissions are already
        // granted.
        recognizer = new AsrRecognizer(this);
        recognizer.counter = 0;
        recognizer.firstStart = true;
        recognizer.continuous = true;
        if (recognizer.listener.isHasePermission(recognizer.permission)) {
            MessageRecogListener messageListener = new MessageRecogListener(recognizer.handler);
            recognizer.recognizer = new AsrEngine(IApplication.instance, messageListener);
            recognizer.setRecogStatus(1);
        } else {
            // Without permissions, no engine is created and recognizer.listener handles the
            // request; this class's requestPermissions answers by posting code 1 with a false
            // flag.
            recognizer.listener.requestPermissions(recognizer.permission);
        }
    }

    /**
     * Callers must make sure recognizer is non-null. Only status 2 leads to a save: recognition is
     * cancelled, the PCM chunks in results are merged into a WAV in the audio directory named from
     * the current time, and its size, duration and recogTx text are stored.
     */
    public final void stopRecog() {
        if (recognizer.recogStatus == 2) {
            recognizer.canelRecog();

            List<String> saveList = recognizer.results;
            String fileName = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
            String wavPath = AudioFileUtils.getAudioDir() + "/" + fileName;
            AppUtils.mergePcmFiles(saveList, wavPath);

            long fileSize = AppUtils.getFileSize(wavPath);
            long duration = AudioFileUtils.getAudioDurationMs(wavPath);

            AudioFileUtils.createAndSaveEntity(fileName, false, 1, recogTx.toString(), fileSize, duration);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(DefaultAsrEntity entity) {
        if (entity != null) {
            int code = entity.type;
            switch (code) {
                default:
                    break;
            }
        }
    }

    public final void postEvent(BaiduAsrEntity msg) {
        EventBus.getDefault().post(msg);
    }

    @Override
    public void requestPermissions(String[] permission) {
        // Posts code 1 with false, while status 1 posts code 1 with true, so subscribers tell the
        // two apart by the flag.
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(1, false);
        postEvent(entity);
    }

    @Override
    public boolean isHasePermission(String[] permission) {
        return XXPermissions.isHasPermission(IApplication.instance, permission);
    }

    @Override
    public void recogStatus(int status) {
        // Status codes map to event codes as 1→1, 2→3, 4→5, 5→10 (which also clears recogTx), and
        // 6 and 7→4. Other values, such as 3, post nothing.
        switch (status) {
            case 1:
                postEvent(new BaiduAsrServiceEntity(1, true));
                break;
            case 2:
                postEvent(new BaiduAsrServiceEntity(3, true));
                break;
            case 4:
                postEvent(new BaiduAsrServiceEntity(5, true));
                break;
            case 5:
                recogTx.setLength(0);
                postEvent(new BaiduAsrServiceEntity(10, true));
                break;
            case 6:
                postEvent(new BaiduAsrServiceEntity(4, true));
                break;
            case 7:
                postEvent(new BaiduAsrServiceEntity(4, true));
                break;
        }
    }

    @Override
    public void recogTime(long time) {
        postEvent(new BaiduAsrServiceEntity(6, true));
    }

    @Override
    public void recogTempResult(String result) {
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(8, true);
        result = recogTx.toString() + result;
        postEvent(entity);
    }

    @Override
    public void recogFinalResult(String result) {
        // Partial and final results both post code 8. Only final results are added to recogTx, so
        // a later save keeps only confirmed text.
        recogTx.append(result);
        BaiduAsrServiceEntity entity = new BaiduAsrServiceEntity(8, true);
        result = recogTx.toString();
        postEvent(entity);
    }

    @Override
    public void recogVolume(int volume) {
        postEvent(new BaiduAsrServiceEntity(7, true));
    }
}

/*
 * A bound Android service that hosts a RecogController for real-time speech recognition and relays
 * its events to one registered client. onCreate builds the binder and the controller. A client
 * binds, reaches the instance through LocalBinder.getService, then calls setRecogListener, which
 * also initialises the controller. Controller events arrive in onRecogEvent and are forwarded to
 * that listener. On low memory, or on request, recorded PCM chunks are handed to a single-thread
 * executor for saving; onUnbind notifies the client, releases the controller and drops both
 * controller and binder.
 */
package com.lb.recordIdentify.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.recognize.FileRecogTask;
import app.recognize.RecogController;
import app.recognize.WavSaveTask;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.aliRecord.AliRecognizerV2Manager;
import com.lb.recordIdentify.aliRecord.entity.RecogEntity;

import java.util.List;

//实时语音阿里云SDK版服务
public class AliASRService extends Service implements RecogController.RecogListener {

    /**
     * Created in onCreate and nulled in onUnbind; onBind returns whatever this field holds at the
     * moment of binding.
     */
    public AliASRService.LocalBinder binder;
    public RecogController recognizer;
    public AliASRService.RecogEntityListener recogListener;

    /**
     * Calls initRecog on recognizer without a null check, so this must be called between onCreate
     * and onUnbind.
     */
    public void setRecogListener(AliASRService.RecogEntityListener recogListener) {
        this.recogListener = recogListener;
        recognizer.initRecog();
    }

    /**
     * This setter and setHotWords do nothing once onUnbind has cleared recognizer.
     */
    public void setAudioMode(int code) {
        if (recognizer != null) {
            recognizer.dispatchCommand(code);
        }
    }

    public void setHotWords(String hotWords) {
        if (recognizer != null) {
            recognizer.setRecogText(hotWords);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("AliASRService", "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        Log.d("AliASRService", "onCreate");
        binder = new AliASRService.LocalBinder();
        if (recognizer == null) {
            recognizer = new RecogController(AliASRService.this);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("AliASRService", "onDestroy");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // 15 and 80 are ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL and TRIM_MEMORY_COMPLETE.
        // Lighter trim levels leave a recording untouched.
        if (level == 15 || level == 80) {
            AppUtils.logError("发生低内存时，保存文件" + (recognizer != null));
            if (recognizer != null) {
                if (recognizer.recogStatus == 2) {
                    //正在录音
                    final AliRecognizerV2Manager recogManager = recognizer.recogManager;
                    if (recogManager != null) {
                        List<String> saveList = recogManager.getPcmList();

                        //保存文件
                        if (saveList != null && saveList.size() > 0) {
                            // The single-thread executor runs save tasks one at a time, in the
                            // order they were submitted, off the calling thread.
                            Runnable saveTask = new WavSaveTask(recognizer, saveList);
                            //单线程池
                            ThreadPools.getInstance().singleExecutor.execute(saveTask);
                        }
                    } else {
                        RecogEntity entity = new RecogEntity(9, false);
                        if (recognizer.listener != null) {
                            recognizer.listener.onRecogEvent(entity);
                        }
                    }

                    // After the save is queued or the code 9 event is sent, the controller is
                    // released and re-initialised so recognition can start again from a fresh
                    // state.
                    release();
                    recognizer.initRecog();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("AliASRService", "onUnbind");
        if (recognizer != null) {
            // The client receives code 10 before release, while both recognizer and recogListener
            // are still set.
            RecogEntity entity = new RecogEntity(10, true);
            if (recogListener != null) {
                recogListener.onRecogEntity(entity);
            }
            recognizer.release();
        }
        // Clearing both fields turns the setters, release and saveRecording's controller path into
        // no-ops after unbinding.
        recognizer = null;
        binder = null;
        return super.onUnbind(intent);
    }

    public void release() {
        if (recognizer != null) {
            recognizer.release();
        }
    }

    /**
     * Unlike onTrimMemory, this does not check recogStatus. Any collected PCM chunks go to a
     * FileRecogTask with fileName, and nothing is queued when the list is null or empty.
     */
    public void saveRecording(String fileName) {
        if (recognizer != null) {
            final AliRecognizerV2Manager recogManager = recognizer.recogManager;
            if (recogManager != null) {
                List<String> saveList = recogManager.getPcmList();
                //保存文件
                if (saveList != null && saveList.size() > 0) {
                    Runnable saveTask = new FileRecogTask(recognizer, fileName, saveList);
                    //单线程池
                    ThreadPools.getInstance().singleExecutor.execute(saveTask);
                }
            } else {
                RecogEntity entity = new RecogEntity(9, false);
                if (recognizer.listener != null) {
                    recognizer.listener.onRecogEvent(entity);
                }
            }
        } else {
            // With no controller, the failure event goes straight to recogListener, because
            // recognizer.listener cannot be reached.
            RecogEntity entity = new RecogEntity(9, false);
            if (recogListener != null) {
                recogListener.onRecogEntity(entity);
            }
        }
    }

    /**
     * Does nothing when recognizer is null. When a manager exists, languageBean must be non-null,
     * because its key is read.
     */
    public void setLanguage(AliRecognizerLanguage languageBean) {
        if (recognizer != null) {
            AliRecognizerV2Manager recogManager = recognizer.recogManager;
            if (recogManager != null) {
                // A running recording (status 2) is paused before the app key changes. The code 11
                // event then carries the new language bean.
                if (recognizer.recogStatus == 2) {
                    //录音中，需要先暂停
                    recogManager.pauseRecorg();
                }
                //更新language
                recogManager.setLanguageAppkey(languageBean.getKey());
                RecogEntity entity = new RecogEntity(11, true);
                entity.setLanguageBean(languageBean);
                if (recognizer.listener != null) {
                    recognizer.listener.onRecogEvent(entity);
                }
            } else {
                RecogEntity entity = new RecogEntity(11, false);
                if (recognizer.listener != null) {
                    recognizer.listener.onRecogEvent(entity);
                }
            }
        }
    }

    @Override
    public void onRecogEvent(RecogEntity entity) {
        // There is no null check here, so setRecogListener must have been called before the
        // controller emits its first event.
        recogListener.onRecogEntity(entity);
    }

    public class LocalBinder extends Binder {
        public AliASRService getService() {
            return AliASRService.this;
        }
    }

    public interface RecogEntityListener {

        void onRecogEntity(RecogEntity entity);
    }

}

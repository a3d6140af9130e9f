/*
 * Drives audio recording, preview playback, trimming and saving as an Android service, taking
 * commands as SoundRecordActivityEntity events on the EventBus and reporting back through
 * SoundRecordFileEntity events whose integer state tells receivers what happened. onCreate
 * registers with the bus and posts state 0, and a type 9 command then builds the recorder once
 * RECORD_AUDIO is granted. Starting a recording shows an ongoing notification with id 10, which
 * recordStatus cancels for any state other than 2. Stopping merges the recorded PCM chunks into a
 * temporary WAV held in recordFilePath, and a save command renames that file into the audio
 * directory under saveFileName.
 */
package com.lb.recordIdentify.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.audio.record.AudioRecordBase;
import app.audio.record.AudioRecorder;
import app.audio.record.RecordListener;
import app.audio.ffmpeg.FfmpegConverter;
import app.recognize.record.RecordServiceCallback;
import app.recognize.record.RecordTaskCallback;
import app.recognize.record.SaveRecordCallback;
import app.recognize.record.entity.SoundRecordActivityEntity;
import app.recognize.record.entity.SoundRecordFileEntity;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音服务
 */
public class SoundRecordService extends Service implements RecordListener, MediaPlayerHelper.PlayerListener {
    /**
     * Created only by initAudioRecord when the permission is held, so it stays null until then;
     * onTrimMemory sets it to null and rebuilds it.
     */
    public AudioRecorder recorder;
    /**
     * Plays the merged preview; startPlayback replaces it on each call, and it is released on
     * destroy, on memory trimming, on discard, and when a new recording starts.
     */
    public MediaPlayerHelper mediaPlayerHelper;

    public interface Callback {
    }

    /**
     * Paths of temporary WAV previews made by processRecordedFiles; deleteTempFiles removes the
     * files but keeps the paths, so later calls check them again and skip those already gone.
     */
    public List<String> tempFiles = new ArrayList<>();
    /**
     * Path of the current preview file; when it is non-null, processRecordedFiles takes the ffmpeg
     * conversion route instead of merging, and recordFinish renames this file to the saved name.
     */
    public String recordFilePath;
    /**
     * 通知
     */
    public NotificationCompat.Builder builder;

    /**
     * Deletes each listed file that still exists and ignores the result of each delete.
     */
    public void deleteTempFiles() {
        if (tempFiles.isEmpty()) {
            return;
        }
        for (String s : tempFiles) {
            File tempFile = new File(s);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Creates the recorder only when RECORD_AUDIO is granted and none exists yet, pointing its
     * storage at the PCM directory; without the permission it posts state 1 instead, and repeated
     * calls keep the existing recorder.
     */
    public final void initAudioRecord() {
        Log.d("SoundRecordService", "initAudioRecord");
        if (XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO")) {
            if (recorder == null) {
                recorder = new AudioRecorder(this);
                recorder.storageDir = AudioFileUtils.getPcmDir();
            }
        } else {
            postEvent(1);
        }
    }

    /**
     * 通知管理者
     */
    public NotificationManagerCompat notificationManager;

    /**
     * Returns a plain Binder, so a bound client gets no handle to the service and all interaction
     * goes through EventBus.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    /**
     * Temporary previews are removed when the client unbinds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        deleteTempFiles();
        return super.onUnbind(intent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Registering here is what lets eventBusEntity receive commands; state 0 then tells listeners
     * the service is up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("SoundRecordService", "onCreate");
        EventBus.getDefault().register(this);
        postEvent(0);
    }


    /**
     * Unregistering from the bus stops further commands from reaching the service after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }

        if (mediaPlayerHelper != null) {
            mediaPlayerHelper.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisualizerData(byte[] data) {

    }

    /**
     * Forwards each raw audio chunk with its elapsed recording time as a state 2 event.
     */
    @Override
    public void audioData(byte[] audioData, long recordTime) {
        SoundRecordFileEntity entity = new SoundRecordFileEntity(2);
        entity.audioData = audioData;
        entity.recordTime = recordTime;
        EventBus.getDefault().post(entity);
    }

    public final void postEvent(int state) {
        EventBus.getDefault().post(new SoundRecordFileEntity(state));
    }

    /**
     * Called by the recorder after command 6 has set saveFileName and stopped recording: renames
     * the preview at recordFilePath into the audio directory, stores an entry with its size and
     * duration, posts state 8 and deletes the temporary files.
     */
    @Override
    public void recordFinish(List<String> files) {
        String saveFilePath = AudioFileUtils.getAudioDir() + "/" + saveFileName;
        File oldFile = new File(recordFilePath);
        File newFile = new File(saveFilePath);
        oldFile.renameTo(newFile);
        if (null == saveFilePath) {
            AppUtils.logError("保存路径为null");
            return;
        }
        long fileSize = AppUtils.getFileSize(saveFilePath);
        long audioTime = AudioFileUtils.getAudioDurationMs(saveFilePath);

        // The stored name is the text after the last slash, e.g. "/x/audio/a.wav" gives "a.wav".
        AudioFileUtils.createAndSaveEntity(saveFilePath.substring(saveFilePath.lastIndexOf("/") + 1, saveFilePath.length()), false,
                2, null, fileSize, audioTime);

        //录音结束，通知本页面更新ui
        postEvent(8);
        deleteTempFiles();
        AppUtils.showLoadingResult(true, "文件保存成功");
    }

    /**
     * State 2 keeps the recording notification, and any other state cancels notification 10; the
     * state is then posted as a state 3 event, carried in the sampleRate field.
     */
    @Override
    public void recordStatus(int state) {
        if (state != 2) {
            if (notificationManager == null) {
                notificationManager = NotificationManagerCompat.from(this);
            }
            NotificationManagerCompat nm = notificationManager;
            nm.cancel(10);
        }

        SoundRecordFileEntity add = new SoundRecordFileEntity(3);
        add.sampleRate = state;
        EventBus.getDefault().post(add);
    }

    /**
     * An unexpected interruption is reported to listeners as state 10.
     */
    @Override
    public void unExceptionInterrupt() {
        postEvent(10);
    }

    /**
     * Under critical or complete memory pressure, a recorder in status 2 has its chunks merged
     * straight into a timestamped WAV in the audio directory and saved as an entry, and is then
     * replaced by a fresh one; the preview player is released as well.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_COMPLETE) {
            AppUtils.logError("");
            if (recorder != null && recorder.status == 2) {
                List<String> recordFiles = recorder.recordedFiles;
                String newFileNames = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
                String audioDir = AudioFileUtils.getAudioDir();
                String pcmFileName = audioDir + "/" + newFileNames;
                AppUtils.mergePcmToWav(recordFiles, pcmFileName);
                long fileSize = AppUtils.getFileSize(pcmFileName);
                long audioTime = AudioFileUtils.getAudioDurationMs(pcmFileName);
                AudioFileUtils.createAndSaveEntity(newFileNames, false, 2, null, fileSize, audioTime);
                recorder.recordedFiles.clear();
                recorder.release();
                recorder = null;
                // Rebuilds the recorder at once, so recording can continue if the permission is
                // still held; without it, state 1 is posted.
                initAudioRecord();
            }
            if (mediaPlayerHelper != null) {
                mediaPlayerHelper.release();
                mediaPlayerHelper = null;
            }
        }
    }

    /**
     * Player status 2 maps to state 12, statuses 0, 1, 3, 4 and 5 map to state 13, and any other
     * status posts nothing.
     */
    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case 2:
                postEvent(12);
                return;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                break;
            default:
                return;
        }
        postEvent(13);
    }

    /**
     * 保存的文件名称
     */
    public String saveFileName;

    /**
     * 开始播放
     */
    public static void startPlayback(SoundRecordService service) {
        // Any existing player is discarded first, so the following block always builds a new
        // helper with this service as its listener.
        if (service.mediaPlayerHelper != null) {
            service.mediaPlayerHelper.release();
            service.mediaPlayerHelper = null;
        }
        if (service.mediaPlayerHelper == null) {
            service.mediaPlayerHelper = new MediaPlayerHelper();
            service.mediaPlayerHelper.visualizerEnabled = false;
            service.mediaPlayerHelper.mListener = service;
        }
        // Plays the preview file from position 0 and plays it once prepared.
        service.mediaPlayerHelper.dataSource = service.recordFilePath;
        service.mediaPlayerHelper.needsPrepare = false;
        service.mediaPlayerHelper.position = 0L;
        service.mediaPlayerHelper.prepareMediaPlayer();
    }


    /**
     * Handled on the posting thread, so each command runs synchronously in the caller's thread;
     * event.type selects the action.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(SoundRecordActivityEntity event) {
        if (event == null) {
            return;
        }
        Log.d("SoundRecordService", "SoundRecordActivityEntity{" +
                "saveNewFileName='" + event.saveNewFileName + '\'' +
                event.type + '}');
        switch (event.type) {
            case 4:
                //开始录音
                saveFileName = null;
                // Recording starts only from recorder status 1, 3 or 5; status 2 processes the
                // recorded chunks, as command 5 does, and other statuses do nothing.
                if (recorder != null) {
                    switch (recorder.getStatus()) {
                        case 1:
                        case 3:
                        case 5:
                            // Only a successful start stops playback, shows notification 10 and
                            // posts state 7.
                            if (recorder.startRecording()) {
                                if (mediaPlayerHelper != null) {
                                    mediaPlayerHelper.release();
                                }
                                // The builder is made once and reused; on Android O and later a
                                // high-importance channel is created first, and on older versions
                                // the channel id passed is null.
                                if (null == builder) {
                                    String channelName = "voiceRecord";
                                    String defaultNotificationChannelId = "com.lb.recordIdentify.record";
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                                        NotificationChannel channel = new NotificationChannel("com.lb.recordIdentify.record", channelName, NotificationManager.IMPORTANCE_HIGH);
                                        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                                        nm.createNotificationChannel(channel);
                                    } else {
                                        defaultNotificationChannelId = null;
                                    }
                                    builder = new NotificationCompat.Builder(this, defaultNotificationChannelId);
                                    builder
                                            .setContentTitle("录音中，请勿关闭app")
                                            .setAutoCancel(false)
                                            .setOngoing(true)
                                            .setSmallIcon(R.drawable.login_logo);

                                    // Priority 1 is NotificationCompat.PRIORITY_HIGH, which
                                    // matters on versions before channels.
                                    builder.setPriority(1);
                                }

                                if (notificationManager == null) {
                                    notificationManager = NotificationManagerCompat.from(this);
                                }
                                Notification build = builder.build();

                                notificationManager.notify(10, build);
                                Log.d("SoundRecordService", "显示通知");
                                postEvent(7);
                            }
                            break;
                        case 2:
                            processRecordedFiles();
                    }
                }
                break;
            case 5:
                processRecordedFiles();
                break;
            case 9:
                initAudioRecord();
                break;
            case 18:
                boolean init = event.saveToFile;
                // Applies only when the recorder exists. event.saveToFile switches the noise suppressor.
                if (recorder != null) {
                    recorder.enableNoiseSuppressor(init);
                }
                break;
            // CHANNEL_CONFIG is a static field, so this switch between stereo and mono applies to
            // AudioRecordBase as a whole rather than to this recorder instance.
            case 19:
                boolean hasNoiseSuppressor = event.finished;
                if (hasNoiseSuppressor) {
                    AudioRecordBase.CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
                } else {
                    AudioRecordBase.CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
                }
                break;
            // Command 10 discards the take: it deletes the preview, pauses and stops the recorder,
            // drops its chunks, resets its duration, releases the player and posts state 10;
            // recordFilePath is cleared only when the file existed.
            case 10:
                if (!TextUtils.isEmpty(recordFilePath)) {
                    File file = new File(recordFilePath);
                    if (file.exists()) {
                        file.delete();
                        recordFilePath = null;
                    }
                }
                if (recorder != null) {
                    recorder.pauseRecording();
                }

                if (null != recorder) {
                    recorder.mAudioRecord.stop();
                    recorder.recordedFiles.clear();
                    recorder.recordedDuration = 0;
                }
                if (null != mediaPlayerHelper) {
                    mediaPlayerHelper.release();
                }
                SoundRecordFileEntity entity = new SoundRecordFileEntity(10);
                EventBus.getDefault().post(entity);
                break;
            // Command 11 toggles playback: player status 2 pauses, and any other status seeks to
            // event.startTime (narrowed to int) and starts playing.
            case 11:
                long startTime = event.startTime;
                if (null != mediaPlayerHelper) {
                    if (mediaPlayerHelper.status == 2) {
                        mediaPlayerHelper.pause();
                    } else {
                        mediaPlayerHelper.seekTo((int) startTime);
                        mediaPlayerHelper.startAudio();
                    }
                }
                break;
            // Command 6 only records the chosen name and stops the recorder; the file is saved
            // later in recordFinish.
            case 6:
                String newFileNames = event.saveNewFileName;
                if (recorder != null) {
                    saveFileName = newFileNames;
                    recorder.stopRecording();
                }
                break;
            // Command 16 trims the preview to the span from 0 to endTime with ffmpeg, writing it
            // to the temp directory under "裁剪-" plus a new name built from the current base name
            // and extension; RecordTaskCallback gets the result.
            case 16:
                long endTime = event.endTime;
                //裁剪音频
                if (null != mediaPlayerHelper) {
                    mediaPlayerHelper.pause();
                    // Index 0 is used as the base name and index 1 as the extension.
                    String[] cutPcmNameArr = AudioFileUtils.splitFileName(recordFilePath);
                    String cutPcmName = cutPcmNameArr[0].trim();
                    String lastPcmName = cutPcmNameArr[1];
                    String cutPcmFileName = "裁剪-" + AppUtils.getNewFileName(cutPcmName, "." + lastPcmName, 0);
                    String cutPcmFilePath = AudioFileUtils.getTempDir() + "/" + cutPcmFileName;
                    FfmpegConverter.getInstance().cutAudio(recordFilePath, cutPcmFilePath,
                            TimeUtils.formatDuration(0), TimeUtils.formatDuration(endTime), new RecordTaskCallback(this, endTime));
                }
                break;
        }
    }

    /**
     * Pauses recording, then either merges the PCM chunks into a timestamped temp WAV, registers
     * it, clears the chunks and plays it, or, when a preview already exists, converts it to a new
     * PCM file named by the current milliseconds and passes the chunk list to SaveRecordCallback.
     */
    public final void processRecordedFiles() {
        if (recorder != null) {
            recorder.pauseRecording();
        }
        if (recorder == null) {
            return;
        }
        RecordServiceCallback callBack = new RecordServiceCallback(this);
        List<String> recordFiles = recorder.recordedFiles;
        if (recordFilePath != null) {
            String pcmFilePath = AudioFileUtils.getPcmDir() + "/" + System.currentTimeMillis() + ".pcm";
            FfmpegConverter.getInstance().convertWithOutput(recordFilePath, pcmFilePath, new SaveRecordCallback(this, recordFiles, callBack));
        } else {
            String newFileNames = TimeUtils.formatDateFileName(System.currentTimeMillis()) + ".wav";
            String audioDir = AudioFileUtils.getTempDir();
            String pcmFileName = audioDir + "/" + newFileNames;
            // If merging fails, the method returns before recordFilePath, tempFiles or the chunk
            // list change.
            if (!AppUtils.mergePcmToWav(recordFiles, pcmFileName)) {
                return;
            }
            recordFilePath = pcmFileName;
            tempFiles.add(recordFilePath);
            recorder.recordedFiles.clear();
            startPlayback(callBack.service);
        }
    }

    /**
     * The playback position is posted as state 14 in the dataSize field.
     */
    @Override
    public void onPositionChanged(long dataSize) {
        SoundRecordFileEntity entity = new SoundRecordFileEntity(14);
        entity.dataSize = dataSize;
        EventBus.getDefault().post(entity);
    }

    /**
     * The duration is posted as state 15 in the fileSize field.
     */
    @Override
    public void onTimeUpdate(long duration) {
        SoundRecordFileEntity entity = new SoundRecordFileEntity(15);
        entity.fileSize = duration;
        EventBus.getDefault().post(entity);
    }

    /**
     * Rewinding to 0 makes the next toggle replay from the start; state 17 announces the end.
     */
    @Override
    public void onCompleted() {
        if (mediaPlayerHelper != null) {
            mediaPlayerHelper.seekTo(0);
        }
        SoundRecordFileEntity entity = new SoundRecordFileEntity(17);
        EventBus.getDefault().post(entity);
    }
}

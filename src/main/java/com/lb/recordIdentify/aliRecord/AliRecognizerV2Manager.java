/*
 * Runs one real-time transcription session on NlsClient and SpeechTranscriber, fed either by
 * microphone audio from AudioRecorder or by frames that ReadFileRunnable reads from a local file.
 * Status, text, volume and elapsed time reach the listener held by
 * AliSpeechTranscriberCallbackHandler. Callers set the language and the input (setLanguageAppkey,
 * setOpenInFile or setInSourceFile) and then call initRecog, which builds the client and the audio
 * source and fetches a token in the background. startRecog should run only after the listener gets
 * INITED_SUCC, because it uses the client and that token. pauseRecorg and stopRecog tear the
 * session down, and the timer fields carry elapsed time across a pause and a later start.
 */
package com.lb.recordIdentify.aliRecord;

import auth.token.TokenRequest;
import app.pay.callback2.AppUtils;
import app.audio.record.RecordListener;
import app.audio.record.AudioRecorder;
import app.audio.AudioFileUtils;
import app.thread.ThreadPools;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechTranscriber;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.aliRecord.common.RecogConstants;
import com.lb.recordIdentify.aliRecord.inputStream.InFileStream;
import com.lb.recordIdentify.aliRecord.inputStream.FileAudioInputStream;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliRecognizerV2Manager implements RecordListener {

    public static String TAG = "AliRecordHelper";

    public static void log(String s) {
    }

    /**
     * Created in the constructor and shared with the SDK callback, so SDK events and the statuses
     * this class sends reach the same listener on the handler's thread.
     */
    public AliSpeechTranscriberCallbackHandler handler;
    public NlsClient client;
    public SpeechTranscriber speechTranscriber;
    public AliSpeechTranscriberCallback transcriberCallBack;
    public AudioRecorder audioRecordV3Manager; //录音管理
    public String languageAppkey = AliRecognizerLanguage.PUTONGHUA.getKey();

    public ExecutorService executorService;
    public ReadFileRunnable audioRecogFileTask;
    public String transcriberAccessToken; //验证通过后返回的token

    public boolean isOpenInFile = false; //是否解析文件（非录音）

    public AliRecognizerV2Manager(AliRecognizerHelperListener listener) {
        handler = new AliSpeechTranscriberCallbackHandler(listener);
    }

    /**
     * Returns the PCM files the recorder has written, or null when no recorder exists, as in file
     * mode when initRecog created none.
     */
    public List<String> getPcmList() {
        return audioRecordV3Manager != null ? audioRecordV3Manager.recordedFiles : null;
    }

    public void startRecog() {
        // A new transcriber request is made on each start, so starting again after pauseRecorg
        // (which stopped the old one) opens a fresh session with the current token and appkey.
        speechTranscriber = client.createTranscriberRequest(transcriberCallBack);
        speechTranscriber.setToken(transcriberAccessToken);
        speechTranscriber.setAppkey(languageAppkey);
        speechTranscriber.enableIntermediateResult(true);
        speechTranscriber.enablePunctuationPrediction(true);
        speechTranscriber.enableInverseTextNormalization(true);
        speechTranscriber.start();

        startTime();

        sendecogStatus(AliSpeechTranscriberCallbackHandler.BEGIN_RECOG);

        // The recorder starts only after speechTranscriber is assigned, because audioData sends
        // each buffer straight to it.
        if (audioRecordV3Manager != null)
            audioRecordV3Manager.startRecording(); //开启录音
        // The reading flag must be set before the runnable is queued, or its loop would exit at
        // once.
        if (isOpenInFile) {
            //开启线程读流
            audioRecogFileTask.startRead();
            executorService.execute(audioRecogFileTask);
        }

    }

    public void stopRecog() {
        // Marks the handler stopped, so a TASK_FAILE that arrives during shutdown no longer shows
        // the error toast.
        handler.stopRecog();
        stopTime();

        sendecogStatus(AliSpeechTranscriberCallbackHandler.STOP_RECOG);

        if (speechTranscriber != null)
            speechTranscriber.stop(); //停止识别
        if (audioRecordV3Manager != null)
            audioRecordV3Manager.stopRecording(); //终止录音
        // Clearing the read flag ends the file loop without calling readFinsh, so a user stop does
        // not re-enter stopRecog.
        if (audioRecogFileTask != null) {
            audioRecogFileTask.stop();
        }

    }

    @Override
    public void recordStatus(int status) {
        log("录音状态：" + status);
    }

    @Override
    public void unExceptionInterrupt() {
        AppUtils.logError("录音中断");
    }

    @Override
    public void audioData(byte[] data, long audioRecodeTime) {
        //数据回调，及时发送识别
        speechTranscriber.sendAudio(data, data.length);
        handler.getAliRecordHelperListener().recogData(data);
    }

    @Override
    public void recordFinish(List<String> readPcmFile) {
        log( "录音结束"+readPcmFile);
    }

    /**
     * Same teardown as stopRecog, except the recorder and the file reader are paused rather than
     * stopped and PAUSE_RECOG is sent. stopTime keeps the time so far in recordedDuration.
     */
    public void pauseRecorg() {
        handler.stopRecog();
        stopTime(); //计时器停止
        if (speechTranscriber != null)
            speechTranscriber.stop();

        if (audioRecordV3Manager != null)
            audioRecordV3Manager.pauseRecording();

        if (audioRecogFileTask != null)
            audioRecogFileTask.pause();

        sendecogStatus(AliSpeechTranscriberCallbackHandler.PAUSE_RECOG);
    }

    /**
     * client is created only in initRecog, so initRecog must have run before release.
     */
    public void release() {
        if (speechTranscriber != null)
            speechTranscriber.stop();
        client.release();
        if (audioRecordV3Manager != null)
            audioRecordV3Manager.release();
        if (audioRecogFileTask != null) {
            audioRecogFileTask.release();
        }
        if (executorService != null)
            executorService.shutdown();
    }

    /**
     * Only reports CANCEL_RECOG; the transcriber and the recorder keep running.
     */
    public void canelRecog() {
        sendecogStatus(AliSpeechTranscriberCallbackHandler.CANCEL_RECOG);
    }

    public void sendecogStatus(int status) {
        handler.getAliRecordHelperListener().recogStatus(status);
    }

  public void initRecog() {
        client = new NlsClient();
        transcriberCallBack = new AliSpeechTranscriberCallback(handler);

        // A recorder is made only in microphone mode and only once, so repeated initRecog calls
        // reuse it and its recorded file list.
        if (!isOpenInFile && audioRecordV3Manager == null) {
            audioRecordV3Manager = new AudioRecorder(this);
            audioRecordV3Manager.storageDir = AudioFileUtils.getPcmDir();
        }

        if (isOpenInFile) {
            // Shuts down any earlier executor before a new single-thread one replaces it, so the
            // file task runs on the latest reader thread.
            if (executorService != null)
                executorService.shutdown();
            executorService = Executors.newSingleThreadExecutor();

            audioRecogFileTask = new ReadFileRunnable();
            audioRecogFileTask.setAudioREcordDataCallBack(new ReadFileRunnable.IRecordDataCallBack() {
                @Override
                public int voiceDate(byte[] elementData, int elementSize) {
                    //读流的数据
                    return speechTranscriber.sendAudio(elementData, elementSize);
                }

                @Override
                public void readFinsh() {
                    // Reaching the end of the file stops recognition the same way a user stop
                    // does.
                    stopRecog();
                }
            });

        }

        // The token fetch is asynchronous, so initRecog returns before success or failure is
        // known.
        checkAliRecogAssessToken();
    }

    public static final String ACCESS_TOKEN_KEY = "appToken";
    public static final String ACCESS_TOKEN_KEY_TIME = "appTokenTime";

    private void checkAliRecogAssessToken() {
        verify();
    }

    /**
     * Reports the current run plus recordedDuration. For example, 3000 ms before a pause plus 1500
     * ms since the next start gives 4500. It reposts itself every 500 ms until stopTime zeroes
     * recogStartTime.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (recogStartTime > 0) {
                long recordedDuration1 = recordedDuration;
                long l = System.currentTimeMillis() - recogStartTime + recordedDuration1;
                handler.getAliRecordHelperListener().recogTime(l);
                handler.postDelayed(this, 500);
            }
        }
    };

    public long recogStartTime;
    public long recordedDuration;

    private void startTime() {
        recogStartTime = System.currentTimeMillis();
        handler.post(timeRunnable);
    }

    /**
     * Adds the current run to recordedDuration before zeroing the start time. The check stops a
     * second stopTime call from adding the same run twice.
     */
    private void stopTime() {
        if (recogStartTime > 0) {
            long recordedDuration1 = recordedDuration;
            recordedDuration = System.currentTimeMillis() - recogStartTime + recordedDuration1;
        }
        recogStartTime = 0;
        handler.removeCallbacks(timeRunnable);
    }

    private void verify() {
        ThreadPools.getInstance().singleExecutor.execute(new Runnable() {

            @Override
            public void run() {
                TokenRequest tokenRequest = new TokenRequest(RecogConstants.ALI_ACCESS_KEY_ID, RecogConstants.ALI_ACCESS_KEY_SECRET);
                try {
                    // apply is a blocking token request, so it runs on the background executor,
                    // and every listener call is sent back through mainExecutor.
                    tokenRequest.apply();
                    transcriberAccessToken = tokenRequest.token;
                    // A null token counts as failure: the listener gets initRecogFaile and nothing
                    // is stored.
                    if (transcriberAccessToken == null) {
                        ThreadPools.getInstance().mainExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                handler.getAliRecordHelperListener().initRecogFaile(); //验证失败
                            }
                        });
                        return;
                    }
                    // Stores the token and its expiry under ACCESS_TOKEN_KEY and
                    // ACCESS_TOKEN_KEY_TIME. Each initRecog still requests a new token rather than
                    // reading these back.
                    AppUtils.putString(IApplication.context, ACCESS_TOKEN_KEY, tokenRequest.token);
                    AppUtils.putLong(IApplication.context, ACCESS_TOKEN_KEY_TIME, tokenRequest.expireTime);

                    ThreadPools.getInstance().mainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            //通知初始化成功，可以开始识别
                            sendecogStatus(AliSpeechTranscriberCallbackHandler.INITED_SUCC);
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown by the request or while storing the result is reported
                    // as initialisation failure.
                    ThreadPools.getInstance().mainExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            handler.getAliRecordHelperListener().initRecogFaile(); //验证失败
                        }
                    });
                    e.printStackTrace();
                }
            }
        });

    }

    public void setLanguageAppkey(String translate) {
        languageAppkey = translate;
    }

    //开启解析本地文件
    public void setOpenInFile(boolean openInFile) {
        isOpenInFile = openInFile;
    }

    //解析哪个文件
    public void setInSourceFile(String audioFilePath) {
        // Switches to file mode, sets the static InFileStream.filename and zeroes the static
        // FileAudioInputStream.isRead. Every reader shares these statics, so this must be called
        // before initRecog and startRecog.
        setOpenInFile(true);
        InFileStream.filename = audioFilePath;
        FileAudioInputStream.isRead = 0L;
    }

    public boolean cacheFile = true;

    public void setCacheFileEnable(boolean cacheFile) {
        this.cacheFile = cacheFile;
    }
}

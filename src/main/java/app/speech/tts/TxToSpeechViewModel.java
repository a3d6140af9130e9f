/*
 * Drives text-to-speech conversion. compoundAudio splits the text into pendingTexts, picks an
 * engine type and initializes TtsHelper, whose callbacks feed the pieces one at a time through
 * synthesizeNext and append each to audioFiles. When pendingTexts is empty, a TxSynthesizeRunnable
 * is started on the fixed thread pool with the collected files and the background music settings.
 * It reports back through messageHandler, whose MessageHandler turns message codes into staged
 * progress and the final result. notifyProgress maps every stage onto a 0–100 scale that depends
 * on engineType, and computeProgress keeps the synthesis stage from moving backwards.
 */
package app.speech.tts;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.databinding.EditBaseBinding2;
import app.pay.callback2.AppUtils;
import app.speech.tts2.TtsHelper;
import app.thread.ThreadPools;

import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class TxToSpeechViewModel implements TtsHelper.TtsCallback, MediaPlayerHelper.PlayerListener {

    /**
     * Built over MessageHandler in the constructor and handed to each TxSynthesizeRunnable, which
     * posts its stage and result messages through it.
     */
    public Handler messageHandler;
    //已解析好，但未合成的文本
    public LinkedList<String> pendingTexts = new LinkedList<>();
    //以及合成好的音频文件
    public LinkedList<AudioFileEntity> audioFiles = new LinkedList<>();
    public TtsHelper synthesizer;
    public TxSynthesizeRunnable runnable;
    public TxToSpeechListener listener;
    /**
     * Full text of the current run. Its length is the denominator in computeProgress, and onError
     * sets it to null.
     */
    public String sourceText;
    //最终输出的文件名称
    public String outputName;

    /**
     * Highest synthesis percentage reported in the current run. compoundAudio resets it to 0, and
     * computeProgress refuses to go below it.
     */
    public volatile int lastProgress;

    public int speed;
    public int pitch;
    /**
     * Set to 1 to 4 by compoundAudio from the output format and the background music;
     * notifyProgress uses it to lay out the stages.
     */
    public int engineType;
    public SpeechBgAudioEntity bgAudio;
    public int startTime;
    public MediaPlayerHelper audioPlayer;

    @Override
    public void onPositionChanged(long position) {
    }

    @Override
    public void onTimeUpdate(long time) {
        if (audioPlayer != null)
            audioPlayer.startAudio();
    }

    @Override
    public void onVisualizerData(byte[] fft) {

    }

    @Override
    public void onCompleted() {
        if (listener != null)
            listener.onSpeechStarted();
    }

    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * A piece is finished. If it is the last added file, its path key is replaced by
     * "tts-<key>.pcm" under the TTS directory. Each save triggers synthesizeNext, so pieces are
     * synthesized strictly one after another.
     */
    @Override
    public void onSaveSuccess(String outputPath) {
        AudioFileEntity lastFile = audioFiles.getLast();
        if (lastFile != null && TextUtils.equals(lastFile.getFilePath(), outputPath)) {
            //更名，视为合成成功
            lastFile.setFilePath(AudioFileUtils.getTtsDir() + "/tts-" + outputPath + ".pcm");
        }
        synthesizeNext();
    }

    /**
     * The cast requires listener to be a TxToSpeechActivity. The result goes to
     * SpeechPermissionCallback, which reports any refusal to the listener.
     */
    @Override
    public void onPermissionsDenied(String[] deniedPermissions) {
        TxToSpeechActivity act = (TxToSpeechActivity) TxToSpeechViewModel.this.listener;
        new XXPermissions(act)
                .permission(deniedPermissions)
                .request(new SpeechPermissionCallback(this));
    }

    /**
     * The engine becomes ready only after compoundAudio calls initWithPermission, so the first
     * piece starts here.
     */
    @Override
    public void onInitSuccess() {
        synthesizeNext();
    }

    /**
     * Only progress for the piece in work moves the bar: the last entry of audioFiles, matched by
     * its path key. The value is scaled by computeProgress and then by the engine type's stage-1
     * share.
     */
    @Override
    public void onProgress(int progress, String outputPath) {
        if (TextUtils.equals(audioFiles.getLast().getFilePath(), outputPath)) {
            notifyProgress(1, computeProgress(progress));
        }
    }

    /**
     * Aborts the whole run: it releases the engine and drops all queued text and finished pieces,
     * so the next run must start again through compoundAudio.
     */
    @Override
    public void onError(int errCode, String msg) {
        if (listener != null) {
            listener.onSpeechStopped();
        }
        if (synthesizer != null) {
            synthesizer.releaseSynthesizer();
        }
        pendingTexts.clear();
        audioFiles.clear();
        sourceText = null;
    }

    /**
     * Starts the engine at level 5 for volume, speed and pitch, and asks for its permissions at
     * once if they are missing. The cast requires the listener to be a TxToSpeechActivity.
     */
    public TxToSpeechViewModel(TxToSpeechListener listener, EditBaseBinding2 base) {
        this.listener = listener;
        messageHandler = new Handler(new MessageHandler(this));
        synthesizer = new TtsHelper(this);
        synthesizer.setVolume(5);
        synthesizer.setSpeed(5);
        synthesizer.setPitch(5);
        if (!XXPermissions.isHasPermission(IApplication.instance, synthesizer.getPermissions())) {
            TxToSpeechActivity act = (TxToSpeechActivity) TxToSpeechViewModel.this.listener;
            new XXPermissions(act)
                    .permission(synthesizer.getPermissions())
                    .request(new SpeechPermissionCallback(this));
        }
    }

    /**
     * 按已合成文本的字数占全文字数的比例算出进度，进度不会回退
     */
    public final int computeProgress(int msCount) {
        long len = 0;
        // Sums the text lengths of all files except the last, which is the piece still being
        // synthesized.
        for (int i = 0; i < audioFiles.size() - 1; i++) {
            len += audioFiles.get(i).getRecogTx().length();
        }
        // Example: finished pieces of 60 and 40 characters, msCount 50 and a 200-character source
        // give (100 + 50) / 200 × 100 = 75.
        int cur = (int) ((len + msCount) / (double) sourceText.length() * 100);
        // A lower value returns the previous maximum. A value above 100 is stored, but the
        // returned value is capped at 100.
        if (cur < lastProgress)
            return lastProgress;
        lastProgress = cur;
        return Math.min(cur, 100);
    }

    /**
     * 按步骤和引擎类型换算出总进度并通知界面
     */
    public void notifyProgress(int step, int progress) {
        // Per engine type the 0–100 range is split as follows. Type 1 uses synthesis 0–90, then 90
        // and 100. Type 2 uses 0–40, 40, 60, then step 6 for 60–100. Type 3 uses 0–40, 40, 50,
        // step 4 for 50–70 and step 5 for 70–100. Type 4 uses 0–40, 40, 50, then steps 4, 5 and 6
        // for 50–60, 60–80 and 80–100. Step 7 gives 100. A step the type does not use, or an
        // unknown step, gives 0, except step 1, which passes the value unscaled.
        switch (step) {
            //正在合成
            case 1:
                switch (engineType) {
                    case 1:
                        // Example: 50 % through synthesis reports 45 for type 1 and 20 for types 2
                        // to 4.
                        progress = (int) (0.9 * progress);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        progress = (int) (0.4 * progress);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (engineType) {
                    case 1:
                        progress = 90;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        progress = 40;
                        break;
                    default:
                        progress = 0;
                        break;
                }
                break;
            case 3:
                switch (engineType) {
                    case 1:
                        progress = 100;
                        break;
                    case 2:
                        progress = 60;
                        break;
                    case 3:
                    case 4:
                        progress = 50;
                        break;
                    default:
                        progress = 0;
                        break;
                }
                break;
            case 4:
                switch (engineType) {
                    case 3:
                        // Example: type 3 at 50 % of step 4 reports 50 + 10 = 60.
                        progress = (int) (50 + progress * 0.2);
                        break;
                    case 4:
                        progress = (int) (50 + progress * 0.1);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                break;
            case 5:
                switch (engineType) {
                    case 3:
                        progress = (int) (70 + progress * 0.3);
                        break;
                    case 4:
                        progress = (int) (60 + progress * 0.2);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                break;
            case 6:
                switch (engineType) {
                    case 4:
                        progress = (int) (80 + progress * 0.2);
                        break;
                    case 2:
                        progress = (int) (60 + progress * 0.4);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                break;
            //合成任务结束
            case 7:
                progress = 100;
                break;
            default:
                progress = 0;
                break;
        }
        if (listener != null)
            listener.onProgress(progress);
    }

    public final void synthesizeNext() {
        // Reports stage-1 progress with none of the next piece done yet, before either starting
        // that piece or handing everything to the combining runnable.
        notifyProgress(1, computeProgress(0));
        if (pendingTexts.size() == 0) {
            //没有待合成的文本时，启动合成任务线程
            runnable = new TxSynthesizeRunnable(messageHandler, audioFiles, outputName, sourceText, bgAudio == null ? null : AudioFileUtils.getSpeechBgDir() + "/" + bgAudio.getFile_name(), startTime, speed, pitch);
            ThreadPools.getInstance().fixedExecutor.execute(runnable);
        } else {
            // Blank entries are skipped by recursing straight into the next one.
            String text = pendingTexts.removeFirst();
            if (TextUtils.isEmpty(text)) {
                synthesizeNext();
            } else {
                //开始合成
                AudioFileEntity file = new AudioFileEntity();
                file.setRecogTx(text);
                // The current time in milliseconds serves as a temporary key. onProgress and
                // onSaveSuccess compare against it to recognize this piece.
                file.setFilePath("" + System.currentTimeMillis());
                audioFiles.add(file);
                synthesizer.synthesize(text, file.getFilePath());
            }
        }
    }

    /**
     * Starts a run: splits the text into pieces, picks the engine type from the output format and
     * the background music (1 WAV, 2 MP3, 3 WAV with music, 4 MP3 with music), shows the progress
     * and initializes the engine, whose onInitSuccess synthesizes the pieces one by one.
     */
    public void compoundAudio(String content) {
        sourceText = content;
        pendingTexts.clear();
        pendingTexts.addAll(splitText(content));
        audioFiles.clear();
        // Resetting lastProgress lets the new run start from 0 instead of being held at the
        // previous run's maximum.
        lastProgress = 0;
        // outputName doubles as the format. Only a case-insensitive "MP3" selects the MP3 engine
        // types; any other value, including null, selects the WAV ones.
        boolean mp3 = "MP3".equalsIgnoreCase(outputName);
        engineType = bgAudio == null ? (mp3 ? 2 : 1) : (mp3 ? 4 : 3);
        if (listener != null)
            listener.onSettingChanged();
        synthesizer.initWithPermission();
    }

    /**
     * Pieces for the engine: sentences, each cut into parts of at most 60 characters.
     */
    public static LinkedList<String> splitText(String content) {
        LinkedList<String> pieces = new LinkedList<>();
        // The lookbehind splits after each terminator and keeps it with its sentence, e.g.
        // "你好。再见！" gives "你好。" and "再见！".
        for (String sentence : content.split("(?<=[。！？；!?;\\n])")) {
            // A 130-character sentence gives parts of 60, 60 and 10. Parts made only of
            // whitespace, such as a lone line break, are dropped, so empty content yields an empty
            // list.
            for (int i = 0; i < sentence.length(); i += 60) {
                String piece = sentence.substring(i, Math.min(sentence.length(), i + 60));
                if (!TextUtils.isEmpty(piece.trim()))
                    pieces.add(piece);
            }
        }
        return pieces;
    }

    /**
     * synthesizeNext reads these values when it builds the runnable, and compoundAudio reads
     * bgAudio to choose the engine type, so call this before compoundAudio.
     */
    public void setBg(int speed, SpeechBgAudioEntity bgAudio, int startTime, int pitch) {
        this.speed = speed;
        this.bgAudio = bgAudio;
        this.startTime = startTime;
        this.pitch = pitch;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public final void log(String logStr) {
        AppUtils.log("TxToSpeechVieWModel", logStr);
    }

    /**
     * Translates the runnable's message codes into progress stages. It reaches the view model
     * through a weak reference and skips the view-model work once that reference is cleared.
     */
    public class MessageHandler implements Handler.Callback {

        public WeakReference<TxToSpeechViewModel> activityRef;

        public MessageHandler(TxToSpeechViewModel activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean handleMessage(Message msg) {
            TxToSpeechViewModel activity = activityRef.get();
            // Codes: -1 is failure, 1 and 2 are fixed stage marks, and 3, 4 and 5 carry an Integer
            // percentage for steps 6, 4 and 5. Code 6 carries the finished AudioFileEntity.
            switch (msg.what) {
                case -1:
                    if (activity != null) {
                        if (activity.synthesizer != null)
                            activity.synthesizer.releaseSynthesizer();
                        activity.runnable = null;
                        activity.listener.onSpeechStopped();
                    }
                    // The error text is logged even when the view model is gone.
                    if (msg.obj != null)
                        TxToSpeechViewModel.this.log("错误：" + msg.obj.toString());
                    break;
                case 1:
                    if (activity != null)
                        activity.notifyProgress(2, 0);
                    break;
                case 2:
                    if (activity != null)
                        activity.notifyProgress(3, 0);
                    break;
                case 3:
                    if (activity != null)
                        activity.notifyProgress(6, (Integer) msg.obj);
                    break;
                case 4:
                    if (activity != null)
                        activity.notifyProgress(4, (Integer) msg.obj);
                    break;
                case 5:
                    if (activity != null)
                        activity.notifyProgress(5, (Integer) msg.obj);
                    break;
                case 6:
                    if (activity != null) {
                        activity.notifyProgress(7, 0);
                        //设置文件并返回
                        final AudioFileEntity result = (AudioFileEntity) msg.obj;
                        // The engine is released after success as after failure, so a later run
                        // needs compoundAudio to initialize it again.
                        if (activity.synthesizer != null)
                            activity.synthesizer.releaseSynthesizer();
                        activity.runnable = null;
                        if (activity.listener != null)
                            activity.listener.onAudioReady(result);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage.
            return false;
        }
    }
}

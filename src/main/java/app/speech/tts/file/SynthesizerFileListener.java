/*
 * Writes each synthesized utterance to tts-<utteranceId>.pcm under the TTS directory and reports
 * progress and outcome as TtsEvents on the default EventBus. onSynthesizeStart opens the file,
 * onSynthesizeDataArrived appends the audio chunks, and onSynthesizeFinish flushes and closes the
 * file, then posts success or a save error. The stream and the failure flag are fields shared by
 * these callbacks, so they track one utterance at a time. The playback callbacks do nothing.
 */
package app.speech.tts.file;

import android.util.Log;

import app.audio.AudioFileUtils;
import app.speech.tts.event.TtsEvent;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 合成的回调类，存文件
 */
public class SynthesizerFileListener implements SpeechSynthesizerListener {

    public String cacheDir = AudioFileUtils.getTtsDir();
    public FileOutputStream fileStream;
    public BufferedOutputStream bufferedStream;
    public File file;
    /**
     * Set by a failed write or flush and reset by each onSynthesizeStart. onSynthesizeFinish reads
     * it to choose event 23 over event 24.
     */
    private boolean writeFailed;

    public SynthesizerFileListener() {
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // shows up later, when createNewFile throws and event 21 is posted.
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 回调onSynthesizeStart时调用
     *
     * @param utteranceId 序列号
     */
    @Override
    public void onSynthesizeStart(String utteranceId) {
        Log.d("AppSpeechSynthesizer", "合成开始 onSynthesizeStart：" + utteranceId);
        // For example, utteranceId "a1" gives tts-a1.pcm. An existing file with that name is
        // deleted and recreated, so earlier output is overwritten.
        String fileName = "tts-" + utteranceId + ".pcm";
        file = new File(cacheDir, fileName);
        writeFailed = false;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            bufferedStream = new BufferedOutputStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            // While the stream is null, the data callback skips every chunk of this utterance.
            bufferedStream = null;
            //创建文件异常
            postEvent(21, utteranceId);
            return;
        }
        //创建文件成功
        postEvent(22, utteranceId);
    }

    /**
     * 回调onSynthesizeDataArrived时调用
     *
     * @param utteranceId 序列号
     * @param speech      合成的音频数据
     * @param progress    合成进度
     * @param engineType  引擎类型
     */
    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] speech, int progress, int engineType) {
        Log.d("AppSpeechSynthesizer", "合成进度回调, progress：" + progress + ";序列号:" + utteranceId);
        if (bufferedStream == null) {
            return;
        }
        try {
            bufferedStream.write(speech);
            // Progress is posted only after the chunk has been written without error.
            EventBus.getDefault().post(new TtsEvent(26, progress, utteranceId));
        } catch (IOException e) {
            e.printStackTrace();
            // Later chunks are still written; this failure becomes visible only at finish, as
            // event 23.
            writeFailed = true;
        }
    }

    /**
     * 回调onSynthesizeFinish时调用
     *
     * @param utteranceId 合成的序列号
     */
    @Override
    public void onSynthesizeFinish(String utteranceId) {
        Log.d("AppSpeechSynthesizer", "onSynthesizeFinish:" + utteranceId);
        if (bufferedStream != null) {
            try {
                bufferedStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                writeFailed = true;
            }
            // Closing is attempted even if the flush failed. The stream is set to null in either
            // case, so the data callback ignores later chunks.
            try {
                bufferedStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            bufferedStream = null;
        }
        if (fileStream != null) {
            try {
                fileStream.close();
                fileStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("AppSpeechSynthesizer", "关闭文件成功");
        if (writeFailed) {
            postEvent(23, utteranceId);
            return;
        }
        postEvent(24, utteranceId);
    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {

    }

    /**
     * 回调onError时调用
     *
     * @param utteranceId 合成的序列号
     * @param speechError 错误信息
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        Log.d("AppSpeechSynthesizer", "onError=" + speechError.toString());
        // Posts the same save-error type as a failed write, which TtsHelper reports through
        // onError.
        postEvent(23, utteranceId);
    }

    /**
     * 发布事件总线
     *
     * @param type        type
     * @param utteranceId utteranceId
     */
    public final void postEvent(int type, String utteranceId) {
        EventBus.getDefault().post(new TtsEvent(type, utteranceId));
    }
}

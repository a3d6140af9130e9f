/*
 * Callbacks from the text-to-speech view model to its screen for permissions, progress, run start
 * and stop, and finished audio.
 */
package app.speech.tts;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

public interface TxToSpeechListener {


    void onPermissionDenied();

    /**
     * 音频合成成功
     */
    void onAudioReady(AudioFileEntity result);

    void onSettingChanged();

    void onProgress(int progress);

    void onSpeechStarted();

    /**
     * 合成出错时回调
     */
    void onSpeechStopped();
}

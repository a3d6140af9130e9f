package core.record.app.module.tts.dialog;

import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

/**
 * Receives the actions of the background music list: a track chosen, or a downloaded track to
 * preview by its absolute path.
 */
public interface SpeechBgSelectListener {
    void onSelect(SpeechBgAudioEntity entity);

    void onPlay(String path);
}

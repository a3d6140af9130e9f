package app.record.base.feature.dalnonex.listener;

import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

/**
 * Receives SpeechBgAudioDialog's actions: open the track list (with the current track, or null),
 * and save the chosen track with its start time, volume and pitch.
 */
public interface OnBgAudioSelectedListener {
    void onConfirm(SpeechBgAudioEntity entity);

    void onSaveSelection(SpeechBgAudioEntity entity, int startTime, int speed, int pitch);
}

/*
 * Seven callbacks, each receiving the clicked View. They cover dismiss, confirm, saving the
 * selection, and stepping the start time and the volume down or up.
 */
package app.record.base.feature.dalnonex.listener;

import android.view.View;

/**
 * Click handlers bound to the buttons of dialog_speech_bg_audio.
 */
public interface BgAudioActionListener {
    void onCancel(View view);

    void onConfirm(View view);

    void onSaveSelection(View view);

    void decreaseStartTime(View view);

    void increaseStartTime(View view);

    void decreaseVolume(View view);

    void increaseVolume(View view);
}

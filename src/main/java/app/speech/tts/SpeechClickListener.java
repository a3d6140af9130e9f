/*
 * Callback contract for the text-to-speech screen's clickable controls, each method receiving the
 * tapped view.
 */
package app.speech.tts;

import android.view.View;

import app.base.action.ActOutListener;

public interface SpeechClickListener extends ActOutListener {

    void startCompound(View view);
    void speechSetting(View view);

    void exportType(View view);

    void speechBgAudio(View view);

    void selectMaterial(View view);
}

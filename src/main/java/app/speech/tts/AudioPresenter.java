package app.speech.tts;

import android.view.View;

import app.base.action.ActOutListener;

/**
 * Click handlers of the synthesized-audio player: play or pause, save, and back.
 */
public interface AudioPresenter extends ActOutListener {
    void audioAction(View view);

    void saveAudio(View view);
}

/*
 * Runnable that opens a screen chosen by the int "shortcutType" in the given extras: 1 opens
 * ASRActivity, 2 SoundRecorderV2Activity, 3 TxToSpeechActivity and 4 SelectAudioKindFileActivity.
 */
package main.callback;

import android.os.Bundle;

import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;

public class MainShortcutTask implements Runnable {

    public final MainActivity activity;
    public final Bundle extras;

    public MainShortcutTask(MainActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Bundle.getInt returns 0 when the key is absent, so a missing or unknown type falls
        // through every case and opens nothing; extras must not be null.
        int type = extras.getInt("shortcutType");
        switch (type) {
            case 1:
                activity.openActivity(ASRActivity.class);
                break;
            case 2:
                activity.openActivity(SoundRecorderV2Activity.class);
                break;
            case 3:
                activity.openActivity(TxToSpeechActivity.class);
                break;
            case 4:
                activity.openActivity(SelectAudioKindFileActivity.class);
                break;
        }
    }

}

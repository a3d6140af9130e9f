/*
 * On confirm, treats the chosen object as a file path and opens AudioCutActivity with it under the
 * "path" extra; cancel does nothing.
 */
package main.callback;

import android.os.Bundle;

import app.core.callback.ObjectChoiceListener;

import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.app.main.MainActivity;

public class MainCutCallback implements ObjectChoiceListener {

    public final MainActivity activity;

    public MainCutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object o) {
        // Throws ClassCastException if the confirmed object is not a String.
        String inputPath = (String) o;
        Bundle extras = new Bundle();
        extras.putString("path", inputPath);
        activity.openActivityWithExtras(AudioCutActivity.class, extras);
    }

    @Override
    public void onCancel(Object o) {
    }
}

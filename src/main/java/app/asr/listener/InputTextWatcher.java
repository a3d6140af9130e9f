/*
 * Tracks edits to the recognition activity's text input. While recognition is idle, each change
 * becomes the service's hot words and updates the character count shown.
 */
package app.asr.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.EventTracker;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class InputTextWatcher implements TextWatcher {
    private final ASRActivity activity;

    public InputTextWatcher(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int after, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made while recognition is not idle change neither the hot words nor the count.
        if (ASRActivity.getAsrBinding(activity).mRecogViewModel.idle.get()) {
            ASRActivity.getServiceBinder(activity).getService().setHotWords(s.toString());
            // The count is the string length plus the suffix 字, so "你好" shows "2字".
            ASRActivity.getAsrBinding(activity).mRecogViewModel.wordCountText.set(s.toString().length() + "字");
            // The ready flag makes the edit event report only once, on the first idle edit.
            if (!ASRActivity.isReady(activity)) {
                EventTracker.getInstance().reportAsrClick("editcontent");
                ASRActivity.setReady(activity, true);
            }
        }
    }
}

/*
 * Passes the text confirmed in an input dialog to the bound recognition service, which saves the
 * recording with it.
 */
package app.asr.listener;

import app.core.callback.ConfirmListener;

import com.lb.recordIdentify.app.asr.ASRActivity;

public class InputConfirmListener implements ConfirmListener {
    private final ASRActivity activity;

    public InputConfirmListener(ASRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String text) {
        // Needs the service binder that AsrServiceConnection sets once the service connects.
        ASRActivity.getServiceBinder(activity).getService().saveRecording(text);
    }
}

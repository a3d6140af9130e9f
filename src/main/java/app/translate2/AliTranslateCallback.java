/*
 * Reports a failed translation to the manager's listener through onStart, reading the listener at
 * failure time, so whichever listener the latest translate call set receives it.
 */
package app.translate2;

import app.callback.RecordCallback;
import app.translate.TranslateCallback;

public class AliTranslateCallback implements TranslateCallback {
    public final TranslateManager manager;

    public AliTranslateCallback(TranslateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailed() {
        RecordCallback callback = manager.listener;
        if (callback != null) {
            callback.onStart();
        }
    }
}

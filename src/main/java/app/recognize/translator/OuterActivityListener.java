/*
 * Holds the voice translator activity as a ConfirmMarker implementation and defines no behaviour
 * of its own.
 */
package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

import app.core.callback.ConfirmMarker;

public class OuterActivityListener implements ConfirmMarker {

    public final VoiceTranslatorActivity activity;

    public OuterActivityListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }
}

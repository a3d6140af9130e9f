package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

/**
 * Holds only the activity reference and declares no methods of its own.
 */
public class RefreshLoadCallback implements c.o.a.a.g.c_2 {
    public final VoiceTranslatorActivity activity;

    public RefreshLoadCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }
}

package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

/**
 * Holds only the activity reference and declares no methods of its own.
 */
public class RefreshLoadCallback implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    public final VoiceTranslatorActivity activity;

    public RefreshLoadCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }
}

package app.recognize.translator;

import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;

/**
 * Pulling the list down asks whether to clear it; the dialog's answer finishes the refresh.
 */
public class RefreshLoadCallback implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    public final VoiceTranslatorActivity activity;

    public RefreshLoadCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        activity.showClearListDialog();
    }
}

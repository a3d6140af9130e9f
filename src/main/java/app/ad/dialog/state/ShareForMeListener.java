/*
 * Share action listener that only stores the Me fragment and adds no methods of its own.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.dialog.share.ShareForMeDialog;

/**
 * 分享对话框的监听器
 */
public class ShareForMeListener implements ShareForMeDialog.ShareActionListener {

    public final MeFragment fragment;

    public ShareForMeListener(MeFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Toolbar listener for the second-version recorder with the VIP, record and hint handlers plus
 * reset, small-record, save and small-split actions, each receiving the clicked view.
 */
package app.recorder.callback.v2.action;

import android.view.View;

import app.base.toolbar.ToolbarListener;

public interface RecordV2ActionListener extends ToolbarListener {
    void toOpenVip(View view);
    void recordAction(View view);
    void hiddeVipHint(View view);
    void resetAction(View view);
    void recordSmallAction(View view);
    void recordSave(View view);
    void recordSmallSplit(View view);
}

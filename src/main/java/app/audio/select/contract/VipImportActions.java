/*
 * Click handlers for importing a file, opening VIP, and hiding the VIP hint.
 */
package app.audio.select.contract;

import android.view.View;

import app.base.action.ActOutListener;

public interface VipImportActions extends ActOutListener {
    void importFile(View v);
    void toOpenVip(View v);
    void hideVipHint(View v);
}

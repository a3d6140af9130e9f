/*
 * Click handlers the live recognition layout binds to: language choice, the VIP hint, start and
 * pause, opening VIP, and full screen, plus the toolbar actions.
 */
package com.almefen.app.module.recog.live;

import android.view.View;

import app.base.toolbar.ToolbarListener;

public interface RecogViewActions extends ToolbarListener {
    void showSelectRecogLanguageDialog(View v);

    void hideVipHint(View v);

    void recogAction(View v);

    void toOpenVip(View v);

    void recogFullScreen(View v);
}

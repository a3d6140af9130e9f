/*
 * Click actions the settings screen exposes: logout, version check, terms and privacy.
 */
package app.setting.view;

import android.view.View;

import app.base.action.ActOutListener;

public interface SettingView extends ActOutListener {

    void loginOut(View view);
    void checkVersion(View view);
    void terms(View view);
    void privacy(View view);
}

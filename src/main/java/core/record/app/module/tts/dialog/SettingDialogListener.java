package core.record.app.module.tts.dialog;

import android.view.View;

/**
 * Click handlers bound to the buttons of dialog_speech_setting.
 */
public interface SettingDialogListener {
    void confirm(View view);

    void onCancel(View view);
}

package app.asr.file.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

/**
 * Renames the audio file to the edited title; the presenter does nothing while the title field is
 * not being edited.
 */
public class TitleTextWatcher implements TextWatcher {
    public final ASRFileActivity activity;

    public TitleTextWatcher(ASRFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ASRFileActivity.accessPresenter(activity).renameFile(s.toString());
    }
}

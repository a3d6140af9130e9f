package app.asr.file.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lb.recordIdentify.app.asrFile.ASRFileActivity;

/**
 * Hands every change of the recognised text to the presenter, which keeps and saves it.
 */
public class ContentTextWatcher implements TextWatcher {
    public final ASRFileActivity activity;

    public ContentTextWatcher(ASRFileActivity activity) {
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
        ASRFileActivity.accessPresenter(activity).onTextEdited(s.toString());
    }
}

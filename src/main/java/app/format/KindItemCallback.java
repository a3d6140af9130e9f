/*
 * Opens a selected local audio file straight from its own path, without joining it to the audio
 * directory.
 */
package app.format;

import app.ui.adapter.IndexedItemListener;
import app.util.FileNavigator;

import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.bean.common.LocalAudio;

/**
 * 文件Item选中回调
 */
public class KindItemCallback implements IndexedItemListener {

    public final FormatConversionKindFileActivity activity;

    public KindItemCallback(FormatConversionKindFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, Object item) {
        // The item must be a LocalAudio; any other type fails this cast.
        LocalAudio audio = (LocalAudio) item;
        FileNavigator.openFile(activity, audio.path, index);
    }
}

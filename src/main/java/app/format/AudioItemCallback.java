/*
 * Opens a tapped audio record's file by joining the audio directory and the record's stored name,
 * and passes the row position on to the file opener.
 */
package app.format;

import app.audio.AudioFileUtils;
import app.ui.adapter.IndexedItemListener;
import app.util.FileNavigator;

import com.lb.recordIdentify.app.format.FormatConversionActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;

public class AudioItemCallback implements IndexedItemListener {

    public final FormatConversionActivity activity;

    public AudioItemCallback(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        AudioFileEntity entity = (AudioFileEntity) item;
        String fileName = entity.getFilePath();
        // Joined with a slash, so a record named x.wav yields the audio directory followed by
        // /x.wav.
        String localUri = AudioFileUtils.getAudioDir() + "/" + fileName;
        FileNavigator.openFile(activity, localUri, position);
    }
}

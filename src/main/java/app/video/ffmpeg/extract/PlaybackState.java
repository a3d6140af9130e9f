/*
 * Observable values for data binding, so bound views update on each set: playback position, total
 * duration, selection text, the play-button icon (starts as start_record_cp) and hint visibility
 * (starts true).
 */
package app.video.ffmpeg.extract;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.lb.recordIdentify.web.R;

public class PlaybackState {
    public ObservableLong positionMs = new ObservableLong(); // 播放进度
    public ObservableLong totalDuration = new ObservableLong(); // 播放总时长
    public ObservableField<String> selectionText = new ObservableField<>();
    public ObservableInt playIconRes = new ObservableInt(R.drawable.start_record_cp);
    public ObservableBoolean hintVisible = new ObservableBoolean(true);
}

/*
 * Observable state of the cut player: the file name, the play position and total duration, the
 * selected range's start and end in the same units as the position, a speed label, and the play
 * icon.
 */
package app.cut.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.lb.recordIdentify.web.R;

/**
 * 剪辑播放
 *
 */

public class CutPlayerModel
{
    public ObservableField<String> name = new ObservableField<>();
	public ObservableLong position = new ObservableLong();
	//总时长
	public ObservableLong duration = new ObservableLong();

	public ObservableLong startPosition = new ObservableLong(); //截取开始位置
	public ObservableLong endPosition = new ObservableLong();  //截取结束位置

    /**
     * Starts as "x1", but CutPlayerViewModel overwrites it with "1X" once an entry is loaded.
     */
    public ObservableField<String> speedText = new ObservableField<>("x1");
    public ObservableInt playIcon = new ObservableInt(R.drawable.start_record_cp);




	public ObservableField<String> getName() {
		return name;
	}
}

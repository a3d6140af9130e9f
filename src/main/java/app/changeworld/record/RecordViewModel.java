/*
 * Holds the observable state bound to the record screen: recognized text, the play icon resource
 * (starting on the play drawable), progress, position, and a speed label starting at "1X".
 */
package app.changeworld.record;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.lb.recordIdentify.web.R;

/**
 * 语音转文字模型
 *
 */

public class RecordViewModel
{
    public ObservableField<String> recogTx = new ObservableField<>();//识别结果
	public ObservableInt playIcon = new ObservableInt(R.drawable.start_record_cp);
	public ObservableInt progress = new ObservableInt();
	public ObservableLong position = new ObservableLong();
	public ObservableField<String> speedText = new ObservableField<>("1X");

}

/*
 * Observable state bound to the audio selection screen. It holds whether import can be tapped, the
 * chosen file's name and size, and a hint line about supported formats and limits.
 */
package app.audio.select.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class SelectAudioViewModel {    //选择音频界面辅助类
    public ObservableBoolean importEnabled;  //导入可以点
    public ObservableField<String> selectedFileName;   //选中的文件名
    public ObservableField<String> selectedFileSize;   //选中的文件大小
    public ObservableField<String> tipText;//提示文字
    public SelectAudioViewModel(){
        new ObservableInt(1);
        // Import starts enabled; name and size start empty until a file is chosen.
        importEnabled=new ObservableBoolean(true);
        selectedFileName=new ObservableField<>();
        selectedFileSize=new ObservableField<>();
        tipText=new ObservableField<>("当前支持的音频文件格式为mp3、wav、m4a；单个音频时长小于2小时，或不超过200M文件");
    }

    public ObservableField<String> getTipText() {
        return tipText;
    }
}

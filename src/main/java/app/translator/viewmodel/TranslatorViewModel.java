/*
 * Holds observable state for the translator screen, so bound views update when a field is set.
 */
package app.translator.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.recordIdentify.web.R;

public class TranslatorViewModel {

    /**
     * Both visibility ints start at 0 from the no-argument constructor.
     */
    public ObservableInt statusVisibility = new ObservableInt();

    public ObservableInt progressVisibility = new ObservableInt();

    public ObservableInt iconRes = new ObservableInt(R.drawable.icon_zhuanhuan);

    /**
     * Recording and playing both start false, so the screen opens idle with this hint.
     */
    public ObservableField<String> hintText = new ObservableField<>("按住下方说话,松开翻译");
    //是否正在录音
    public ObservableBoolean isRecording = new ObservableBoolean(false);
    //是否正在播放
    public ObservableBoolean isPlaying = new ObservableBoolean(false);

    public ObservableBoolean isSourceVisible;

    //源文本
    public ObservableField<String> sourceText;
    //目标文本
    public ObservableField<String> targetText;


    public TranslatorViewModel() {
        // the instance is created but not kept
        new ObservableInt(1);
        // The source starts visible, and both text fields start empty, holding null until set.
        isSourceVisible = new ObservableBoolean(true);
        sourceText = new ObservableField<>();
        targetText = new ObservableField<>();

    }
}

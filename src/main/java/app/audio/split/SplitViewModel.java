/*
 * Bindable state for the split screen: the audio path, plus integer observables for split start,
 * split end, percent and duration that layouts can bind to.
 */
package app.audio.split;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.toolbar.ToolbarViewModel;

/**
 * 裁剪视图模型数据
 */
public class SplitViewModel extends ToolbarViewModel {

    /**
     * 音频文件路径
     */
    public ObservableField<String> path = new ObservableField<>();

    public ObservableInt splitStart = new ObservableInt();

    public ObservableInt splitEnd = new ObservableInt();

    public ObservableInt percent = new ObservableInt();

    public ObservableInt duration = new ObservableInt();




    public SplitViewModel() {

    }

    /**
     * Returns the same field instance, so setting a value through it updates every binding.
     */
    public ObservableField<String> getPath() {
        return path;
    }
}

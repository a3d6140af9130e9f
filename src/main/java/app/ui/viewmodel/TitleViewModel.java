package app.ui.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * 标题ViewModel
 * 用于数据绑定
 */
public class TitleViewModel {
    // 标题文本
    public ObservableField<String> title = new ObservableField<>();
    // 是否可用
    public ObservableBoolean enabled = new ObservableBoolean(true);
    // 是否显示标题
    public ObservableBoolean showTitle = new ObservableBoolean(true);
    // 提示文本
    public ObservableField<String> hint = new ObservableField<>();
    // 消息内容
    public ObservableField<String> message = new ObservableField<>();
    // 按钮文字
    public ObservableField<String> buttonText = new ObservableField<>();
}

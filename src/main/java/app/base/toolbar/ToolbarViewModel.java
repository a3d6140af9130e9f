package app.base.toolbar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lb.recordIdentify.web.R;

/**
 * Toolbar state for data binding; changing a field updates the bound views.
 */
public class ToolbarViewModel {
    /**
     * 左侧图标
     */
    public ObservableInt leftIconRes = new ObservableInt(R.drawable.up_arrow_left);

    public ObservableField<String> title2 = new ObservableField<>();

    /**
     * The same title field: screens set it under either name.
     */
    public ObservableField<String> title = title2;

    /**
     * 副标题
     */
    public ObservableField<String> subtitle2 = new ObservableField<>();

    /**
     * By default back and right button are shown, while save and loading stay hidden.
     */
    public ObservableBoolean showBack = new ObservableBoolean(true);

    /**
     * 右侧按钮是否显示
     */
    public ObservableBoolean showRightButton = new ObservableBoolean(true);
    /**
     * 保存按钮
     */
    public ObservableBoolean showSaveButton = new ObservableBoolean(false);

    public ObservableBoolean showLoading = new ObservableBoolean(false);

    /**
     * Holds a color selector, so the save text color can follow its state.
     */
    public ObservableInt saveColorRes;

    /**
     * The flag the toolbar's loading spinner shows; a screen model may hand its own flag instead.
     */
    public ObservableBoolean getLoading() {
        return showLoading;
    }

    public ToolbarViewModel() {
        new ObservableInt(R.color.white);
        saveColorRes = new ObservableInt(R.color.selector_record_save);
    }

}

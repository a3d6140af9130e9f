/*
 * Abstract binding base for the settings screen. It holds the included toolbar binding, a login
 * icon, check-version and log-out rows with a log-out view, and a SwitchButton. Its four variables
 * are stored under names that differ from their setters: setUserState takes a ToolbarListener and
 * setTitleState takes a SettingView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.ui.SwitchButton;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.setting.view.SettingView;
import app.setting.view.SettingViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * The included toolbar binding, registered below as a contained binding.
     */
    public final IncludedLayoutBinding includedLayout;
    public final ImageView ivLogin;
    public final LinearLayout layoutCheckVersion;
    public final LinearLayout layoutLoginOut;
    public final SwitchButton sbBgAudio;
    public final View viewLoginOut;

    /**
     * The variables filled by the setters below: info model, toolbar model, user state and title
     * state.
     */
    public SettingViewModel mInfoViewModel;
    public ToolbarViewModel mToolbarViewModel;
    public ToolbarListener mUserState;
    public SettingView mTitleState;

    public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount
            , IncludedLayoutBinding includedLayout, ImageView ivLogin, LinearLayout layoutCheckVersion
            , LinearLayout layoutLoginOut, SwitchButton sbBgAudio, View viewLoginOut) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        // Registered so the toolbar's pending bindings run together with this binding.
        setContainedBinding(this.includedLayout);
        this.ivLogin = ivLogin;
        this.layoutCheckVersion = layoutCheckVersion;
        this.layoutLoginOut = layoutLoginOut;
        this.sbBgAudio = sbBgAudio;
        this.viewLoginOut = viewLoginOut;
    }

    public abstract void setInfoViewModel(SettingViewModel infoViewModel);

    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

    public abstract void setUserState(ToolbarListener userState);

    public abstract void setTitleState(SettingView titleState);
}

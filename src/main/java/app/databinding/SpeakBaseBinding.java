/*
 * Abstract binding base for the speak and translate screen. The constructor stores the included
 * toolbar binding, the icon images, the RecyclerView and its refresh layout, the hint, time and
 * tip text views and the waveform view, and it registers the toolbar binding as a child.
 * SpeakBinding implements the four setters by storing the toolbar listener, the TranslatorView,
 * the TranslatorViewModel and the toolbar state into the public model fields and scheduling a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.recordIdentify.ui.WaveFormView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.translator.view.TranslatorView;
import app.translator.viewmodel.TranslatorViewModel;

public abstract class SpeakBaseBinding extends ViewDataBinding {

    public final app.databinding.IncludedLayoutBinding includedLayout;
    public final ImageView leftIcon;
    public final ImageView speakingIcon;
    public final ImageView speakingRightIcon;
    public final ImageView rightIcon;
    public final ImageView actionIcon;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvSpeakHint;
    public final TextView tvSpeakTime;
    public final TextView tvSpeakTip;
    public final WaveFormView waveFormView;

    /**
     * Model slots written by the subclass setters and read when bindings execute; null until set.
     */
    public ToolbarListener mItemViewModel;
    public TranslatorView mSpeakViewModel;
    public TranslatorViewModel mListenViewModel;
    public ToolbarViewModel mStateViewModel;

    /**
     * llSpeakListener, lySpeek and refreshHead are accepted but not kept in fields; every other
     * view parameter is stored.
     */
    public SpeakBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            app.databinding.IncludedLayoutBinding includedLayout, ImageView leftIcon, ImageView speakingIcon, ImageView speakingRightIcon, ImageView rightIcon, ImageView actionIcon, LinearLayout llSpeakListener, LinearLayout lySpeek, RecyclerView recyclerView, ClassicsHeader refreshHead, SmartRefreshLayout refreshLayout, TextView tvSpeakHint, TextView tvSpeakTime, TextView tvSpeakTip, WaveFormView waveFormView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        // Registers the toolbar binding as a child of this binding right after the field is set.
        setContainedBinding(this.includedLayout);
        this.leftIcon = leftIcon;
        this.speakingIcon = speakingIcon;
        this.speakingRightIcon = speakingRightIcon;
        this.rightIcon = rightIcon;
        this.actionIcon = actionIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvSpeakHint = tvSpeakHint;
        this.tvSpeakTime = tvSpeakTime;
        this.tvSpeakTip = tvSpeakTip;
        this.waveFormView = waveFormView;
    }

    /**
     * In SpeakBinding each setter pairs its assignment with its own dirty bit and a rebind
     * request.
     */
    public abstract void bindSpeakViewModel(TranslatorView speakViewModel);

    public abstract void bindListenViewModel(TranslatorViewModel listenViewModel);

    public abstract void bindItemModel(ToolbarListener ItemViewModel);

    public abstract void bindStateModel(ToolbarViewModel stateViewModel);

}

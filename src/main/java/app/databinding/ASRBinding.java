/*
 * Declares the views of the live recognition layout and the two variables its concrete binding
 * fills. The constructor only stores views that a subclass has already looked up, and the subclass
 * implements the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.almefen.app.module.recog.live.RecogViewActions;
import com.almefen.app.module.recog.live.RecogViewModel;
import com.lb.recordIdentify.ui.SlideEditText;
import com.lb.recordIdentify.ui.v2.WaveFormViewMiddle;

/**
 * Binding of activity_a_s_r (the live recognition screen); RecogActivityBinding implements it.
 */
public abstract class ASRBinding extends ViewDataBinding {

    /**
     * The toolbar's own binding, nested inside this one.
     */
    public final IncludedLayoutBinding toolbarBinding;
    public final SlideEditText inputText;
    public final ImageView micIconView;
    public final ImageView statusIcon;
    public final LinearLayout llMenu;
    public final LinearLayout statusLayout;
    public final TextView statusTextView;
    public final TextView tvHint;
    public final TextView timeTextView;
    public final TextView wordCountTextView;
    public final WaveFormViewMiddle waveFormView;

    /**
     * Variables of the layout, public so that the concrete binding can read them when it binds.
     */
    public RecogViewModel mRecogViewModel;
    public RecogViewActions mRecogViewActions;

    public ASRBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      IncludedLayoutBinding toolbarBinding, SlideEditText inputText, ImageView micIconView, ImageView statusIcon, LinearLayout llMenu, LinearLayout statusLayout, TextView statusTextView, TextView tvHint, TextView timeTextView, TextView wordCountTextView, WaveFormViewMiddle waveFormView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Marks the toolbar binding as contained in this one, so it follows this binding, for
        // instance when a lifecycle owner is set.
        setContainedBinding(this.toolbarBinding);
        this.inputText = inputText;
        this.micIconView = micIconView;
        this.statusIcon = statusIcon;
        this.llMenu = llMenu;
        this.statusLayout = statusLayout;
        this.statusTextView = statusTextView;
        this.tvHint = tvHint;
        this.timeTextView = timeTextView;
        this.wordCountTextView = wordCountTextView;
        this.waveFormView = waveFormView;
    }

    public abstract void setRecogViewActions(RecogViewActions recogViewActions);

    public abstract void setRecogViewModel(RecogViewModel recogViewModel);
}

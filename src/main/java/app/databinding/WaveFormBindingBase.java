/*
 * Holds the views and two model variables for a binding that shows a WaveFormView together with a
 * record state icon, time, duration, count and hint texts, a wave layout, a bottom layout and an
 * included title layout. Subclasses supply the two setters, one for the RecordActionListener and
 * one for the SoundRecordViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WaveFormBindingBase extends ViewDataBinding {

    // views
    public final IncludedLayoutBinding includedLayout;
    public final android.widget.ImageView ivRecordState;
    public final android.widget.LinearLayout layoutWave;
    public final android.widget.LinearLayout layoutBottom;
    public final android.widget.TextView tvTimeLabel;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvHint;
    public final com.lb.recordIdentify.ui.v2.WaveFormView waveFormView;
    // variables
    public app.soundrecord.SoundRecordViewModel mStateModel;
    public app.recorder.callback.action.RecordActionListener mViewModel;

    /**
     * The views are fixed at construction as final fields; only mStateModel and mViewModel can
     * change afterwards.
     */
    public WaveFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , IncludedLayoutBinding includedLayout
        , android.widget.ImageView ivRecordState
        , android.widget.LinearLayout layoutRecordTitle
        , android.widget.LinearLayout layoutRecordTime
        , android.widget.LinearLayout layoutWave
        , android.widget.LinearLayout layoutBottom
        , android.widget.TextView tvTimeLabel
        , android.widget.TextView tvDuration
        , android.widget.TextView tvCount
        , android.widget.TextView tvHint
        , com.lb.recordIdentify.ui.v2.WaveFormView waveFormView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        // The link is made right after the field is assigned, so the included layout's rebind
        // requests and pending state pass through this binding.
        setContainedBinding(this.includedLayout);
        this.ivRecordState = ivRecordState;
        this.layoutWave = layoutWave;
        this.layoutBottom = layoutBottom;
        this.tvTimeLabel = tvTimeLabel;
        this.tvDuration = tvDuration;
        this.tvCount = tvCount;
        this.tvHint = tvHint;
        this.waveFormView = waveFormView;
    }
    public abstract void setViewModel(app.recorder.callback.action.RecordActionListener ViewModel);

    public abstract void setStateModel(app.soundrecord.SoundRecordViewModel StateModel);

}

/*
 * Declares the view references and bound model slots of the audio cut screen's binding. The
 * constructor stores the seek bar, the start and end buttons, the arrow images, the layouts, the
 * text views and the waveform view, and registers the included toolbar binding as a child.
 * Concrete subclasses implement the four abstract setters that supply the cut player model, the
 * toolbar listener, the toolbar state and the cut actions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.ui.WaveFormForCutView;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.cut.action.CutPlayerActions;
import app.cut.model.CutPlayerModel;

public abstract class CutBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    public final android.widget.Button btnCutStart;
    public final android.widget.Button btnCutEnd;

    public final app.databinding.IncludedLayoutBinding includedLayout;
    public final ImageView imgCutLeft;
    public final ImageView imgCutRight;
    public final LinearLayout llCutTop;
    public final LinearLayout llCutBottom;
    public final TextView tvCutStart;
    public final TextView tvCutEnd;
    public final TextView tvCutTime;
    public final TextView tvCutHint;
    public final TextView tvCutAction;
    public final TextView tvCutTitle;
    public final TextView tvCutSelect;
    public final WaveFormForCutView waveFormForCutView;

    /**
     * Model slots for the implementing subclass; nothing in this class assigns them, so they stay
     * null until a subclass does.
     */
    public CutPlayerModel mCutWaveViewModel;
    public ToolbarListener mItemViewModel;
    public ToolbarViewModel mStateViewModel;
    public CutPlayerActions mCutViewModel;

    /**
     * Receives every view from the layout mapping, but only views with a matching final field are
     * kept; imgCutRightOut, imgCutSubmit, imgCutIcon and llCutMiddle are accepted and not stored.
     */
    public CutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          androidx.appcompat.widget.AppCompatSeekBar seekBar, android.widget.Button btnCutStart, android.widget.Button btnCutEnd, app.databinding.IncludedLayoutBinding includedLayout, ImageView imgCutRightOut, ImageView imgCutSubmit, ImageView imgCutIcon, ImageView imgCutLeft, ImageView imgCutRight, LinearLayout llCutTop, LinearLayout llCutMiddle, LinearLayout llCutBottom, TextView tvCutStart, TextView tvCutEnd, TextView tvCutTime, TextView tvCutHint, TextView tvCutAction, TextView tvCutTitle, TextView tvCutSelect, WaveFormForCutView waveFormForCutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.btnCutStart = btnCutStart;
        this.btnCutEnd = btnCutEnd;
        this.includedLayout = includedLayout;
        // Registers the included toolbar binding as a child of this binding; it runs after the
        // field assignment so the stored child is what gets registered.
        setContainedBinding(this.includedLayout);
        this.imgCutLeft = imgCutLeft;
        this.imgCutRight = imgCutRight;
        this.llCutTop = llCutTop;
        this.llCutBottom = llCutBottom;
        this.tvCutStart = tvCutStart;
        this.tvCutEnd = tvCutEnd;
        this.tvCutTime = tvCutTime;
        this.tvCutHint = tvCutHint;
        this.tvCutAction = tvCutAction;
        this.tvCutTitle = tvCutTitle;
        this.tvCutSelect = tvCutSelect;
        this.waveFormForCutView = waveFormForCutView;
    }

    /**
     * Each abstract setter is the entry point a screen uses to hand a model to the binding; the
     * implementing subclass decides how it is stored and when the views refresh.
     */
    public abstract void setCutModel(CutPlayerModel cutWaveViewModel);

    public abstract void setToolbarListener(ToolbarListener ItemViewModel);

    public abstract void setToolbarModel(ToolbarViewModel stateViewModel);

    public abstract void setActions(CutPlayerActions cutViewModel);

}

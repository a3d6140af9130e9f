/*
 * Abstract binding for the video-to-audio screen. It holds the included toolbar binding, a top
 * hint row, the SurfaceView and the waveform cut view, plus four variables whose setters a
 * subclass implements.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lb.recordIdentify.ui.v2.WaveFormForCutView;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.video.ffmpeg.extract.PlaybackState;
import app.video.ffmpeg.extract.RecordViewActions;

public abstract class ActivityVideoAudioBinding extends ViewDataBinding {

    public final IncludedLayoutBinding includedBinding;
    public final LinearLayout llTopHint;
    public final SurfaceView surfaceView;
    public final WaveFormForCutView wfc;

    /**
     * Filled by the subclass setters below; the base class itself never reads them.
     */
    public RecordViewActions recordActions;
    public PlaybackState recordModel;
    public ToolbarViewModel stateModel;
    public ToolbarListener dataModel;

    public ActivityVideoAudioBinding(Object bindingComponent, View root, int localFieldCount
            , IncludedLayoutBinding includedBinding, LinearLayout llTopHint, SurfaceView surfaceView
            , WaveFormForCutView wfc) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        // Marking the included binding as contained routes its rebind requests through this
        // binding's own scheduling.
        setContainedBinding(this.includedBinding);
        this.llTopHint = llTopHint;
        this.surfaceView = surfaceView;
        this.wfc = wfc;
    }

    public abstract void setRecordActions(RecordViewActions recordActions);

    public abstract void setRecordModel(PlaybackState recordModel);

    public abstract void setStateModel(ToolbarViewModel stateModel);

    public abstract void setDataModel(ToolbarListener dataModel);
}

/*
 * Abstract data-binding base for a waveform page. It holds an included toolbar binding and one
 * image view, plus public fields for a title view, two toolbar models and a translator view model.
 * Of the constructor's view arguments, it keeps only the include and btnAdd.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.translator.view.TranslatorView;
import app.translator.viewmodel.TranslatorViewModel;
import com.lb.recordIdentify.ui.WaveFormView;

public abstract class WaveFormBinding extends ViewDataBinding {
    @NonNull
    public final IncludedLayoutBinding includedBinding;
    @NonNull
    public final ImageView waveImage;
    /**
     * Model fields that subclasses fill; no setters for them are declared here.
     */
    public TranslatorView mTitleModel;
    public ToolbarListener mDataModel;
    public ToolbarViewModel mStateModel;
    public TranslatorViewModel mRecordModel;

    public WaveFormBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludedLayoutBinding includedBinding, ImageView btnAdd, ImageView btnSetting, LinearLayout recordLayout, LinearLayout root, RecyclerView recycler, TextView titleText, TextView tvSet, TextView tvSub, WaveFormView waveformView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        if (this.includedBinding != null) {
            // Registering the include as contained ties its pending state and lifecycle to this
            // binding; a null include is skipped.
            setContainedBinding(this.includedBinding);
        }
        // The btnAdd view is exposed under the name waveImage.
        this.waveImage = btnAdd;
    }
}

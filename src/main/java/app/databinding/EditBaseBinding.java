/*
 * Abstract binding base for a record-editing layout. It keeps the included toolbar binding and the
 * state icon, switch row, wave layout, animation, two switches, ruler and four text views for
 * subclasses. Subclasses implement the two model setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.recordIdentify.app.audio.edit.rule.ScrollRulerLayout;
import com.lb.recordIdentify.ui.SwitchRoundRectButton;
import app.recorder.callback.v2.action.RecordV2ActionListener;
import app.recorder.callback.v2.action.RecordV2ViewModel;

public abstract class EditBaseBinding extends ViewDataBinding {
    /**
     * Public model fields that nothing in this class assigns; they start as null.
     */
    public RecordV2ActionListener mViewModel;
    public RecordV2ViewModel mRecordData;
    public final IncludedLayoutBinding includedBinding;
    public final ImageView stateIcon;
    public final LinearLayout switchLayout;
    public final LinearLayout editWaveLayout;
    public final LottieAnimationView luyinji;
    public final SwitchRoundRectButton switchOne;
    public final SwitchRoundRectButton switchTwo;
    public final ScrollRulerLayout tsv;
    public final TextView actionText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView statusText;

    /**
     * Fields take the parameter of the same name, except iv to includedBinding, iconImage to
     * stateIcon, layoutSwitch to switchLayout, and tvActionText, tvHint and tvTextStatus to
     * actionText, hintText and statusText.
     */
    public EditBaseBinding(Object bindingComponent, View view, final int localFieldCount, final IncludedLayoutBinding iv, final ImageView iconImage, final LinearLayout bottomLayout, final LinearLayout partUpLayout, final LinearLayout layoutSwitch, final LinearLayout editWaveLayout, final LottieAnimationView luyinji, final SwitchRoundRectButton switchOne, final SwitchRoundRectButton switchTwo, final ScrollRulerLayout tsv, final TextView tvActionText, final TextView labelText, final TextView tvHint, final TextView tvTextStatus) {
        super(bindingComponent, view, localFieldCount);
        this.includedBinding = iv;

        // A null include is tolerated. Otherwise it becomes a contained binding, so its rebind
        // requests are routed through this binding.
        ViewDataBinding mainBinding = this.includedBinding;
        if (mainBinding != null) {
            setContainedBinding(mainBinding);
        }

        this.stateIcon = iconImage;
        this.switchLayout = layoutSwitch;
        this.editWaveLayout = editWaveLayout;
        this.luyinji = luyinji;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.tsv = tsv;
        this.actionText = tvActionText;
        this.labelText = labelText;
        this.hintText = tvHint;
        this.statusText = tvTextStatus;
    }

    public abstract void setViewModel(RecordV2ActionListener actionListener);

    public abstract void setRecordData(RecordV2ViewModel vm);
}

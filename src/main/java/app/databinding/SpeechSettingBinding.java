/*
 * Abstract binding base for the speech settings dialog. It holds four radio buttons, three seek
 * bars, and cancel and confirm buttons. Its two variables are a SettingDialogListener and a
 * SpeechSettingViewModel, which a subclass stores through setListener and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import core.record.app.module.tts.dialog.SettingDialogListener;
import core.record.app.module.tts.dialog.SpeechSettingViewModel;

public abstract class SpeechSettingBinding extends ViewDataBinding {

    /**
     * Four radio buttons, kept as separate fields in the order the subclass constructor passes
     * them.
     */
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;
    /**
     * Three seek bars, passed and stored in order.
     */
    public final SeekBar sb1;
    public final SeekBar sb2;
    public final SeekBar sb3;
    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * Variables written by the two abstract setters below.
     */
    public SettingDialogListener listener;
    public SpeechSettingViewModel viewModel;

    public SpeechSettingBinding(Object bindingComponent, View root, int localFieldCount, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, SeekBar sb1, SeekBar sb2, SeekBar sb3, TextView cancelButton, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.sb1 = sb1;
        this.sb2 = sb2;
        this.sb3 = sb3;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setListener(SettingDialogListener listener);

    public abstract void setViewModel(SpeechSettingViewModel viewModel);

}

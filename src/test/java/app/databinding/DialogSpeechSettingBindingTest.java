/*
 * Checks that the speech-setting dialog's generated binding follows its view model. The layout is
 * inflated into a bare Robolectric activity and a SpeechSettingViewModel is bound to it. Changes
 * to the model's observable fields reach the seek bar and the radio button only after the main
 * looper runs the queued rebind.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lb.recordIdentify.web.R;

import core.record.app.module.tts.dialog.SpeechSettingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogSpeechSettingBindingTest {

    @Test
    public void settingViewModelFieldRebindsTheViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogSpeechSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_speech_setting, null, false);
        activity.setContentView(binding.getRoot());
        // The range is set on the view itself before binding, so the value 9 set below lies inside
        // 0..15.
        binding.sb1.setMax(15);
        SpeechSettingViewModel viewModel = new SpeechSettingViewModel();
        binding.setViewModel(viewModel);
        // Idling once here applies the initial binding, so the checks below see only the effect of
        // the two later field changes.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.value1.set(9);
        viewModel.voiceType.set(111);
        // Setting an observable field only schedules the rebind, so the old progress of 0 still
        // shows until the looper is idled.
        assertEquals(0, binding.sb1.getProgress());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, binding.sb1.getProgress());
        assertTrue(binding.rb3.isChecked());
    }
}

/*
 * Bottom dialog for choosing a voice type and three slider values, backed by a data-bound
 * SpeechSettingViewModel. Radio buttons and seek bars write straight into the view model's
 * observable fields; confirm reads them, passes them to the SettingListener, reports an analytics
 * event and dismisses. Both construction and cancel reset the fields to defaults.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import core.record.app.module.tts.dialog.SettingDialogListener;
import core.record.app.module.tts.dialog.SettingListener;
import core.record.app.module.tts.dialog.SpeechSettingViewModel;
import app.databinding.DialogSpeechSettingBinding;
import app.analytics.EventTracker;

import com.lb.recordIdentify.web.R;

public class SpeechSettingDialog extends Dialog implements SettingDialogListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    public final DialogSpeechSettingBinding binding;

    public SpeechSettingDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_speech_setting, null, false);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.setListener(this);
        binding.setViewModel(new SpeechSettingViewModel());
        // Each slider runs from 0 to 15; resetDefaults puts all three at 5.
        binding.sb1.setMax(15);
        binding.sb2.setMax(15);
        binding.sb3.setMax(15);

        binding.rb1.setOnCheckedChangeListener(this);
        binding.rb2.setOnCheckedChangeListener(this);
        binding.rb3.setOnCheckedChangeListener(this);
        binding.rb4.setOnCheckedChangeListener(this);
        binding.sb1.setOnSeekBarChangeListener(this);
        binding.sb2.setOnSeekBarChangeListener(this);
        binding.sb3.setOnSeekBarChangeListener(this);
        //重置为默认值
        resetDefaults();
    }

    /**
     * These are the values confirm reports if the user changes nothing.
     */
    public final void resetDefaults(){
        binding.viewModel.voiceType.set(0);
        binding.viewModel.value1.set(5);
        binding.viewModel.value2.set(5);
        binding.viewModel.value3.set(5);
    }

    public SettingListener listener;

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void confirm(View view) {
        if (listener != null) {
            int t = binding.viewModel.voiceType.get();
            int v1 = binding.viewModel.value1.get();
            int v2 = binding.viewModel.value2.get();
            int v3 = binding.viewModel.value3.get();
            listener.update(t, v1, v2, v3);
            // Every voice type other than 0 is reported under the same event name.
            String eventName = t == 0 ? "voice_women" : "vocieman";
            EventTracker.getInstance().reportTxToSpeechClick(eventName);
        }
        this.dismiss();
    }

    @Override
    public void onCancel(View view) {
        // Resetting makes the next show start from defaults rather than the cancelled choices;
        // confirm does not reset, so confirmed values stay.
        resetDefaults();
        this.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so each switch sets voiceType once, from the newly checked
        // button: rb2 gives 1, rb3 111, rb4 106, and rb1 or any other id 0.
        if (!isChecked) return;
        int id = buttonView.getId();
        int selected = 0;
        if (id == binding.rb2.getId()) {
            selected = 1;
        } else if (id == binding.rb3.getId()) {
            selected = 111;
        } else if (id == binding.rb4.getId()) {
            selected = 106;
        }
        binding.viewModel.voiceType.set(selected);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes also update the view model.
        onSeekValueChanged(progress, seekBar.getId());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Re-applies the final position when a drag ends.
        onSeekValueChanged(seekBar.getProgress(), seekBar.getId());
    }

    public final void onSeekValueChanged(int progress,
                                    int id) {
        // Seek bars are told apart by view id; an unknown id changes nothing.
        if (id == binding.sb1.getId()) {
            binding.viewModel.value1.set(progress);
        } else if (id == binding.sb2.getId()) {
            binding.viewModel.value2.set(progress);
        } else if (id == binding.sb3.getId()) {
            binding.viewModel.value3.set(progress);
        }
    }
}

/*
 * Bottom dialog for picking background audio and tuning three values (startTime, speed, pitch)
 * kept in a BgAudioPresenter bound to the layout. The background switch gates the volume-control
 * switch, and turning either one off resets all three values to 5. The seek bar writes pitch and
 * ignores touches while volume control is off. Confirm forwards the selected entity only when
 * background audio is on; save requires an entity and forwards it with the three values.
 */
package com.lb.recordIdentify.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogSpeechBgAudioBinding;
import app.record.base.feature.dalnonex.listener.BgAudioActionListener;
import app.record.base.feature.dalnonex.listener.BgAudioPresenter;
import app.record.base.feature.dalnonex.listener.OnBgAudioSelectedListener;
import app.pay.callback2.AppUtils;

import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;
import com.lb.recordIdentify.web.R;

public class SpeechBgAudioDialog extends Dialog implements BgAudioActionListener, android.widget.SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener , View.OnTouchListener{
    public final DialogSpeechBgAudioBinding binding;
    /**
     * Set through setSelectedAudio and cleared when the background switch is turned off; while
     * null, onSaveSelection refuses to save.
     */
    public SpeechBgAudioEntity selectedEntity;

    public OnBgAudioSelectedListener listener;

    public void setOnBgAudioSelectedListener(OnBgAudioSelectedListener listener) {
        this.listener = listener;
    }


    public SpeechBgAudioDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_speech_bg_audio, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        BgAudioPresenter bgAudioPresenter = new BgAudioPresenter();
        binding.setFormData(bgAudioPresenter);
        binding.setClickHandler(this);
        // Limits the bar to 0 to 10, so pitch set from the bar stays in that range, and the reset
        // value 5 is its midpoint.
        binding.seekBar.setMax(10);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.bgSwitch.setOnCheckedChangeListener(this);
        binding.volumeSwitch.setOnCheckedChangeListener(this);
        binding.seekBar.setOnTouchListener(this);
        // 背景音乐未开启时清空名称
        if(!binding.formData.bgEnabled.get()){
            binding.formData.bgAudioName.set("");
        }
        // 声音控制未开启时恢复默认参数
        if(!binding.formData.volumeEnabled.get()){
            binding.formData.startTime.set(5);
            binding.formData.speed.set(5);
            binding.formData.pitch.set(5);
        }
    }

    @Override
    public void onCancel(View view) {
        dismiss();

    }

    @Override
    public void onConfirm(View view) {
        // Without network the dialog stays open. With background audio off nothing happens; with
        // it on, the listener gets the current entity, which may still be null.
        if(!NetMonitorBroadcast.isNetworkAvailable(getContext())) return;
        BgAudioPresenter formData = binding.formData;
        if(formData.bgEnabled.get()){
            if (listener != null) {
               listener.onConfirm(selectedEntity);
            }
            dismiss();
        }
    }

    @Override
    public void onSaveSelection(View view) {
        if (selectedEntity == null) {
            AppUtils.showReplacingToast("请选择背景音乐");
            return;
        }
        if (listener != null) {
            int startTime=binding.formData.startTime.get();
            int pitch = binding.formData.pitch.get();
            int speed = binding.formData.speed.get();
            // Forwarded in the order entity, startTime, speed, pitch.
            listener.onSaveSelection(selectedEntity, startTime, speed, pitch);
        }
        dismiss();
    }

    public void setSelectedAudio(SpeechBgAudioEntity entity) {
        this.selectedEntity = entity;
        // Dereferences the entity, so passing null throws here.
        binding.formData.bgAudioName.set(selectedEntity.getFile_name());

    }

    @Override
    public void decreaseStartTime(View view) {
        int i = binding.formData.startTime.get();
        // Floors at 0, while increaseStartTime has no upper bound: for example 5 goes to 4 here,
        // and repeated increases keep climbing past 10.
        if (i > 0) {
            binding.formData.startTime.set(i - 1);
        }
    }

    @Override
    public void increaseStartTime(View view) {
        int i = binding.formData.startTime.get();
        binding.formData.startTime.set(i + 1);
    }

    @Override
    public void decreaseVolume(View view) {
        // Despite the method names, these two handlers change the speed value, with the same floor
        // at 0 and no ceiling.
        int i = binding.formData.speed.get();
        if (i > 0) {
            binding.formData.speed.set(i - 1);
        }
    }

    @Override
    public void increaseVolume(View view) {
        int i = binding.formData.speed.get();
        binding.formData.speed.set(i + 1);
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // Writes pitch for every change, including ones not made by the user, since fromUser is
        // not checked.
        int i1 = seekBar.getProgress();
        binding.formData.pitch.set(i1);
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        // Writes the final position again once dragging ends.
        int i1 = seekBar.getProgress();
        binding.formData.pitch.set(i1);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.logMessage("INFO", "SpeechBgAudioDialog", "onCheckedChanged: "+isChecked+"  "+buttonView.getId()+" "+binding.bgSwitch.getId());
        // Tells the switches apart by id; any button other than the background switch is handled
        // as the volume-control switch.
        if (buttonView.getId() == binding.bgSwitch.getId()) {
            // 背景音乐开关状态变化
            binding.formData.bgEnabled.set(isChecked);
            if (!isChecked){
                // Turning background audio off also turns volume control off, in both the model
                // and the switch view, then clears the name, values and selected entity.
                if(binding.formData.volumeEnabled.get()){
                    binding.formData.volumeEnabled.set(false);
                    binding.volumeSwitch.reset();
                }
                binding.formData.bgAudioName.set("");
                binding.formData.startTime.set(5);
                binding.formData.speed.set(5);
                binding.formData.pitch.set(5);
                selectedEntity = null;
            }
        } else {
            // 声音控制开关状态变化
            if (isChecked && !binding.formData.bgEnabled.get()) {
                // 如果背景音乐未开启，禁止打开声音控制
                binding.formData.volumeEnabled.set(false);
                // Forces the switch view back to unchecked so it matches the refused state.
                binding.volumeSwitch.setChecked(false);
            } else {
                // 背景音乐已开启或关闭声音控制，正常更新状态
                binding.formData.volumeEnabled.set(isChecked);
                if (!isChecked){
                    // 关闭声音控制时，重置相关参数
                    binding.formData.startTime.set(5);
                    binding.formData.speed.set(5);
                    binding.formData.pitch.set(5);
                }
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
                // 声音控制关闭时，不响应滑动条的拖动事件
               return !binding.formData.volumeEnabled.get();

    }


}

/*
 * Drives the live speech recognition screen. It takes typed RecogEntity events from the bound
 * recognition service, turns them into bound UI state, and sends state changes back through the
 * service's setAudioMode. Text events record when text last arrived. Timer events enforce a
 * one-minute limit for non-VIP users and flag silence. A saved file is parsed and handed to the
 * RecogCallback. setRecogState has no effect until the service binder is set. onDestroy must be
 * called to drop the callback and unregister from EventBus, because the constructor registers this
 * presenter.
 */
package com.almefen.app.module.recog.live;

import android.text.TextUtils;

import app.databinding.ASRBinding;
import app.base.model.BaseViewModel;
import app.pay.callback2.AppUtils;
import app.recognize.record.entity.BaiduAsrServiceEntity;
import app.util.TimeUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.aliRecord.AliRecognizerLanguage;
import com.lb.recordIdentify.aliRecord.entity.RecogEntity;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.service.AliASRService;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.web.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecogPresenter extends BaseViewModel implements
        AliASRService.RecogEntityListener {
    /**
     * Null until setServiceController is called. While it is null, setRecogState does nothing.
     */
    public AliASRService.LocalBinder serviceController;
    /**
     * Wall-clock time of the last text event. ResetSilenceTask sets it to 0, and 0 turns the
     * silence check off.
     */
    public long lastTextTime;
    /**
     * Elapsed recording time in milliseconds from the latest time event. It is reset to 0 after a
     * successful save.
     */
    public long recogTime;
    /**
     * Set once a VIP time use has been reported. It stays true for the rest of this presenter's
     * life, so the one-minute limit is never applied again.
     */
    public boolean vipTimeReported = false;
    /**
     * Becomes true once recording passes 3000 ms. Until then, refreshFullScreen leaves the
     * full-screen button alone.
     */
    public boolean fullScreenReady = false;
    public ASRBinding binding;
    public RecogCallback listener;
    public AliRecognizerLanguage currentLanguage;
    /**
     * Mode 3 hides the full-screen button. Any other mode shows it once fullScreenReady is set.
     */
    public int recogMode;

    public RecogPresenter(ASRBinding binding, RecogCallback listener, int recogMode) {
        this.binding = binding;
        this.listener = listener;
        currentLanguage = AliRecognizerLanguage.PUTONGHUA;
        this.recogMode = recogMode;
        // Registering here pairs with the unregister call in onDestroy. Skipping onDestroy leaves
        // this presenter subscribed.
        EventBus.getDefault().register(this);
        binding.mRecogViewModel.languageName.set(currentLanguage.getUIShowName());
    }

    public AliRecognizerLanguage getCurrentLanguage(){
        return currentLanguage;
    }

    public final void refreshFullScreen(){
        if(fullScreenReady) {
            binding.mRecogViewModel.fullScreenVisible.set(recogMode != 3);
        }
    }

    @Override
    public void onRecogEntity(RecogEntity entity) {
        // Each event type updates only its own part of the view model. Types not listed have no
        // effect.
        switch (entity.getType()) {
            case 8: // recognized text
                binding.mRecogViewModel.recogText.set(entity.getRecogTx());
                // The count is the char length of the text just set. For example, 12 chars shows
                // "12字".
                binding.mRecogViewModel.wordCountText.set(entity.getRecogTx().length() + "字");
                lastTextTime = System.currentTimeMillis();
                break;
            case 7: // waveform data
                binding.waveFormView.addSamples(entity.getRecogData());
                break;
            case 9: // audio file saved
                AppUtils.showLoadingResult(entity.isResult(), entity.isResult() ? "文件保存成功" : "文件保存失败");
                // On failure only the message is shown, and both state and recogTime are kept.
                if (entity.isResult()) {
                    // State 10 goes to the service and recogTime is cleared, so the next recording
                    // starts a fresh one-minute count.
                    setRecogState(10);
                    recogTime = 0;
                    // For this event type the entity's text carries the saved file as JSON. It is
                    // parsed into an AudioFileEntity before being handed to the listener.
                    AudioFileEntity audioFileEntity = AppUtils.fromJson(entity.getRecogTx(), AudioFileEntity.class);
                    if (listener != null) {
                        listener.onRecogFinished(audioFileEntity);
                    }
                }
                break;
            case 10: // reset
                // Puts every displayed value back to its starting state, including the waveform.
                binding.mRecogViewModel.timeText.set(TimeUtils.formatDuration(0));
                binding.mRecogViewModel.statusText.set("开始识别");
                binding.mRecogViewModel.wordCountText.set("0字");
                binding.mRecogViewModel.saveEnabled.set(false);
                binding.mRecogViewModel.micIcon.set(R.drawable.record_microphone_cp);
                binding.mRecogViewModel.recogText.set("");
                binding.waveFormView.clearData();
                break;
            case 11: // language changed
                // A failed language change keeps the previous language and its label.
                if (entity.isResult()) {
                    currentLanguage = entity.getLanguageBean();
                    binding.mRecogViewModel.languageName.set(entity.getLanguageBean().getUIShowName());
                }
                break;
            case 1: // initialized
                if (entity.isResult()) {
                    binding.mRecogViewModel.statusText.set("初始化完成");
                } else {
                    AppUtils.showLoadingResult(false, "语音识别初始化失败");
                }
                break;
            case 4: // paused
                if (entity.isResult()) {
                    binding.mRecogViewModel.statusText.set("已暂停");
                    binding.mRecogViewModel.micIcon.set(R.drawable.start_record_cp);
                    binding.mRecogViewModel.saveEnabled.set(true);
                    binding.mRecogViewModel.saveColorRes.set(R.color.color_3A4AFB);
                    // Half a second after pausing, ResetSilenceTask marks the view idle and sets
                    // lastTextTime to 0, so silenceTimeout is not raised while paused.
                    UiHandler.postDelayed(new ResetSilenceTask(this), 500);
                    // When text is present, the cursor moves to the end of the input and focus
                    // goes there, so the result can be edited.
                    if(!TextUtils.isEmpty(binding.mRecogViewModel.recogText.get())){
                        binding.inputText.setSelection(binding.inputText.getText().length());
                        binding.inputText.setFocusable(true);
                        binding.inputText.setFocusableInTouchMode(true);
                        binding.inputText.requestFocus();
                    }
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 3: // started
                if (entity.isResult()) {
                    binding.mRecogViewModel.statusText.set("录音识别中...");
                    binding.mRecogViewModel.micIcon.set(R.drawable.pause_record_cp);
                    binding.mRecogViewModel.saveEnabled.set(true);
                    binding.mRecogViewModel.saveColorRes.set(R.color.color_3A4AFB);
                    binding.mRecogViewModel.idle.set(false);
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 2: // recognition status
                if (entity.isResult()) {
                    // non-VIP users stop after one minute unless VIP time was reported
                    if (!binding.mRecogViewModel.isVip.get() && recogTime >= 60000 && !vipTimeReported) {
                        if (listener != null) {
                            listener.onTimeLimit();
                        }
                        // Returning here skips the status switch, so no new state is sent to the
                        // service once the limit is reached.
                        return;
                    }
                    // Statuses 1, 4, 5, 6 and 7 send state 3, and status 2 sends state 4. Any
                    // other status sends nothing.
                    switch (entity.getRecogStatus()) {
                        case 1:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            setRecogState(3);
                            break;
                        case 2:
                            setRecogState(4);
                            break;
                    }
                } else {
                    AppUtils.showLoadingResult(false, "语音识别服务异常");
                }
                break;
            case 6: // recording time
                if(entity.isResult()){
                    // recogTime is updated before the limit check, so the check sees this tick's
                    // value.
                    recogTime = entity.getRecogTime();
                    binding.mRecogViewModel.timeText.set(TimeUtils.formatDuration(recogTime));
                    // For example, a non-VIP user at 60000 ms who still has VIP time reports its
                    // use once and keeps recording. Without VIP time, the service gets state 4 and
                    // the listener is told of the limit.
                    if(!binding.mRecogViewModel.isVip.get() && recogTime >= 60000 && !vipTimeReported){
                        if(UserNetHelper.getInstance().isHasVipTime()){
                            UserNetHelper.getInstance().reqortVipUsed();
                            vipTimeReported = true;
                        }else{
                            setRecogState(4);
                            if (listener != null) {
                                listener.onTimeLimit();
                            }
                        }
                    }
                    // Full screen is offered from 3000 ms on, and every later tick applies it
                    // again.
                    if(recogTime >= 3000){
                        fullScreenReady = true;
                        refreshFullScreen();
                    }
                    binding.mRecogViewModel.getResultReceived().set(true);
                    // For example, with lastTextTime at 1000 and the current time at 11500, e1 is
                    // 10500, which is over 10000, so silenceTimeout turns on. A lastTextTime of 0
                    // never counts.
                    long e1 = System.currentTimeMillis() - lastTextTime;
                    if(e1 > 10000 && lastTextTime > 0){
                        binding.mRecogViewModel.silenceTimeout.set(true);
                    }else{
                        binding.mRecogViewModel.silenceTimeout.set(false);
                    }
                }
                break;
            case 20:
                // Type 20 only forwards the reset, and only while a listener is still attached.
                if (listener != null) {
                    listener.onRecogReset();
                }
                break;
        }
    }

    /**
     * Passes a state to the service. Values used in this class are 3, 4 and 10, and nothing
     * happens before the binder is set.
     */
    public void setRecogState(int state) {
        if (serviceController != null) {
            serviceController.getService().setAudioMode(state);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(BaiduAsrServiceEntity entity) {
        if (entity != null) {
            boolean fromService = entity.fromService;
        }
    }

    /**
     * Changing the mode reapplies full-screen visibility at once, but only after fullScreenReady
     * is set.
     */
    public void setRecogMode(int mode) {
        recogMode = mode;
        refreshFullScreen();
    }

    public void onDestroy() {
        // With the listener cleared, events that arrive later, such as a save result, reach no
        // callback. Unregistering ends EventBus delivery.
        listener = null;
        EventBus.getDefault().unregister(this);
    }

    public void setServiceController(AliASRService.LocalBinder serviceController) {
        this.serviceController = serviceController;
    }
}

/*
 * Loading dialog that cannot be closed by an outside touch. It shows an endlessly spinning icon, a
 * percentage and an intro line, all updated by the caller as work advances. introduce is
 * remembered, so updateProgress can restore it after showMergingProgress has replaced the intro
 * text. Back is handled in two layers. setBackCancelable sets the Dialog's cancelability and also
 * the flag that decides whether the HideListener hears a Back release.
 */
package com.lb.recordIdentify.dialog.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

/**
 * 带进度的加载弹窗
 */
public class FfmpegLoadingDialog extends AppDialog implements DialogInterface.OnKeyListener {

    public final TextView introView;
    public final TextView progressView;
    public final ImageView imageView;
    public String introduce;
    public HideListener listener;
    /**
     * Starts true, matching Dialog's default. Change it only through setBackCancelable so it stays
     * in step with setCancelable.
     */
    public boolean cancelable = true;

    public FfmpegLoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_ffmpeg_loading);
        setCanceledOnTouchOutside(false);
        introView = findViewById(R.id.tv_introduce);
        progressView = findViewById(R.id.tv_current_progress);
        imageView = findViewById(R.id.iv_progress);
        //旋转动画
        RotateAnimation rotate2 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //动画持续时间
        rotate2.setDuration(3000);
        //重复次数
        rotate2.setRepeatCount(Animation.INFINITE);
        //重复模式
        rotate2.setRepeatMode(Animation.RESTART);
        //匀速播放没停顿，LinearInterpolator是一个加速率为0即匀速的插值器
        LinearInterpolator lin = new LinearInterpolator();
        rotate2.setInterpolator(lin);
        // The rotation pivots on the view's centre and makes one full turn every 3000 ms,
        // restarting forever. startAnimation starts it at once.
        imageView.setAnimation(rotate2);
        imageView.startAnimation(imageView.getAnimation());

        // Without this listener, Back would never reach the HideListener.
        setOnKeyListener(this);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        // Null or empty text is still stored, but the intro line on screen is left unchanged.
        if (!TextUtils.isEmpty(this.introduce)) {
            this.introView.setText(this.introduce);
        }
    }

    //合成用进度
    public void showMergingProgress(int progress) {
        // Overwrites the intro line without touching introduce, so a later updateProgress brings
        // the stored intro back. The progress value is shown as given, with no cap.
        introView.setText("合成中请耐心等待...");
        progressView.setText(progress + "%");
    }

    /**
     * 更新进度
     *
     * @param progress 进度
     */
    public void updateProgress(int progress) {
        // Values above 100 are capped, so 130 shows "100%". Negative values are shown unchanged.
        if (progress > 100) {
            progress = 100;
        }
        progressView.setText(progress + "%");
        if (!TextUtils.isEmpty(introduce)) {
            introView.setText(introduce);
        }
    }

    public void setListener(HideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Key events arrive for both press and release; hide() is reached only on release.
                // Returning false leaves Back to Dialog, which cancels only if it is cancelable.
                if (event.getAction() == KeyEvent.ACTION_UP && cancelable && listener != null) {
                    listener.hide();
                }
                break;
        }
        // Returns false, so the Dialog's own Back handling still runs after the listener.
        return false;
    }

    public void setBackCancelable(boolean cancelable) {
        // setCancelable decides whether Back closes the dialog, and the field decides whether
        // listener.hide is called. Setting both together keeps them consistent.
        this.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public interface HideListener {
        void hide();
    }
}

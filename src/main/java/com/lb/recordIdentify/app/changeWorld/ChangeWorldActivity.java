/*
 * Lets the user correct a recognized text while replaying its audio. The text and an audio file
 * name arrive as extras, the text fills an editable field, and a RecordPresenter's player plays
 * the file from the audio directory. The seek bar drives both the playback position and a time
 * label that follows its thumb, and a list dialog offers DataSource.audioSpeeds(). Confirming
 * hands the edited text back to the caller as a result, and destroying the screen releases the
 * player.
 */
package com.lb.recordIdentify.app.changeWorld;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.audio.AudioFileUtils;
import app.audio.MediaPlayerHelper;
import app.config.DataSource;
import app.databinding.ActivityChangeWorldBinding;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.changeworld.ChangeWorldLayoutListener;
import app.changeworld.FocusInputRunnable;
import app.changeworld.WorldSelectListener;
import app.changeworld.record.RecordActionListener;
import app.changeworld.record.RecordHost;
import app.changeworld.record.RecordPresenter;
import app.changeworld.record.RecordViewModel;
import app.pay.callback2.AppUtils;
import app.util.TimeUtils;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;
import com.lb.recordIdentify.web.R;

public class ChangeWorldActivity extends BaseActivity implements RecordActionListener, SeekBar.OnSeekBarChangeListener, RecordHost, ToolbarListener {


    public ActivityChangeWorldBinding binding;
    public String recogTx;
    public String audioFilePath;
    public RecordPresenter presenter;
    public NormalListViewSelectDialog selectDialog;
    /**
     * Left margin given to the time label when progress is 0; it starts at -1, and this class only
     * reads it.
     */
    public int startMargin=-1;

    @Override
    public void handleIntentExtras(Bundle extras) {
        onOptionalHook(true);
        setStatusBarEnabled(true);
        recogTx = extras.getString("regin_Tx");
        audioFilePath = extras.getString("audioFilePath");
        // Both extras must be non-empty; otherwise a toast is shown and the activity finishes
        // instead of opening with no text or audio.
        if (TextUtils.isEmpty(recogTx)||TextUtils.isEmpty(audioFilePath)) {
            AppUtils.showReplacingToast("改字发生错误，请重试");
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_world;
    }

    @Override
    public void initView() {
        // Narrows the base class's generic binding to this layout's type so its views and
        // variables can be reached directly.
        binding = (ActivityChangeWorldBinding) super.binding;
        binding.setListener(this);
        ActivityChangeWorldBinding finalBinding = binding;
        RecordViewModel model = new RecordViewModel();
        model.position.set(0L);
        model.playIcon.set(R.drawable.start_record_cp);
        model.progress.set(0);
        model.recogTx.set(recogTx);
        finalBinding.setViewModel(model);
        binding.tvTime.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ChangeWorldLayoutListener(this));
        // The presenter is built from the same binding; its player is null-checked here and
        // everywhere else it is used.
        presenter = new RecordPresenter(this, binding);
        MediaPlayerHelper player = presenter.player;
        if (player != null) {
            // audioFilePath is relative: with audio directory D and extra "a.mp3" the source is
            // D/a.mp3.
            player.setDataSource(AudioFileUtils.getAudioDir() + "/" + audioFilePath);
        }
        //初始化toolbar
        binding.setToolbarListener(this);
        ActivityChangeWorldBinding toolbarBinding = binding;
        ToolbarViewModel viewModel = new ToolbarViewModel();
        viewModel.title.set("改字");
        viewModel.showSaveButton.set(false);
        viewModel.showLoading.set(false);
        viewModel.saveColorRes.set(R.color.color_DCDDE3);
        toolbarBinding.setToolbarViewModel(viewModel);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Runs FocusInputRunnable on the edit text 100 ms after this call rather than during
        // initView.
        binding.editText.postDelayed(new FocusInputRunnable(this), 100);
        //设置拖动监听
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.viewModel.speedText.set("倍速");

    }

    @Override
    public void outAct(View view) {
        exitOnBack();
    }
    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void beisuAction(View view) {
        // The dialog and its item list are built on the first tap only and reused on later taps.
        if (selectDialog == null) {
            selectDialog = new NormalListViewSelectDialog(this);
            selectDialog.setItems(DataSource.audioSpeeds(), new WorldSelectListener(this));
        }
        selectDialog.show();
    }


    @Override
    public void confirmChangeTx(View view) {
        // When checkNetwork returns false, the edit is not returned and the screen stays open.
        if (!NetMonitorBroadcast.checkNetwork(this)) {
            return;
        }
        String newWorld = binding.editText.getText().toString();
        Intent data = new Intent();
        data.putExtra("regin_Tx", newWorld);
        // Result code 201 carries the edited text under the same regin_Tx key the text arrived
        // with, so the caller reads it back with that key.
        setResult(201, data);
        exitOnBack();
    }




    @Override
    public void mediaAction(View view) {
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // Toggle: status 2 makes a tap pause, and any other status starts playback.
                if (player.status == 2) {
                    player.pause();
                } else {
                    player.startAudio();
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // The null checks cover a presenter or player that was never created.
                player.release();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int max = binding.seekBar.getMax();
        // Both labels are refreshed before the width check, so the text stays current even before
        // the seek bar has been laid out.
        binding.tvTime.setText(TimeUtils.formatDuration(progress)+"/"+TimeUtils.formatDuration(max));
        binding.tvMove.setText(TimeUtils.formatDuration(progress)+"/"+TimeUtils.formatDuration(max));
        // With width 0 the bar is not laid out yet and the thumb bounds carry no position, so only
        // the label text changes.
        if (binding.seekBar.getWidth() == 0) return;
        // At progress 0 the label goes back to startMargin instead of tracking the thumb.
        if (progress == 0) {
            RelativeLayout.LayoutParams textViewLayout = (RelativeLayout.LayoutParams) binding.tvTime.getLayoutParams();
            textViewLayout.leftMargin = startMargin;
            binding.tvTime.setLayoutParams(textViewLayout);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvTime.getLayoutParams();
            // The label position is the bar's left edge plus the thumb's left bound, both in
            // pixels.
            int progressVal = (int) (binding.seekBar.getLeft() + binding.seekBar.getThumb().getBounds().left);
            //获取文字内容的总宽度
            int textWidth = binding.tvTime.getWidth();
            int paddingEnd =-1;
            // getPaddingEnd needs API 17; below it, paddingEnd stays -1, which widens width by 2
            // pixels and leaves leftMargin unchanged in the non-clamped branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                paddingEnd = binding.seekBar.getPaddingEnd();
            }
            int width = binding.seekBar.getWidth() - paddingEnd * 2;
            // Clamps the label so it does not run past the bar: with bar width 600, paddingEnd 20,
            // label width 100 and thumb at 480, width is 560; 480+100 ≥ 560, so leftMargin becomes
            // 560-100+40 = 500, which puts the label's right edge at 600.
            if (progressVal + textWidth>=width) {
                lp.leftMargin = width-textWidth+2*paddingEnd;
                binding.tvTime.setLayoutParams(lp);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    lp.leftMargin = progressVal;
                }
                binding.tvTime.setLayoutParams(lp);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // tvMove is visible only while the thumb is being dragged.
        binding.tvMove.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        binding.tvMove.setVisibility(View.INVISIBLE);
        int progress = seekBar.getProgress();
        if (presenter != null) {
            MediaPlayerHelper player = presenter.player;
            if (player != null) {
                // The player moves only when dragging ends, not on each progress change; progress
                // is multiplied by 1000, so progress 12 seeks to 12000.
                player.seekTo(progress*1000);
            }
        }
    }





}

/*
 * Shows the more-functions screen and turns each tool tap into a navigation. Every tool handler
 * follows the same path: it returns early when NetMonitorBroadcast.y returns false. It then either
 * starts the tool's activity and reports a click event, or, when AppUtils.checkPermissions fails,
 * asks for permissions with an action object built from this activity. The video-to-audio tool
 * opens the system content picker instead, and the picked file comes back through
 * onActivityResult, which resolves it to a path and opens the matching screen. onResume reads
 * viewBinding, so initView must have run before it.
 */
package com.lb.recordIdentify.app.moreFunctions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.databinding.MoreFunctionsBinding;
import app.pay.callback2.AppUtils;
import app.ui.morefunctions.OpenAsrAction;
import app.ui.morefunctions.OpenAudioCutAction;
import app.ui.morefunctions.OpenAudioJoinAction;
import app.ui.morefunctions.OpenAudioSplitAction;
import app.ui.morefunctions.OpenFormatConversionAction;
import app.ui.morefunctions.OpenImportAudioAction;
import app.ui.morefunctions.OpenSoundRecorderAction;
import app.ui.morefunctions.OpenTxToSpeechAction;
import app.ui.morefunctions.OpenVideoPickerAction;
import app.ui.morefunctions.OpenVoiceTranslatorAction;
import app.ui.toolsmenu.ToolsMenuClickListener;
import app.analytics.EventTracker;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.audio.cut.AudioCutListKindFileActivity;
import com.lb.recordIdentify.app.audio.join.AudioJoinActivity;
import com.lb.recordIdentify.app.audio.split.AudioSplitListKindFileActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.cutAndPlay.AudioCutActivity;
import com.lb.recordIdentify.app.format.FormatConversionKindFileActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.app.txToSpeech.TxToSpeechActivity;
import com.lb.recordIdentify.app.video.VideoAudioActivity;
import com.lb.recordIdentify.app.voiceTranslator.VoiceTranslatorActivity;
import com.lb.recordIdentify.common.NetMonitorBroadcast;
import com.lb.recordIdentify.web.R;

public class MoreFunctionsActivity extends BaseActivity implements ToolsMenuClickListener, ToolbarListener {

    /**
     * Typed view of the inherited binding, set in initView; it stays null until then.
     */
    public MoreFunctionsBinding viewBinding;

    @Override
    public void handleIntentExtras(Bundle extras) {
        // The extras are ignored; this only switches on the base activity's optional hook and
        // status-bar handling.
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    /**
     * Static entry point for callers holding an activity reference. The request code passed here
     * decides what onActivityResult does, and only 301 and 302 lead to a screen.
     */
    public static void launchPicker(MoreFunctionsActivity activity, int requestCode, String type){
        activity.openContentPicker(requestCode, type);
    }

    @Override
    public void initView() {
        // The cast assumes the base class has already inflated getLayoutId's layout into binding;
        // any other binding type throws ClassCastException here.
        this.viewBinding = (MoreFunctionsBinding) this.binding;
        this.viewBinding.setToolsMenuListener((ToolsMenuClickListener) this);
        this.viewBinding.setToolbarListener((ToolbarListener) this);
        MoreFunctionsBinding viewBinding = this.viewBinding;

        // A fresh toolbar model shows only the "更多功能" title, with the save button and loading
        // indicator hidden.
        ToolbarViewModel toolbar = new ToolbarViewModel();
        toolbar.title2.set("更多功能");
        toolbar.showSaveButton.set(false);
        toolbar.showLoading.set(false);
        toolbar.saveColorRes.set(R.color.color_DCDDE3);
        viewBinding.setToolbarViewModel(toolbar);

        // The placeholder view takes the real status bar height, so the toolbar below it is pushed
        // down by exactly that amount.
        ViewGroup.LayoutParams params = this.viewBinding.toolbarLayout.statusBarView.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        this.viewBinding.toolbarLayout.statusBarView.setLayoutParams(params);

        // The same animation object is attached and then started, so the float image plays its
        // zoom-in once the views are set up.
        ScaleAnimation scaleAnimation = AppUtils.createZoomInAnimation();
        this.viewBinding.floatImage.setAnimation(scaleAnimation);
        this.viewBinding.floatImage.startAnimation(this.viewBinding.floatImage.getAnimation());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_functions;
    }

    @Override
    public void realTimeTranfer(View view) {
        // Gate shared by every tool handler: a false result ends the tap with no event and no
        // permission prompt.
        if(!NetMonitorBroadcast.y(this))
            return;
        // The granted path opens ASRActivity and only then records the "yysszwz" click; the denied
        // path records nothing.
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, ASRActivity.class));
            EventTracker.getInstance().reportMoreClick("yysszwz");
        } else {
            AppUtils.requestPermissions(this, new OpenAsrAction(this));
        }
    }

    @Override
    public void videoToAudio(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            // This tool opens a picker rather than a screen. 301 is the code that onActivityResult
            // maps to VideoAudioActivity, and this tool's event is reported only after a file
            // comes back.
            openContentPicker(301, "video/*");
        } else {
            AppUtils.requestPermissions(this, new OpenVideoPickerAction(this));
        }
    }

    @Override
    public void soundRecorder(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, SoundRecorderV2Activity.class));
            EventTracker.getInstance().reportMoreClick("lyj");
        } else {
            AppUtils.requestPermissions(this, new OpenSoundRecorderAction(this));
        }
    }

    @Override
    public void importExtAudio(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, SelectAudioKindFileActivity.class));
            EventTracker.getInstance().reportMoreClick("wbypdr");
        } else {
            AppUtils.requestPermissions(this, new OpenImportAudioAction(this));
        }
    }

    @Override
    public void audioCut(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, AudioCutListKindFileActivity.class));
            EventTracker.getInstance().reportMoreClick("ypcj");
        } else {
            AppUtils.requestPermissions(this, new OpenAudioCutAction(this));
        }
    }

    @Override
    public void audioMerge(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, AudioJoinActivity.class));
            EventTracker.getInstance().reportMoreClick("yphb");
        } else {
            AppUtils.requestPermissions(this, new OpenAudioJoinAction(this));
        }
    }

    @Override
    public void audioSplit(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, AudioSplitListKindFileActivity.class));
            EventTracker.getInstance().reportMoreClick("ypfg");
        } else {
            AppUtils.requestPermissions(this, new OpenAudioSplitAction(this));
        }
    }

    @Override
    public void formatConversion(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, FormatConversionKindFileActivity.class));
            EventTracker.getInstance().reportMoreClick("gszh");
        } else {
            AppUtils.requestPermissions(this, new OpenFormatConversionAction(this));
        }
    }

    @Override
    public void voiceTranslation(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, VoiceTranslatorActivity.class));
            EventTracker.getInstance().reportMoreClick("yyff");
        } else {
            AppUtils.requestPermissions(this, new OpenVoiceTranslatorAction(this));
        }
    }

    @Override
    public void txToSpeech(View view) {
        if(!NetMonitorBroadcast.y(this))
            return;
        if (AppUtils.checkPermissions()) {
            startActivity(new Intent(this, TxToSpeechActivity.class));
            EventTracker.getInstance().reportMoreClick("wzzyy");
        } else {
            AppUtils.requestPermissions(this, new OpenTxToSpeechAction(this));
        }
    }

    public final void openContentPicker(int requestCode, String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The do/while(false) block runs once, so each failed check can break straight to the end
        // instead of nesting ifs.
        do {
            // only picker request codes between 300 and 400 are handled here
            if (requestCode <= 300) {
                break;
            }

            if (requestCode >= 400) {
                break;
            }

            // resultCode is never checked. A null Intent ends handling quietly, with no message
            // and without closing the screen.
            if (data == null) {
                break;
            }

            Uri result = data.getData();
            // If the returned Intent has no Uri, or AppUtils cannot turn the Uri into a file path,
            // the failure message is shown and this screen closes.
            if (result == null) {
                AppUtils.showLoadingResult(false, "未检测到相关资源");
                finish();
                break;
            }

            String path = AppUtils.getPathFromUri(this, result);
            if (path == null) {
                AppUtils.showLoadingResult(false, "未检测到相关资源");
                finish();
                break;
            }

            // The opened screen receives the file location under the "path" key.
            Bundle bundle = new Bundle();
            bundle.putString("path", path);


            // For example, a video picked through videoToAudio arrives as 301 and opens
            // VideoAudioActivity with the "spzyy" event. A result with code 302 opens
            // AudioCutActivity without an event. Any other code from 303 to 399, e.g. 350,
            // resolves the path and then opens nothing.
            if(requestCode == 301){
                openActivityWithExtras(VideoAudioActivity.class, bundle);
                EventTracker.getInstance().reportMoreClick("spzyy");
            }else if(requestCode == 302){
                openActivityWithExtras(AudioCutActivity.class, bundle);
            }
        } while(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every return to the screen, so the VIP box follows the current membership
        // level each time.
        if (isVipLevel2())
            viewBinding.vipBox.setVisibility(View.GONE);
        else
            viewBinding.vipBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void outAct(View view) {
        // The toolbar's back action leaves through the base class's exitOnBack.
        exitOnBack();
    }

    @Override
    public void toVip(View view) {
        // Without user info, the user is sent to login with the "mainOrMe" source tag. Otherwise
        // the web page opens with from-point 0, this screen's name and its title, and only in that
        // branch is the "syt" click reported.
        if (IApplication.instance.getUserInfor() == null) {
            LoginActivity.start(this, "mainOrMe");
        } else {
            H5Activity.startWithFromPoint(this, 0,"MoreFunctionsActivity", "更多功能");
            EventTracker.getInstance().reportMoreClick("syt");
        }
    }

    @Override
    public void toOpenVip(View view) {
    }

    @Override
    public void hideVipFloatBox(View view) {

    }

    @Override
    public void toMoreFunctions(View view) {

    }
}

/*
 * A test screen. When its view is set up, it logs the absolute path of every entry in the audio
 * directory under the tag "test". testShare starts a share through ShareManager with
 * shareListener. onActivityResult hands matching results to Tencent with that same listener, so
 * the listener built with this activity receives the share outcome.
 */
package com.lb.recordIdentify.app.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.audio.AudioFileUtils;
import app.share.ShareManager;
import app.testcallback.TestRequestListener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.web.R;

import java.io.File;

public class TestActivity extends BaseActivity {

    public String TAG = "test";
    //分享监听器
    public IUiListener shareListener = new TestRequestListener(this);
    @Override
    public void handleIntentExtras(Bundle extras) {
        // The extras themselves are ignored. This hook only turns on two BaseActivity settings.
        onOptionalHook(true);
        setStatusBarEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only the top level of the audio directory is read. Subdirectories are logged by path but
        // not entered.
        File file = new File(AudioFileUtils.getAudioDir());
        File[] files = file.listFiles();
        // listFiles() returns null when the directory is missing or unreadable
        if (files != null) {
            for (File f:files){
                String absolutePath = f.getAbsolutePath();
                Log.d(TAG,absolutePath);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10103 are passed to Tencent.onActivityResultData with shareListener. Results with
        // any other code go no further than super.
        if(requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Uses the same shareListener instance that onActivityResult passes to Tencent, so the result
     * of this share reaches it.
     */
    public void testShare(View v){
        //分享操作
        ShareManager.getInstance().shareWithImageUrl(this, shareListener);
    }

}

/*
 * Shows copywriting material categories in tabs and passes the chosen text back to its caller.
 * initView creates an empty materialTypes list, hands it to MaterialPagerAdapter, shows a loading
 * indicator and requests ApiUrl.wenan_type with a MaterialTypeCallback. The static getAdapter and
 * getHandler expose the adapter and MaterialHandler to other classes. Any message MaterialHandler
 * receives attaches the adapter on first use and refreshes the tabs. openDetail starts
 * TxMaterialDetailActivity with request code 10002. Its returned content and contentType are
 * passed back to this activity's caller with result code 1000.
 */
package com.lb.recordIdentify.app.txToSpeech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import app.audio.cut.callbacks.CutListState;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;
import app.databinding.TabsBaseBinding;
import app.network.HttpRequestManager;
import app.pay.callback2.AppUtils;
import app.dalnonex.MaterialPagerAdapter;
import app.dalnonex.MaterialTypeCallback;
import app.dalnonex.model.MaterialType;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.web.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TxMaterialActivity extends BaseActivity implements ToolbarListener, View.OnClickListener {


    public TabsBaseBinding binding;
    public MaterialPagerAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction.
     */
    public List<MaterialType> materialTypes;
    public MaterialHandler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_material;
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The handler is created before the request is sent, so it exists by the time other code
        // fetches it through getHandler.
        this.mHandler = new MaterialHandler(this);
        binding = (TabsBaseBinding) super.binding;
        binding.setCallbackData(new CutListState());
        binding.setTabData(this);
        ToolbarViewModel state = new ToolbarViewModel();
        state.title.set("文案素材");
        binding.setPageData(state);
        ViewGroup.LayoutParams Lp = binding.bar.statusBarView.getLayoutParams();
        Lp.height = AppUtils.getStatusBarHeight();
        binding.bar.statusBarView.setLayoutParams(Lp);
        materialTypes = new ArrayList<>();
        adapter = new MaterialPagerAdapter(getSupportFragmentManager(), materialTypes);
        showLoading("加载中...");
        // The request is sent with this activity's TAG.
        HttpRequestManager.getInstance().send(ApiUrl.wenan_type,null, new MaterialTypeCallback(this), TAG);
    }
    /**
     * 更新Adapter
     */
    public void refreshAdapter(){
        // The adapter is attached and the TabLayout bound only on the first refresh. Later calls
        // only notify, so repeated messages do not rebind the tabs.
        if(binding.viewpager.getAdapter() == null){
            binding.viewpager.setAdapter(adapter);
            binding.tablayout.setupWithViewPager(binding.viewpager);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A static nested class holds only a WeakReference, so queued messages do not keep the
     * activity alive. Every message triggers the same refresh, whatever its contents. Handler()
     * binds to the looper of the thread that creates it.
     */
    public static class MaterialHandler extends Handler {

        public WeakReference<TxMaterialActivity> activityRef;

        public MaterialHandler(TxMaterialActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TxMaterialActivity activity = this.activityRef.get();
            // If the activity has already been collected, the message is dropped.
            if(activity!=null){
                activity.refreshAdapter();
            }
        }
    }
    public static MaterialPagerAdapter getAdapter(TxMaterialActivity activity){
        return activity.adapter;
    }

    public static MaterialHandler getHandler(TxMaterialActivity activity){
        return activity.mHandler;
    }

    /**
     * 打开二级页面
     * @param content
     * @param contentType
     */
    public void openDetail(String content,String contentType){
        Intent intent = new Intent(this, TxMaterialDetailActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("contentType",contentType);
        // Request code 10002 is the only code onActivityResult acts on.
        startActivityForResult(intent,10002);
    }

    public void returnResult(String content,String contentType){
        Intent intent = new Intent();
        intent.putExtra("content",content);
        intent.putExtra("contentType",contentType);
        // Result code 1000 carries the text back. exitActivity then closes this screen as well.
        setResult(1000,intent);
        exitActivity();
    }
    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        switch (i){
            // Only 10002 is handled. A null intent leaves this screen open and returns nothing.
            case 10002:
                /**
                 * 返回从二级界面传过来的value
                 * **/
                if(intent!=null){
                    String content = intent.getStringExtra("content");
                    String contentType = intent.getStringExtra("contentType");
                    returnResult(content,contentType);
                }
                break;
        }
    }
}

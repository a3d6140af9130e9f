/*
 * Lazily creates one shared manager that owns a Tencent client and builds share requests. A QQ
 * share carries a single local image path, and a Qzone share carries the same image inside a list.
 * Both use a fixed title, summary and target link. Callers pass the activity and the listener that
 * receives the SDK result.
 */
package app.share;

import android.app.Activity;
import android.os.Bundle;

import app.pay.callback2.AppUtils;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.umzid.R;

import java.util.ArrayList;

public class ShareManager {

    /**
     * Volatile, so an instance built inside the synchronized block is visible to threads that read
     * the field without taking the lock.
     */
    public static volatile ShareManager helper = null;

    public static ShareManager getInstance(){
        if (helper == null) {
            synchronized (ShareManager.class) {
                if (helper == null) {
                    helper = new ShareManager();
                }
            }
        }
        return helper;
    }

    /**
     * Built once, when the singleton is constructed, reading IApplication.appContext at that
     * moment.
     */
    public final Tencent shareClient = Tencent.createInstance("YOUR_QQ_APP_ID", IApplication.appContext);

    public void shareWithImageUrl(Activity activity, IUiListener listener){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "录音文字提取APP 点击下载");
        params.putString("summary",  "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。");
        params.putString("targetUrl",  "https://share.example/v2/share2.html");
        // Only the path is passed; this method does not create the image file.
        params.putString("imageLocalUrl", AppUtils.getImageDirectory() +  "/share_zs.png");
        params.putString("appName", UiHandler.getString(R.string.app_name));
        shareClient.shareToQQ(activity, params, listener);
    }

    public void shareWithImageList(Activity activity, IUiListener listener){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "录音文字提取APP 点击下载");
        params.putString("summary",  "语音实时转文字，多种国家语音翻译；大文件导入，识别率高达99%。");
        params.putString("targetUrl",  "https://share.example/v2/share2.html");
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(AppUtils.getImageDirectory() +  "/share_zs.png");
        // Qzone takes the image under the same key but as a string list, unlike the single string
        // used for QQ; no app name is sent here.
        params.putStringArrayList("imageLocalUrl",  imageList);
        shareClient.shareToQzone(activity, params, listener);
    }
}

package com.lb.recordIdentify.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.dialog.AppDialog;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class AppVersionDialog extends AppDialog implements View.OnClickListener {

    public AppVersionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_app_version);
        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                // Order is priority: the loop further down takes the first listed store that is
                // installed.
                List<String> marketPackages = new ArrayList<>();
                marketPackages.add("com.tencent.android.qqdownloader");
                marketPackages.add("com.qihoo.appstore");
                marketPackages.add("com.baidu.appsearch");
                marketPackages.add("com.xiaomi.market");
                marketPackages.add("com.wandoujia.phoenix2");
                marketPackages.add("com.huawei.appmarket");
                marketPackages.add("com.bbk.appstore");
                marketPackages.add("com.oppo.market");
                marketPackages.add("com.taobao.appcenter");
                // Activities are started from the application context, so each intent adds
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
                // outside an activity.
                Context context = IApplication.instance;
                PackageManager packageManager = context.getPackageManager();
                List<PackageInfo> appInfo = packageManager.getInstalledPackages(0);
                List<String> appInfoStr = new ArrayList<String>();
                // A null package list leaves appInfoStr empty, which leads to the browser
                // fallback.
                if(appInfo != null ){
                    for(int i = 0; i < appInfo.size(); i++){
                        String pn = appInfo.get(i).packageName;
                        appInfoStr.add(pn);
                    }
                }
                String marketPkg = null;
                for (String pkg : marketPackages) {
                    if (appInfoStr.contains(pkg)) {
                        marketPkg = pkg;
                        break;
                    }
                }
                if (marketPkg == null) {
                    Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.lb.recordIdentify");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // A failure to start the store intent, such as no activity resolving it, is
                    // caught and printed, and the dialog still dismisses.
                    try{
                        if (!TextUtils.isEmpty("com.lb.recordIdentify")) {
                            Uri uri = Uri.parse("market://details?id=" + "com.lb.recordIdentify");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if(!TextUtils.isEmpty(marketPkg)){
                                intent.setPackage(marketPkg);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}

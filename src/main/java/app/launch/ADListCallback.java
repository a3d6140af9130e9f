/*
 * Handles the ad list response during launch. On a 200 result it walks every ad entry and matches
 * the splash and home banner ids, raising SplashActivity.splashFlag or HomeFragment.needsAdLoad.
 * In every case, including a network error, it then calls initUserData so startup goes on.
 */
package app.launch;

import app.ad.dialog.state.HomeFragment;
import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.api.AppConfig;
import com.lb.recordIdentify.app.ad.ADEntity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.launch.SplashActivity;
import com.lb.recordIdentify.bean.response.ADListResponse;

import java.util.List;

import org.json.JSONObject;

public class ADListCallback extends JsonResponseCallback {
    public final LaunchActivity activity;
    public ADListCallback(LaunchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onMyError(VolleyError error) {
        activity.initUserData();    //获取完广告数据再进行初始化
    }

    @Override
    public void onMySuccess(JSONObject response) {
        ADListResponse response1 = (ADListResponse) AppUtils.fromJson(response.toString(), ADListResponse.class);
        if(response1.getCode()==200){     //如果是正确返回的结果
            // Both ids are compared with the entry id as a string, so a single entry is checked
            // against the splash id and the banner id.
            for(ADEntity entity:(List<ADEntity>) response1.getData()){   //按广告id匹配开屏与条幅广告
                if(SplashActivity.adCodeId.equals(String.valueOf(entity.getId()))){
                    // After the first launch the splash depends on status alone. On the first
                    // launch it also needs open_first_time to be non-zero, and the stored flag is
                    // set afterwards. Example: on the first launch, status 1 with open_first_time
                    // 0 gives no splash, yet the next launch with the same data shows it.
                    if(AppConfig.getOpenFirstAD()) {
                        if (entity.getStatus().equals("1")) {   //如果已经开启才设置一开始就加载开屏
                            SplashActivity.splashFlag = true;
                        }
                    }
                    else{
                        if(entity.getOpen_first_time()!=0){     //从服务器端获取是否需要加载广告
                            if(entity.getStatus().equals("1")){
                                SplashActivity.splashFlag=true;
                            }
                        }
                        AppConfig.setOpenFirstAD(true);
                    }
                }

                if (HomeFragment.bannerAdCodeId.equals(String.valueOf(entity.getId()))) {  //首页条幅广告
                    // The banner follows the same first-time rule, using its own stored flag.
                    if(AppConfig.getOpenFirstBannerAD()) {    //如果不是第一次开启条幅
                        if (entity.getStatus().equals("1")) {    //为1表示必须加载条幅
                            HomeFragment.needsAdLoad = true;
                        }
                    }
                    else{
                        if(entity.getOpen_first_time()!=0){     //从服务器端获取是否需要加载广告
                            if(entity.getStatus().equals("1")){
                                HomeFragment.needsAdLoad=true;
                            }
                        }
                        AppConfig.setOpenFirstBannerAD(true);

                    }
                }
            }
        }
        // This also runs after a non-200 code, in which case no flag was changed.
        activity.initUserData();
    }
}

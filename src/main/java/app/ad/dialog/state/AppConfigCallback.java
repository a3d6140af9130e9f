/*
 * Receives the app-config request result for the home fragment, hides the host's loading indicator
 * on both paths, and on a response code of 200 passes the parsed data list to the presenter to
 * build banners.
 */
package app.ad.dialog.state;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.bean.response.AppConfigListResponse;

import java.util.List;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import org.json.JSONObject;

public class AppConfigCallback extends JsonResponseCallback {

    public final HomeFragment homeFragment;

    public AppConfigCallback(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onMyError(VolleyError error) {
        AppUtils.logError("检测失败" + error);
        ((MainActivity) homeFragment.getActivity()).dismissLoading();
    }

    @Override
    public void onMySuccess(JSONObject json) {
        ((MainActivity) homeFragment.getActivity()).dismissLoading();
        AppConfigListResponse response = AppUtils.fromJson(json.toString(), AppConfigListResponse.class);
        // Any code other than 200 is dropped silently; the loading indicator has already been
        // dismissed above, and the fragment must still be attached to a MainActivity for that
        // cast.
        if (response.getCode() == 200) {
            List list = response.getData();
            homeFragment.presenter.parseBanners(list);
        }
    }
}

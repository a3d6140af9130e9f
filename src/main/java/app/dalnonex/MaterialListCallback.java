/*
 * Response handler for one MaterialFragment's material list request. On a success with code 200 it
 * replaces the contents of the adapter's shared list with the returned items; otherwise it shows
 * an error toast. Either way, onMySuccess then sends message 1 to the fragment's RefreshHandler,
 * which redraws the list, while an error response is only logged.
 */
package app.dalnonex;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import app.dalnonex.model.MaterialItem;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.bean.response.MaterialListResponse;

import java.util.List;

import org.json.JSONObject;

public class MaterialListCallback extends JsonResponseCallback {

    public final MaterialFragment fragment;

    public MaterialListCallback(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyError(VolleyError error) {
        AppUtils.logError("返回列表结果" + error);
    }

    @Override
    public void onMySuccess(JSONObject response) {
        MaterialListResponse response1 = (MaterialListResponse) AppUtils.fromJson(response.toString(), MaterialListResponse.class);
        if (response1 != null && response1.getCode() == 200) {
            List<MaterialItem> items = (List) response1.getData();
            MaterialAdapter adapter = MaterialFragment.getAdapter(this.fragment);
            // The list is cleared and refilled in place, not swapped, so the adapter keeps
            // pointing at the same object.
            adapter.getList().clear();
            adapter.getList().addAll(items);
        } else {
            AppUtils.showReplacingToast("返回数据异常");
        }
        MaterialFragment.getHandler(this.fragment).sendEmptyMessage(1);
    }
}

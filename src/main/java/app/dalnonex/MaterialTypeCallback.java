/*
 * Response handler for TxMaterialActivity's material category request. It dismisses the loading
 * view first in both outcomes. On a code-200 success it turns each entry of the returned map into
 * a MaterialType, replaces the pager adapter's types with these, and adds one MaterialFragment per
 * type, built with that type's id. A success response always ends with message 1 to the activity's
 * handler, while an error is only logged.
 */
package app.dalnonex;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;
import app.dalnonex.model.MaterialType;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.txToSpeech.TxMaterialActivity;
import com.lb.recordIdentify.bean.response.MaterialTypeListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MaterialTypeCallback extends JsonResponseCallback {
    public final TxMaterialActivity activity;

    public MaterialTypeCallback(TxMaterialActivity txMaterialActivity) {
        this.activity = txMaterialActivity;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.logError("返回结果" + error);
    }

    @Override
    public void onMySuccess(JSONObject response) {
        activity.dismissLoading();
        MaterialTypeListResponse response1 = (MaterialTypeListResponse) AppUtils.fromJson(response.toString(), MaterialTypeListResponse.class);
        if (response1 != null && response1.getCode() == 200) {
            Map<String, String> typeMap = (Map) response1.getData();
            List<MaterialType> typeList = new ArrayList<>();
            // The tab order follows the iteration order of the returned map's keys.
            Iterator types = typeMap.keySet().iterator();
            while (types.hasNext()) {
                String key = (String) types.next();
                typeList.add(new MaterialType(key, typeMap.get(key)));
            }
            MaterialPagerAdapter adapter = TxMaterialActivity.getAdapter(this.activity);
            // The types list is replaced in place so the adapter keeps the same list object, and
            // the fragments are then added in the same order as the types.
            adapter.types.clear();
            adapter.types.addAll(typeList);
            Iterator typeListIterator = typeList.iterator();
            while (typeListIterator.hasNext()) {
                MaterialType materialType = (MaterialType) typeListIterator.next();
                adapter.fragments.add(new MaterialFragment(materialType.id));
            }
        } else {
            AppUtils.showReplacingToast("返回数据异常");
        }
        TxMaterialActivity.getHandler(this.activity).sendEmptyMessage(1);
    }
}

package core.record.app.module.tts.dialog;

import android.view.View;

import app.network.JsonResponseCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.lb.recordIdentify.app.txToSpeech.dialog.SpeechBgListDialog;
import com.lb.recordIdentify.db.entity.SpeechBgAudioEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Parses the music list reply {code, data: [{id, file_name, file_path}]} and hands the tracks to
 * the dialog. Any other reply, or a network error, shows a toast and stops the spinner.
 */
public class BgListCallback extends JsonResponseCallback {
    private final SpeechBgListDialog dialog;

    public BgListCallback(SpeechBgListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMySuccess(JSONObject response) {
        JSONArray data = response.optInt("code") == 200 ? response.optJSONArray("data") : null;
        if (data == null) {
            onFailed();
            return;
        }
        List<SpeechBgAudioEntity> list = AppUtils.fromJson(data.toString(), new TypeToken<List<SpeechBgAudioEntity>>() {
        }.getType());
        SpeechBgListDialog.deliverEntities(dialog, list);
    }

    @Override
    public void onMyError(VolleyError error) {
        AppUtils.logError("背景音乐列表" + error);
        onFailed();
    }

    private void onFailed() {
        AppUtils.showReplacingToast("返回数据异常");
        SpeechBgListDialog.getProgressBar(dialog).setVisibility(View.GONE);
    }
}

/*
 * Handles a successful reply to a Baidu translation request: it turns backslash-u escapes back
 * into characters, parses the JSON, and reports the first translation and any source-audio URL to
 * the manager's listener. After a success it sends the next queued chunk, or calls onPause once
 * the queue is empty; a non-zero error code is logged and reported through onStart.
 */
package app.translate2;

import android.text.TextUtils;

import app.callback.RecordCallback;
import app.pay.callback2.AppUtils;

import com.android.volley.Response;
import com.lb.recordIdentify.bean.baiduTransAsr.TransAsrResponse;

import java.util.List;

public class TranslateResponseListener implements Response.Listener {
    private final TranslateManager manager;

    public TranslateResponseListener(TranslateManager manager) {
        this.manager = manager;
    }

    @Override
    // 百度翻译回调
    public void onResponse(Object _response) {
        String mResponse = (String) _response;
        //处理unicode
        String[] split = mResponse.split("\\\\u");
        StringBuffer sb = new StringBuffer();
        sb.append(split[0]);
        try {
            for (int i = 1; i < split.length; i++) {
                String s = split[i];
                int i1 = Integer.parseInt(s.substring(0, 4), 16);
                sb.append((char) i1);
                if (s.length() > 4) {
                    sb.append(s.substring(4, s.length()));
                }
            }
            // Assigned only if every piece parsed; a non-hex prefix throws NumberFormatException,
            // which leaves the raw reply in mResponse.
            mResponse = sb.toString();
        } catch (NumberFormatException e) {}
        //打印返回数据
        AppUtils.log("translateForNet onResponse=" + mResponse);
        //取出返回数据判断结果是否正常
        TransAsrResponse transAsrResponse = AppUtils.fromJson(mResponse, TransAsrResponse.class);
        if (transAsrResponse.error_code == 0) {
            //翻译结果添加到view
            List<TransAsrResponse.TransResult> trans_result = transAsrResponse.trans_result;
            // With an empty or missing result list no text is reported, but the audio URL and
            // queue steps below still run.
            if (trans_result == null || trans_result.size() <= 0) {
            } else {
                TransAsrResponse.TransResult transResult = trans_result.get(0);
                String dst = transResult.dst;
                RecordCallback callback = manager.listener;
                if (callback != null) {
                    callback.onText(dst);
                }
            }
            if (!TextUtils.isEmpty(transAsrResponse.src_tts)) {
                //原文音频url
                RecordCallback callback = manager.listener;
                if (callback != null) {
                    // The source-audio URL is delivered through onError.
                    callback.onError(transAsrResponse.src_tts);
                }
            }
            //从待发送队列中取数据发送
            if (manager.pendingQueue.size() == 0) {
                //队列中的数据发送完毕
                RecordCallback callback = manager.listener;
                if (callback != null) {
                    callback.onPause();
                }
            } else {
                // More chunks remain, so the chain continues with the next Baidu request.
                manager.sendBaiduRequest();
            }
        } else {
            //翻译接口错误码
            AppUtils.log(new StringBuilder("").append(transAsrResponse.error_code).toString());
            RecordCallback callback = manager.listener;
            if (callback != null) {
                callback.onStart();
            }
        }
    }
}

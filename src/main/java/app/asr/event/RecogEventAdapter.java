/*
 * Receives raw events from the Baidu speech SDK and turns each event name into a call on the
 * RecogCallbacks held in the listener field. Where an event carries a result or a finish status,
 * its JSON params are parsed into a RecogResult first. Event names that match no branch are
 * ignored, and the listener must be non-null before the engine emits events.
 */
package app.asr.event;

import app.asr.result.RecogResult;
import app.pay.callback2.AppUtils;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RecogEventAdapter implements EventListener {

    public RecogCallbacks listener;

    public RecogEventAdapter(RecogCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logParams = "name:" + name + "; params:" + params;
        if (name.equals("asr.loaded")) {
            // 引擎已加载
            listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            // 引擎已卸载
            listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            // 引擎就绪，可以开始说话
            listener.onReady();
        } else if (name.equals("asr.begin")) {
            // 检测到用户说话
            listener.onSpeechDetected();
        } else if (name.equals("")) {
            listener.onSpeechStart();
        } else if (name.equals("asr.partial")) {// 识别结果回调
            RecogResult recogResult = RecogResult.parse(params);
            String[] results = recogResult.getResultsRecognition();
            // One asr.partial event carries partial, final or NLU results; the parsed result type
            // picks the callback, and any other type is dropped.
            if ("final_result".equals(recogResult.getResultType())) {

                listener.onFinalResult(results, recogResult);
            } else if ("partial_result".equals(recogResult.getResultType())) {
                listener.onPartialResult(results, recogResult);
            } else if ("nlu_result".equals(recogResult.getResultType())) {
                new String(data, offset, length);
                // NLU results trigger no callback; only the listener's status is set to 6, the
                // value MessageRecogListener uses after a final result or segment end.
                listener.status = 6;

            }
        } else if (name.equals("asr.finish")) {
            boolean isError;
            RecogResult recogResult = RecogResult.parse(params);
            // A finish event with error 0 ends one segment normally; any other code goes to
            // onError with its sub-code and description.
            isError=(recogResult.getError()!=0);
            if (isError) {
                int errorCode = recogResult.getError();
                int subErrorCode = recogResult.getSubError();
                AppUtils.logMessage("ERROR", "RecogEventAdapter", "asr error:" + params);
                //错误码不为0时按识别错误处理
                listener.onError(
                        errorCode,//总错误码
                        subErrorCode,//子错误码
                        recogResult.getDesc(),//错误描述
                        recogResult
                );
            } else {
                // 正常结束，相当于顺利识别

                listener.onSegmentEnd(recogResult);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            // 长语音
            listener.onLongSpeechEnd();
        } else if (name.equals("asr.exit")) {
            // 引擎空闲
            listener.onIdle();
        } else if (name.equals("asr.volume")) {
            // 识别过程中的音量回调
            int volume = -1, rms = -1;
            // Both values stay -1 if params is not valid JSON or lacks "volume-percent"; if only
            // "volume" is missing, the parsed percentage is still passed on.
            try {
                JSONObject json = new JSONObject(params);
                volume = json.getInt("volume-percent");
                rms = json.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onVolume(volume, rms);
        } else if (name.equals("asr.audio")) {
            // 识别过程中的数据回调
            if (data.length != length) {
                // A mismatch is only logged; the buffer is still forwarded with the given offset
                // and length.
                AppUtils.logMessage("ERROR", "RecogEventAdapter",
                        "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudioData(data, offset, length);
        }
    }

}

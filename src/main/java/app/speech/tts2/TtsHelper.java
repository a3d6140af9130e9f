/*
 * Drives text-to-speech through SpeechSynthesizer and runs init and release on its own
 * HandlerThread through TtsMessageHandler. initWithPermission checks the permissions and queues
 * init. initSynthesizer configures the synthesizer and posts a TtsEvent, and
 * SynthesizerFileListener posts its file events the same way. onEventbus receives all of them on
 * the main thread and forwards them to TtsCallback. The setters only store voice settings, which
 * are read at the next init. synthesize works only while a synthesizer instance is set.
 */
package app.speech.tts2;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.hjq.permissions.XXPermissions;
import com.lb.recordIdentify.IApplication;

import app.speech.tts.event.TtsEvent;
import app.speech.tts.file.SynthesizerFileListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 一个TTS合成引擎，对内维护一个初始化线程<br>
 * <br>
 * 最后记得调用{@link #release()}方法
 */
public class TtsHelper {

    private final static String TAG = "BaiduTTSHelper";
    /**
     * initWithPermission checks all of these together. getPermissions returns this same array, so
     * changes made through it change what is checked.
     */
    public String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };
    /**
     * 合成引擎接口
     */
    public SpeechSynthesizer synthesizer;
    /**
     * 合成模式
     */
    public TtsMode ttsMode = TtsMode.ONLINE;
    /**
     * 发音人
     */
    public int speaker = 0;
    /**
     * 音调，默认为5
     */
    public int pitch = 5;
    /**
     * 音量，默认为15
     */
    public int volume = 15;
    /**
     * 语速，默认为5
     */
    public int speed = 5;
    /**
     * 合成监听器
     */
    public SpeechSynthesizerListener synthesizerListener;
    /**
     * 初始化线程
     */
    public HandlerThread handlerThread;
    /**
     * 初始化线程的handler，接受线程的消息
     */
    public Handler handler;
    /**
     * 合成事件接收回调
     */
    public TtsCallback listener;

    /**
     * Registering here means onEventbus receives TtsEvents until release unregisters this object.
     * The handler is bound to the new thread's Looper, so every message sent through sendWhat runs
     * on that thread, not on the caller's.
     */
    public TtsHelper(TtsCallback listener) {
        this.listener = listener;
        EventBus.getDefault().register(this);
        //初始化指定线程
        handlerThread = new HandlerThread(TAG + "-thread");
        handlerThread.start();
        //TTS工作接收器
        handler = new TtsMessageHandler(this, handlerThread.getLooper());
    }

    /**
     * TTS初始化过程<br>
     * 这个方法属于耗时操作，一般在子线程里实现
     *
     * @return 是否初始化成功
     */
    public final boolean initSynthesizer() {

        // 日志代理的开关
        LoggerProxy.a = true;
        // The listener is created only when none is set and is kept across re-inits, so a listener
        // assigned beforehand is used instead.
        if (synthesizerListener == null) {
            //文件输出的合成回调
            synthesizerListener = new SynthesizerFileListener();
        }
        // 获取语音合成对象实例
        synthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        synthesizer.setContext(IApplication.instance);
        Log.d(TAG, "初始化开始 包名：" + IApplication.instance.getPackageName());
        // 设置语音合成状态监听器
        synthesizer.setSpeechSynthesizerListener(synthesizerListener);
        String appId = "YOUR_APP_ID";
        synthesizer.setAppId(appId);
        synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        //发声人
        int speaker = this.speaker;
        //音量
        int volume = this.volume;
        //语速
        int speed = this.speed;
        //音调
        int pitch = this.pitch;
        // Values are sent as strings; for example, volume 15 becomes "15". The fields are read at
        // this point, so setter calls made later take effect only at the next init.
        Map<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "" + speaker);
        //合成音量
        final String PARAM_VOLUME = SpeechSynthesizer.PARAM_VOLUME;
        params.put(PARAM_VOLUME, "" + volume);
        //合成语速
        final String PARAM_SPEED = SpeechSynthesizer.PARAM_SPEED;
        params.put(PARAM_SPEED, "" + speed);
        //合成音调
        final String PARAM_PITCH = SpeechSynthesizer.PARAM_PITCH;
        params.put(PARAM_PITCH, "" + pitch);
        // setParams calls into synthesizer, so it must run after getInstance has assigned it.
        this.setParams(params);
        // 初始化合成器
        int result = synthesizer.initTts(ttsMode);
        if (0 != result) {
            Log.d(TAG, "【error】initTts 初始化失败 + errorCode：" + result);
            // 25：初始化失败
            EventBus.getDefault().post(new TtsEvent(25, "【error】initTts 初始化失败 + errorCode：" + result));
            return false;
        }
        // 20：初始化成功
        EventBus.getDefault().post(new TtsEvent(20));
        return true;
    }

    /**
     * 释放合成引擎
     *
     * @see TtsHelper#initSynthesizer()
     */
    public void releaseSynthesizer() {
        // Queued on the init thread, so it runs after any init that is already queued.
        sendWhat(11);
    }

    /**
     * 初始化的前提是权限检查通过后
     */
    public void initWithPermission() {
        // If any listed permission is missing, only the listener is told and nothing is queued;
        // requesting the permissions is left to the caller.
        if (XXPermissions.isHasPermission(IApplication.instance, permissions)) {
            sendWhat(10);
        } else {
            if (listener != null) {
                listener.onPermissionsDenied(permissions);
            }
        }
    }

    /**
     * 设置合成参数
     *
     * @param params param
     */
    public void setParams(Map<String, String> params) {
        // A null map is ignored. Each entry is passed to the synthesizer separately, in the map's
        // iteration order.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                synthesizer.setParam(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * 获取需要监听的权限数组
     *
     * @return permissions
     */
    public String[] getPermissions() {
        return permissions;
    }

    public final void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 在初始化线程里需要在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TtsEvent event) {
        if (event == null) return;
        switch (event.type) {
            //初始化成功
            case 20: {
                log("初始化成功");
                if (listener != null) listener.onInitSuccess();
                break;
            }
            case 21: {
                log("文件创建失败");
                if (listener != null) listener.onError(1, "文件创建异常");
                break;
            }
            case 22: {
                log("文件创建成功");
                break;
            }
            case 23: {
                log("文件保存异常");
                if (listener != null) listener.onError(1, "文件保存异常");
                break;
            }
            case 24: {
                log("文件保存成功");
                if (listener != null) listener.onSaveSuccess(event.utteranceId);
                break;
            }
            //初始化失败
            case 25: {
                // For event 25, utteranceId holds the initTts error text that initSynthesizer
                // built.
                if (listener != null) listener.onError(1, event.utteranceId);
                break;
            }
            case 26: {
                if (listener != null) listener.onProgress(event.progress, event.utteranceId);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 发送一条空消息
     */
    public final void sendWhat(int what) {
        // Message.obtain takes a message from the pool instead of allocating one. The handler set
        // in the constructor must still exist.
        Message message = Message.obtain();
        message.what = what;
        message.obj = null;
        handler.sendMessage(message);
    }

    /**
     * 释放内存资源<br>
     * 资源释放操作是异步的
     */
    public void release() {
        // Unregistering first means events posted during the asynchronous release no longer reach
        // the callback.
        EventBus.getDefault().unregister(this);
        //先释放合成引擎
        releaseSynthesizer();
        // TtsMessageHandler has no case for 12, so this message falls through to its default case.
        sendWhat(12);

        // quitSafely lets messages already queued, including the 11 sent just above, run before
        // the thread stops. Below this API level, case 11 quits the Looper itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //表示会将消息队列在安全的点上进行退出。
            handlerThread.quitSafely();
        }
    }

    /**
     * 参照 {@link #synthesizer}
     *
     * @param pitch 音调
     */
    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    /**
     * 参照 {@link #synthesizer}
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * 添加一个合成请求
     *
     * @param synthesizeText 合成的文字
     * @param outPutFile     合成的序列号，用于命名输出文件
     * @return int
     */
    public int synthesize(String synthesizeText, String outPutFile) {
        // Throws while synthesizer is null, that is, before initSynthesizer assigns it or after
        // the release message clears it. Otherwise it returns the synthesizer's own result code.
        // outPutFile becomes the utteranceId, so SynthesizerFileListener writes
        // tts-<outPutFile>.pcm.
        if (synthesizer != null) {
            return synthesizer.synthesize(synthesizeText, outPutFile);
        } else {
            throw new RuntimeException("TTS 还未初始化");
        }
    }

    /**
     * 参照 {@link #synthesizer}
     *
     * @param speaker 发音人
     */
    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }


    /**
     * 参照 {@link #synthesizer}
     *
     * @param speed 语速
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }


    /**
     * 合成的回调<br>
     * 该接口调用只会在主线程里运行
     */
    public interface TtsCallback {

        /**
         * 合成初始化完成<br>
         * 在合成合成初始化成功后会回调该方法
         */
        void onInitSuccess();

        /**
         * 合成进度通知<br>
         * 在合成文字的时候会回调该方法<br>
         *
         * @param percent   合成进度
         * @param sentence  合成的序列号
         */
        void onProgress(int percent, String sentence);

        /**
         * 合成异常通知<br>
         * 初始化异常时：errorSpeaking为错误提示<br>
         * 文件创建、保存异常时：errorSpeaking为错误提示<br>
         *
         * @param code            error码
         * @param errorSpeaking   错误提示
         */
        void onError(int code, String errorSpeaking);

        /**
         * 文件保存成功通知<br>
         * 当合成的文字保存到文件完成时，会回调该方法
         *
         * @param out 合成的序列号
         */
        void onSaveSuccess(String out);

        /**
         * 权限获取失败
         *
         * @param permissions 失败的权限
         */
        void onPermissionsDenied(String[] permissions);
    }

}

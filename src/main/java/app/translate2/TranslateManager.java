/*
 * Singleton that translates text for one RecordCallback listener at a time. Text up to 1500
 * characters goes to the Ali endpoint in one request. Longer text is split into chunks on a
 * single-thread pool; the chunk list returns through a Handler into pendingQueue and is sent to
 * the Baidu endpoint request by request, with TranslateResponseListener sending the next one until
 * the queue is empty. The listener gets onStop before each request and onStart on failure.
 */
package app.translate2;

import android.os.Handler;
import android.os.Message;

import app.callback.RecordCallback;
import app.network.HttpRequestManager;
import app.thread.ExecutorRegistry;
import app.translate.TranslateCallback;
import app.translate.TranslateRequest;
import app.translate.TranslateSuccessListener;
import app.util.Md5Util;

import com.lb.recordIdentify.api.ApiUrl;

import com.android.volley.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TranslateManager {
    public static volatile TranslateManager instance;

    /**
     * Double-checked locking: the volatile field publishes the fully built instance to other
     * threads, and the lock makes sure only one is created.
     */
    public static TranslateManager getInstance() {
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Where both translation servers are reached: the system property
     * "recordIdentify.translate.server", by default ApiUrl.BASE (the server stand-in on this
     * machine), under the servers' own paths.
     */
    public static final String TRANSLATE_BASE = System.getProperty("recordIdentify.translate.server", ApiUrl.BASE);
    public static String ALI_TRANSLATE_URL = TRANSLATE_BASE + "api/translate/web/general";
    public static String BAIDU_TRANSLATE_URL = TRANSLATE_BASE + "api/trans/vip/translate";

    public String from;
    public String to;
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * first getInstance call must run on a thread with a Looper; chunk lists are delivered on that
     * thread.
     */
    public TranslateHandler handler = new TranslateHandler(new WeakReference<>(this));
    public String APP_ID = "";   //百度翻译开发者服务分配
    public String SECRET_KEY = "";
    public LinkedList<String> pendingQueue = new LinkedList<>(); //待发送的文本队列
    public RecordCallback listener;

    public void translate(String query, String from, String to,boolean ttsEnabled,RecordCallback listener) {
        // Clearing first drops chunks left from an earlier long text, so a late response to it
        // finds nothing more to send.
        pendingQueue.clear();
        this.listener = listener;
        this.from = from;
        this.to = to;
        this.ttsEnabled = ttsEnabled;
        // Example: 1200 characters go to Ali as one request; 2000 characters are split in the
        // background and sent to Baidu chunk by chunk.
        if (query.length() > 1500) {
            if (runnable != null) {
                ExecutorRegistry.getSinglePool().remove(runnable);
            }
            runnable = null;
            runnable = new SplitRunnable(query);
            ExecutorRegistry.getSinglePool().execute(runnable);
        } else {
            pendingQueue.add(query);
            sendAliRequest();
        }
    }

    public SplitRunnable runnable;
    public boolean ttsEnabled;

    /**
     * Builds the signed form fields for a Baidu request: the salt is the current time in
     * milliseconds, and sign is the MD5 of appid, query, salt and secret key joined in that order.
     */
    public final Map<String, String> buildParams(String query, String from, String to,boolean ttsEnabled) {
        Map<String, String> params = new HashMap<>();
        params.put("q", query);//翻译的字符
        params.put("from", from);//翻译的字符语种
        params.put("to", to);//翻译目标语种
        params.put("appid", APP_ID);//百度翻译开发者账号id
        //盐值：当前时间戳
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);
        // 签名,签名顺序：appid+翻译字符+随机数+官网密钥
        String src = APP_ID + query + salt + SECRET_KEY;
        // Example: appid "A", query "hi", salt "123" and key "K" give sign = md5("Ahi123K").
        params.put("sign", Md5Util.md5(src));
        //获取音频
        if (ttsEnabled){
            params.put("tts", "1");
        }else {
            params.put("tts", "0");
        }
        return params;
    }

    public final void sendBaiduRequest() {
        if (listener != null){
            listener.onStop();
        }
        // Cancelling every request tagged "translateForNet" before adding the new one means Volley
        // delivers a response only for the newest Baidu request.
        HttpRequestManager.getInstance().requestQueue.cancelAll("translateForNet");//取消所有百度翻译请求
        // The request is built from this manager itself; TranslateResponseListener continues the
        // chain and TranslateErrorListener reports failure.
        Request baiduTranslateRequest = new BaiduTranslateRequest(this,Request.Method.POST,BAIDU_TRANSLATE_URL,new TranslateResponseListener(this), new TranslateErrorListener(this));

        baiduTranslateRequest.setTag("translateForNet");//标记符
        HttpRequestManager.getInstance().requestQueue.add(baiduTranslateRequest);//加入请求队列
    }

    public final void sendAliRequest(){
        // Precondition: the queue must be non-empty, or removeFirst throws NoSuchElementException;
        // translate adds the text just before calling this.
        String query = pendingQueue.removeFirst();
        if (listener != null){
            listener.onStop();
        }
        String from = TranslateManager.this.from;
        String to = TranslateManager.this.to;
        //请求失败时通过该回调通知监听者
        TranslateCallback callback = new AliTranslateCallback(this);
        // 取消所有阿里翻译的请求
        HttpRequestManager.getInstance().requestQueue.cancelAll("translateForNetAli");
        Request request = new TranslateRequest(Request.Method.POST,ALI_TRANSLATE_URL,new TranslateSuccessListener(callback),new app.translate.TranslateErrorListener(callback),query,from,to);
        request.setTag("translateForNetAli");
        HttpRequestManager.getInstance().requestQueue.add(request);
    }

    /**
     * Runs on the Handler's thread when splitting finishes: message 1 carries the chunk list,
     * which replaces the queue before the first Baidu request; other codes are ignored.
     */
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            List<String> pendingSend = (List) msg.obj;
            pendingQueue.clear();
            pendingQueue.addAll(pendingSend);
            runnable = null;
            sendBaiduRequest();
        }
    }

    private class TranslateHandler extends Handler {
        public WeakReference<TranslateManager> managerRef;

        public TranslateHandler(WeakReference<TranslateManager> managerRef) {
            this.managerRef = managerRef;
        }

        @Override
        public void handleMessage(Message msg) {
            TranslateManager manager = managerRef.get();
            if (manager != null) {
                manager.handleMessage(msg);
            }
        }
    }

    /**
     * Splits a long text into consecutive chunks off the calling thread, cutting once the scan
     * passes 1000 characters beyond the current chunk start, then posts the list as message 1.
     */
    private class SplitRunnable implements Runnable {
        public String query;

        public SplitRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            List<String> pendingSend = new ArrayList<>();
            // Splitting on the empty pattern gives one string per char, so each loop step handles
            // a single character.
            String[] s = query.split("");
            int start = 0;
            int lastIndex = 0;
            for (String str : s) {
                lastIndex = query.indexOf(str, lastIndex);
                int end = lastIndex + str.length();
                // Example: with start 0, a character found at index 1000 gives end 1001, which
                // passes 1000, so end becomes 1002 and the chunk is characters 0 to 1001; the next
                // starts at 1002.
                if (end > start + 1000) {
                    end = Math.min(end + 1, query.length());
                    String s1 = query.substring(start, end);
                    pendingSend.add(s1);
                    start = end;
                }
            }
            if (start == 0) {
                pendingSend.add(query);
            }
            // Whatever follows the last cut becomes the final chunk.
            if (start < query.length()){
                String s1 = query.substring(start);
                pendingSend.add(s1);
            }
            handler.sendMessage(handler.obtainMessage(1, pendingSend));
        }
    }
}

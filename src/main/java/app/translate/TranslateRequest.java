/*
 * Builds a signed Volley string request that sends text, source and target language for
 * translation. The URL is moved to https at construction. Volley later calls getBody and
 * getHeaders separately, and each rebuilds the same JSON from the three fields, so the Content-MD5
 * header describes the bytes actually sent.
 */
package app.translate;

import app.pay.callback2.AppUtils;
import app.binding.BindingAdapters;
import common.text.StringUtils;
import app.translate2.TranslateManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lb.recordIdentify.aliRecord.common.RecogConstants;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

/**
 * 阿里云  文本翻译接口请求
 */
public final class TranslateRequest extends StringRequest {


    public final String text;
    public final String sourceLanguage;
    public final String targetLanguage;

    public TranslateRequest(int method, String url,
                            Response.Listener stringListener,
                            Response.ErrorListener errorListener,
                            String text, String sourceLanguage, String targetLanguage) {
        // toHttps is static because it has to run before the super constructor stores the URL,
        // which getHeaders reads back through getUrl.
        super(method, toHttps(url), stringListener, errorListener);

        this.text = text;

        this.sourceLanguage=sourceLanguage;
        this.targetLanguage=targetLanguage;

    }



    private static String toHttps(String url) {
        // The stand-in on this machine (TranslateManager.TRANSLATE_BASE) answers plain http.
        if (url != null && url.regionMatches(true, 0, "http://", 0, 7) && !url.startsWith(TranslateManager.TRANSLATE_BASE)) {
            return "https://" + url.substring(7);
        }
        return url;
    }


    @Override
    public byte[] getBody() {
        String requestBody = AppUtils.toPrettyJson(BindingAdapters.buildTranslateParams(text, sourceLanguage, targetLanguage));
        // getBytes uses the platform default charset, the same one md5Base64 hashes with, so the
        // digest matches this body.
        return requestBody.getBytes();
    }


    @Override
    public Map<String, String> getHeaders()  {


        String requestBody = AppUtils.toPrettyJson(BindingAdapters.buildTranslateParams(text, sourceLanguage, targetLanguage));

        String accessKeyId=RecogConstants.ALI_ACCESS_KEY_ID;
        String accessKeySecret=RecogConstants.ALI_ACCESS_KEY_SECRET;



        Map<String, String> headers = new HashMap<>();




            String urlString = getUrl();
            try {
                URL localUrl = new URL(urlString);
                // getFile keeps any query string, so a path /a with query q=1 is signed as /a?q=1.
                String path = localUrl.getFile();
                Date date = new Date();

                // Locale.UK keeps day and month names in English, and the zero-offset zone prints
                // as GMT, whatever the device settings are.
                SimpleDateFormat gmt = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.UK);
                gmt.setTimeZone(new SimpleTimeZone(0, "GMT"));
                String datetime = gmt.format(date);
                String host = localUrl.getHost();
                String signHost = host;

                String contentMD5 = SignatureUtils.md5Base64(requestBody);

                String nonce = UUID.randomUUID().toString();

                String signHeaderPrefixList = "x-acs-signature-method:" + "HMAC-SHA1" + "\n" + "x-acs-signature-nonce:" + nonce + "\n";
                // The fields are joined by newlines in this order: method, Accept, Content-MD5,
                // Content-Type, Date, the two x-acs headers, then the path. Each value must match
                // the header sent below exactly.
                String stringToSign = "POST\n" + "application/json" + "\n" + contentMD5 + "\n" + "application/json;chrset=utf-8" + "\n" + datetime + "\n" + signHeaderPrefixList + path;
                // The Authorization value is acs, the key id, a colon, and then the Base64 HMAC of
                // that string.
                String authHeader = "acs " + accessKeyId + ":" + SignatureUtils.hmacSha1Base64(stringToSign, accessKeySecret);


                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json;chrset=utf-8");
                headers.put("Content-MD5", contentMD5);
                headers.put("Date", datetime);

                headers.put("Host", signHost);
                headers.put("Authorization", authHeader);
                headers.put("x-acs-signature-nonce", nonce);
                headers.put("x-acs-signature-method", "HMAC-SHA1");


            } catch (MalformedURLException e) {

                // On a malformed URL no header is added, and the empty map is still returned.
                e.printStackTrace();


            }



        AppUtils.logError(StringUtils.newBuilder("请求头内容：")
                .append(AppUtils.toPrettyJson(headers)  ).toString()

        );


        return headers;
    }




}

/*
 * Produces the two Base64 strings that TranslateRequest signs with: an MD5 digest of the request
 * body for Content-MD5, and an HMAC-SHA1 of the string to sign, keyed by the access secret. Both
 * methods choose the Base64 encoder by API level and turn any failure into an Error.
 */
package app.translate;

import android.os.Build;

import common.text.StringUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 阿里云翻译接口  签名   工具类
 */
public class SignatureUtils {

    /**
     * md5 base64
     */
    public static String md5Base64(String s) {
        if (s == null)
            return null;
        String hashvalue = null;
        byte[] input = s.getBytes();

        try {
            java.security.MessageDigest messageDigest =
                    java.security.MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            // MD5 gives 16 bytes, which encode to 24 characters ending in two = signs.
            byte[] buffer = messageDigest.digest();

            // java.util.Base64 exists only from API 26. Older devices use android.util.Base64, which must
            // produce the same standard alphabet with padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                hashvalue = java.util.Base64.getEncoder().encodeToString(buffer);
            } else {
                // NO_WRAP stops android.util.Base64 from appending a line break, which would end
                // up inside the header value.
                hashvalue = android.util.Base64.encodeToString(buffer, android.util.Base64.NO_WRAP);
            }

        } catch (Exception e) {
            // This throws an Error rather than an Exception, so callers that catch Exception will
            // not intercept it.
            throw new Error(StringUtils.newBuilder("Failed to generate MD5 : ").append(e.getMessage()).
                    toString());
        }
        return hashvalue;
    }

    /**
     * HMAC-SHA1 base64
     */
    public static String hmacSha1Base64(String stringToSign, String key) {
        try {
            // A null key throws NullPointerException here, and the catch below also turns that
            // into an Error.
            byte[] data = key.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(data, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            byte[] text = stringToSign.getBytes();
            // HMAC-SHA1 gives 20 bytes, which encode to 28 characters ending in one = sign.
            byte[] signData = mac.doFinal(text);

            String rtnString = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                 rtnString = java.util.Base64.getEncoder().encodeToString(signData);
            } else {
                rtnString = android.util.Base64.encodeToString(signData, android.util.Base64.NO_WRAP);
            }

            return rtnString;
        } catch (Exception e) {
            throw new Error(StringUtils.newBuilder("Failed to generate HMAC : ").
                    append(e.getMessage()).toString());
        }
    }
}

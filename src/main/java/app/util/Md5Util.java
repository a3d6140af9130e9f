/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, or null for
 * null input or when hashing throws; each byte yields two characters, high nibble first, e.g. 0x3c
 * gives 3c.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Util {

    public static final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = s.getBytes("utf-8");
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            final int len = bytes.length;
            char buffer[] = new char[len * 2];
            int k = 0;
            for (byte byte0 : bytes) {
                // A negative byte sign-extends before the shift, so the & 0xf is needed to keep
                // only the high nibble.
                buffer[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buffer[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buffer);
        } catch (Exception e) {
        }
        return null;
    }
}

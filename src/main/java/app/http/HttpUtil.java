/*
 * Downloads a URL's body as text with a blocking GET, and wraps that in an asynchronous call that
 * runs a FetchTask on a new thread and reports to a Callback. getString reports failure only by
 * returning null, and FetchTask turns that null into onError.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class HttpUtil {

    static {
        new ArrayList<>();
    }

    /**
     * Starts a new thread on every call with the charset fixed to UTF-8, so the callback never
     * runs on the caller's thread.
     */
    public static void fetchAsync(final String url, final Callback<String> callback) {
        new Thread(
                new FetchTask(url, "UTF-8", callback)).start();
    }

    /**
     * Any IOException, such as a malformed URL, a failed connect, a timeout or an HTTP error
     * status raised by getInputStream, is printed and turns into a null return.
     */
    public static String getString(String url, String charset) {
        HttpURLConnection httpUrlConnection = null;
        BufferedReader reader = null;
        try {
            URL url2 = new URL(url);
            httpUrlConnection = (HttpURLConnection) url2.openConnection();
            httpUrlConnection.setRequestMethod("GET");
            // Both limits are 20 * 1000 = 20000 ms, one for connecting and one for each read.
            httpUrlConnection.setConnectTimeout(20*1000);
            httpUrlConnection.setReadTimeout(20*1000);
            httpUrlConnection.connect();
            reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), charset));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes only before the second and later lines, so the body
                // "a\r\nb\n" comes back as "a\nb" and an empty body gives "", not null.
                if (builder.length() > 0) builder.append("\n");
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs on both the success return and the catch path, and it closes the reader
            // before the connection is disconnected.
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != httpUrlConnection) httpUrlConnection.disconnect();
        }
        return null;
    }

    public static interface Callback<R> {
        public void onSuccess(R result);

        public void onError(Exception e);
    }

}

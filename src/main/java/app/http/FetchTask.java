/*
 * Fetches url as text in charset through HttpUtil.getString and reports to callback on whatever
 * thread runs it, which is a new background thread when started by HttpUtil.fetchAsync.
 */
package app.http;

public final class FetchTask implements Runnable {
    public final HttpUtil.Callback callback;
    public final String charset;
    public final String url;

    public FetchTask(String url, String charset, HttpUtil.Callback callback) {
        this.url = url;
        this.charset = charset;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = HttpUtil.getString(url, charset);
        // getString signals every IOException as null, so null maps to onError, while any string,
        // even an empty body, counts as success.
        if (null == result) {
            callback.onError(new Exception("IOException!"));
        } else {
            callback.onSuccess(result);
        }
    }

}

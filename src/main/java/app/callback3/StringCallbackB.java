/*
 * Casts a successful fetch result to String and discards it; reported errors are silently ignored.
 */
package app.callback3;

import app.http.HttpUtil;

public final class StringCallbackB
    implements HttpUtil.Callback
{
    @Override
    public void onSuccess(Object mResult)
    {
        String s = (String) mResult;
    }


    @Override
    public void onError(Exception exception) {
    }
}

package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type of the device: 0 wifi, 1 mobile or other, 2 no connected network.
 */
public class ScreenUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 2;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
    }

    /** ASRActivity's name for getNetworkType. */
    public static int getScreenOrientation(Context context) {
        return getNetworkType(context);
    }
}

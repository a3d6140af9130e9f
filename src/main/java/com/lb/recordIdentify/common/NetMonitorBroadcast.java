/*
 * Answers a single question, whether the device has a connected active network, through
 * isNetworkAvailable. The receiver recomputes this on every broadcast and passes it to its
 * listener, and the other static checks return the same result.
 */
package com.lb.recordIdentify.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state receiver: each wifi/connectivity broadcast tells the listener whether a network is
 * connected now.
 */
public class NetMonitorBroadcast extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean hasNet);
    }

    public final NetworkChangeListener listener;

    public NetMonitorBroadcast(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes the receiver do nothing rather than throw.
        if (listener != null) {
            listener.onNetworkChanged(isNetworkAvailable(context));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Going through the application context makes the lookup independent of which context
        // delivered the broadcast.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network that is still connecting both count as offline.
        return info != null && info.isConnected();
    }

    // The same check under the names callers use.
    public static boolean y(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static void showShortToast(Context context, String msg) {
        // Uses the application context so the toast does not hold on to an activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

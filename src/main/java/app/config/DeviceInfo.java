/*
 * Lists the runtime permissions the app requests and returns the device's Android ID, read through
 * the content resolver of IApplication.instance, which must already be set before getDeviceId is
 * called.
 */
package app.config;

import android.Manifest;
import android.provider.Settings;

import com.lb.recordIdentify.IApplication;

import java.util.UUID;

public class DeviceInfo {
    public static final String[] requiredPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set to a random UUID on the first getDeviceId call and left unchanged afterward.
     */
    public static String cachedUuid;

    public static String getDeviceId() {
        if (cachedUuid == null) {
            cachedUuid = UUID.randomUUID().toString();
        }
        return Settings.Secure.getString(IApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}

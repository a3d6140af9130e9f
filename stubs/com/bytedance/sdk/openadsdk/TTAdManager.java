// Stand-in for the Pangle (Bytedance) ad SDK class of this name: no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}

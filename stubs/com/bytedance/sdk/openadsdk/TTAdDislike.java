// Stand-in for the Pangle (Bytedance) ad SDK class of this name: no ad is ever served.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}

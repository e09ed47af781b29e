// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): hands out ad loaders that answer
// offline (no network).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

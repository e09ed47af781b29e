// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): SDK entry point. init answers at
// once, from the app id alone (no network); one shared manager is always available.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    static final int ERROR_NO_APP_ID = -1;

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(ERROR_NO_APP_ID, "app id is null or empty");
        } else {
            callback.success();
        }
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}

package com.yd.sdk.m4399ad.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

/**
 * Starts the Pangle SDK once with the "csj" app id and hands out its ad manager.
 */
public class TTAdManagerHolder {
    /**
     * Set only in the SDK's success callback, so after a failed init a later init call tries
     * again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(PlacementIdUtil.getPlacements(context, "csj").get("app_id"))
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                sInit = true;
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.d("TT init failed: " + code + ", " + msg);
            }
        });
    }
}

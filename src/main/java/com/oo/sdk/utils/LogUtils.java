package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "oosdk";

    /**
     * Debug level, under the shared "oosdk" tag.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}

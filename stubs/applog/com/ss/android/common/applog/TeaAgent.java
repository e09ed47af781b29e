// Stand-in for ByteDance's AppLog analytics: logs the call instead of sending it.
package com.ss.android.common.applog;

import android.util.Log;

public class TeaAgent {
    public static void setUserUniqueID(String id) {
        Log.i("AppLog", "setUserUniqueID " + id);
    }
}

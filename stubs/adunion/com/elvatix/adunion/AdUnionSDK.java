// Stand-in for 4399's AdUnion SDK: SDK initialisation.
// Instead of contacting a server it succeeds at once for any non-empty app id.
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.listener.OnAuInitListener;

public class AdUnionSDK {

    public static void init(Activity activity, String appId, OnAuInitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onFailed(com.elvatix.adunion.a.a.a("Init", "app id is empty"));
        } else {
            listener.onSucceed();
        }
    }
}

// Stand-in for 4399's AdUnion SDK: splash ad.
// No network: it "loads" at once, puts a plain View into the container and reports dismissal about
// 3 s later through a main-Looper Handler.
package com.elvatix.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    private static final long SHOW_MILLIS = 3000;

    public AdUnionSplash(Activity activity, ViewGroup container, String positionId,
                         final OnAuSplashAdListener listener) {
        if (positionId == null || positionId.isEmpty()) {
            listener.onSplashLoadFailed(com.elvatix.adunion.a.a.a("Splash", "position id is empty"));
            return;
        }
        container.addView(new View(activity));
        listener.onSplashLoaded();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSplashDismissed();
            }
        }, SHOW_MILLIS);
    }
}

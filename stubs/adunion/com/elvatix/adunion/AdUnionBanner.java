// Stand-in for 4399's AdUnion SDK: banner ad.
// No network: loadAd() hands back a plain View at once (or fails for an empty id).
package com.elvatix.adunion;

import android.app.Activity;
import android.view.View;

import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String positionId;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String positionId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAd() {
        if (positionId == null || positionId.isEmpty()) {
            listener.onBannerFailed(com.elvatix.adunion.a.a.a("Banner", "position id is empty"));
            return;
        }
        listener.onBannerLoaded(new View(activity));
    }
}

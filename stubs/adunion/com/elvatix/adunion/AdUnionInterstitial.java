// Stand-in for 4399's AdUnion SDK: interstitial ad.
// No network: it is loaded at once on construction; show() plays it at once and the user closes it.
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;
    private boolean loaded;

    public AdUnionInterstitial(Activity activity, String positionId, OnAuInterstitialAdListener listener) {
        this.listener = listener;
        if (positionId == null || positionId.isEmpty()) {
            listener.onInterstitialLoadFailed(com.elvatix.adunion.a.a.a("Interstitial", "position id is empty"));
        } else {
            loaded = true;
            listener.onInterstitialLoaded();
        }
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onInterstitialClosed();
    }
}

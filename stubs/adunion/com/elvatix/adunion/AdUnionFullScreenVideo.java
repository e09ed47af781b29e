// Stand-in for 4399's AdUnion SDK: full-screen video ad.
// No network: it is loaded at once on construction; show() plays it through at once. It does not
// load again by itself, so after a show it stays not ready.
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

public class AdUnionFullScreenVideo {
    private final OnAuFullScreenVideoAdListener listener;
    private boolean ready;

    public AdUnionFullScreenVideo(Activity activity, String positionId, int orientation,
                                  OnAuFullScreenVideoAdListener listener) {
        this.listener = listener;
        if (positionId == null || positionId.isEmpty()) {
            listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("FullScreen Video", "position id is empty"));
        } else {
            ready = true;
            listener.onVideoAdLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onVideoAdShow();
        listener.onVideoAdComplete(false);
        listener.onVideoAdClosed();
    }
}

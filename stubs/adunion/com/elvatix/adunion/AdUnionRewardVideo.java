// Stand-in for 4399's AdUnion SDK: reward video ad.
// It loads and shows through the project's GDT adapter com.elvatix.adunion.b.h.b.RewardVideoAd
// (backed by the GDT stand-in, no network) and tracks readiness from the adapter's callbacks.
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.b.h.b.RewardVideoAd;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo {
    private final Activity activity;
    private final AdPosition position;
    private final RewardVideoAd rewardVideoAd;
    private boolean ready;

    public AdUnionRewardVideo(Activity activity, String positionId, final OnAuRewardVideoAdListener listener) {
        this.activity = activity;
        this.position = new AdPosition();
        this.position.positionId = positionId;
        this.rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.a(activity, position, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                ready = true;
                listener.onVideoAdLoaded();
            }

            @Override
            public void onVideoAdShow() {
                ready = false;
                listener.onVideoAdShow();
            }

            @Override
            public void onVideoAdFailed(String error) {
                ready = false;
                listener.onVideoAdFailed(error);
            }

            @Override
            public void onVideoAdClicked() {
                listener.onVideoAdClicked();
            }

            @Override
            public void onVideoAdClosed() {
                ready = false;
                listener.onVideoAdClosed();
            }

            @Override
            public void onVideoAdComplete() {
                listener.onVideoAdComplete();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        rewardVideoAd.show(activity, position);
    }
}

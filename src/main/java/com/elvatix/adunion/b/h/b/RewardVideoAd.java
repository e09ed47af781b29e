package com.elvatix.adunion.b.h.b;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.library.b.i;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Map;

public class RewardVideoAd extends a implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAd;

    @Override
    public void show(final Activity activity, AdPosition adPosition) {
        if (rewardVideoAd == null) {
            listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("Reward Video", "AD not ready now!"));
            return;
        }

        VideoAdValidity validity = rewardVideoAd.checkValidity();
        switch (validity) {
            case SHOWED:
            case OVERDUE:
                listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("Reward Video", validity.getMessage()));
                break;
            case NONE_CACHE:
                listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("Reward Video", ""));
                break;
            case VALID:
            default:
                if (!rewardVideoAd.hasShown()) {
                    rewardVideoAd.showAD(activity);
                    break;
                }
        }
    }

    @Override
    protected void load() {
        if (i.a("com.qq.e.ads.rewardvideo.RewardVideoAD")) {
            listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("Reward Video",
                    com.elvatix.adunion.a.a.a("com.qq.e.ads.rewardvideo.RewardVideoAD")));
            return;
        }

        rewardVideoAd = new RewardVideoAD(context, adPosition.positionId, this);
        rewardVideoAd.loadAD();
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
        listener.onVideoAdLoaded();
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        listener.onVideoAdShow();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        listener.onVideoAdComplete();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClick() {
        listener.onVideoAdClicked();
    }

    @Override
    public void onADClose() {
        listener.onVideoAdClosed();
        com.elvatix.library.b.d.a(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null) {
                    rewardVideoAd.loadAD(); // 播放后，主动加载下一个广告
                    com.elvatix.adunion.core.d.c.a(adPosition, "");
                }
            }
        });
    }

    @Override
    public void onError(AdError adError) {
        if (adError != null) {
            listener.onVideoAdFailed(com.elvatix.adunion.a.a.a("Reward Video", adError.getErrorCode(), adError.getErrorMsg()));
        } else {
            //表示没有广告填充
            listener.onVideoAdFailed("no ad filling");
        }
    }
}

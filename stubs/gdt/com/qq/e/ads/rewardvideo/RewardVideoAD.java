// Stand-in for Tencent GDT's reward video SDK: a reward video ad.
// No network: loadAD() loads at once (fails for an empty position id) and showAD() plays the video
// through at once, synchronously.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    public static final int ERROR_EMPTY_POS_ID = 4001;

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            loaded = false;
            shown = false;
            listener.onError(new AdError(ERROR_EMPTY_POS_ID, "posId is empty"));
            return;
        }
        loaded = true;
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public VideoAdValidity checkValidity() {
        if (!loaded) {
            return VideoAdValidity.NONE_CACHE;
        }
        return shown ? VideoAdValidity.SHOWED : VideoAdValidity.VALID;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId);
        listener.onReward(reward);
        listener.onADClose();
    }
}

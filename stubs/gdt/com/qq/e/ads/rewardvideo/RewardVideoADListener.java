// Stand-in for Tencent GDT's reward video SDK: reward video callbacks.
// No network.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onVideoComplete();

    void onADClick();

    void onADClose();

    void onError(AdError adError);
}

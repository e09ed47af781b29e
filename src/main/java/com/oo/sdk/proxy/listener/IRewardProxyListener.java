package com.oo.sdk.proxy.listener;

/**
 * Events from one shown reward ad, from show through reward, skip or close.
 */
public interface IRewardProxyListener {
    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdReward();

    void onAdClickSkip();

    void onAdShowFailed(int code, String msg);
}

// Stand-in for 4399's AdUnion SDK: reward video ad callbacks.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

public interface OnAuRewardVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String error);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}

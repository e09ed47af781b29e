// Stand-in for 4399's AdUnion SDK: full-screen video ad callbacks.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String error);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean skipped);
}

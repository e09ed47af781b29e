// Stand-in for 4399's AdUnion SDK: interstitial ad callbacks.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String error);

    void onInterstitialClicked();

    void onInterstitialClosed();
}

// Stand-in for 4399's AdUnion SDK: splash ad callbacks.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashLoaded();

    void onSplashClicked();

    void onSplashDismissed();

    void onSplashLoadFailed(String error);
}

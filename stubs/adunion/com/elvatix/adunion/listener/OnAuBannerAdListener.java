// Stand-in for 4399's AdUnion SDK: banner ad callbacks.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String error);

    void onBannerClicked();

    void onBannerClosed();
}

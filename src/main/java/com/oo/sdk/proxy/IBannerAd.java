package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IBannerProxyListener;

/**
 * A banner ad: init with the activity, then show and hide it.
 */
public interface IBannerAd {
    void initBanner(Activity activity);

    void showBanner();

    void hideBanner();

    void setBannerListener(IBannerProxyListener bannerListener);
}

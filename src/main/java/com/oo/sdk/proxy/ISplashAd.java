package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.ISplashProxyListener;

/**
 * A splash ad. BaseProxyAd builds a new one on each request, unlike its other proxies.
 */
public interface ISplashAd {
    void initSplash(Activity activity);

    void setSplashContainer(ViewGroup splashContainer, ViewGroup.LayoutParams matchParent);

    void loadSplash();

    void showSplash();

    void setSplashListener(ISplashProxyListener splashAdListener);

    void onResume();

    void onPause();

    void onDestroy();
}

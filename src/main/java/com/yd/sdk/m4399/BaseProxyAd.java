package com.yd.sdk.m4399;

import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

/**
 * The yd channel's proxies. Neither channel builds native banner or native insert ads.
 */
public class BaseProxyAd implements IBaseProxyAd {
    /**
     * One proxy of each type per BaseProxyAd; the getters return these same objects.
     */
    private final FormProxy formProxy = new FormProxy();
    private final ProxyBanner proxyBanner = new ProxyBanner();
    private final ProxyInsert proxyInsert = new ProxyInsert();
    private final ProxyReward proxyReward = new ProxyReward();
    private final ProxyFullVideo proxyFullVideo = new ProxyFullVideo();

    @Override
    public IFormProxy getFormProxy() {
        return formProxy;
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return proxyBanner;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return proxyInsert;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return proxyReward;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return proxyFullVideo;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd() {
        // No native banner is built for this channel, so callers get null.
        return null;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        return null;
    }

    @Override
    public ISplashAd getSplashProxyAd() {
        // A new splash proxy on every call, so no listener or container is shared between calls.
        return new ProxySplash();
    }
}

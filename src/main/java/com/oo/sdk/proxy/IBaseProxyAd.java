package com.oo.sdk.proxy;

/**
 * One ad channel's proxies, as BusinessAd and SplashActivity ask for them. A getter returns null
 * for an ad type the channel does not build.
 */
public interface IBaseProxyAd {
    /**
     * The setup hooks for the channel's SDK; BaseProxyAd returns the same object each time.
     */
    IFormProxy getFormProxy();

    IBannerAd getBannerProxyAd();

    IInsertAd getInsertProxyAd();

    IRewardAd getRewardProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    INativeBannerAd getNativeBannerProxyAd();

    INativeInsertAd getNativeInsertProxyAd();

    ISplashAd getSplashProxyAd();
}

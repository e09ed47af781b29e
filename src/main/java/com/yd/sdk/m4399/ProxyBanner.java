package com.yd.sdk.m4399;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;

/**
 * Routes banner requests to the channel FormProxy.openChannel selects, as ProxyReward does.
 */
public class ProxyBanner implements IBannerAd {
    private IBannerProxyListener mBannerProxyListener;

    /**
     * Nothing to set up here; the channel objects are built by FormProxy.initSDK.
     */
    @Override
    public void initBanner(Activity activity) {
    }

    @Override
    public void showBanner() {
        // FormProxy.initSDK must have run for the open channel, or that channel's field is null.
        if (FormProxy.openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            FormProxy.ttChannel.showBannder(mBannerProxyListener);
        } else {
            FormProxy.mM4399Channel.showBanner(mBannerProxyListener);
        }
    }

    @Override
    public void hideBanner() {
        if (FormProxy.openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            FormProxy.ttChannel.hideBanner();
        } else {
            FormProxy.mM4399Channel.hideBanner();
        }
    }

    @Override
    public void setBannerListener(IBannerProxyListener bannerListener) {
        // Passed on at each showBanner, so set it before showing.
        this.mBannerProxyListener = bannerListener;
    }
}

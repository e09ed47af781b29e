package com.yd.sdk.m4399;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;

/**
 * Routes interstitial requests to the channel FormProxy.openChannel selects, as ProxyReward does.
 */
public class ProxyInsert implements IInsertAd {
    @Override
    public void initInsert(Activity activity) {
    }

    @Override
    public void loadInsert() {
    }

    @Override
    public void showInsert(IInsertProxyListener insertListener) {
        // The listener is not passed on. With 4399 open, its native interstitial is shown.
        if (FormProxy.openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            FormProxy.ttChannel.showInsertAd();
        } else {
            FormProxy.mM4399Channel.showNativeInsert();
        }
    }
}

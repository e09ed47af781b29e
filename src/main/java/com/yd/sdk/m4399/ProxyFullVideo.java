package com.yd.sdk.m4399;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;

/**
 * Routes full-screen video requests to the channel FormProxy.openChannel selects, as ProxyReward
 * does.
 */
public class ProxyFullVideo implements IFullVideoAd {
    @Override
    public void initFullVideo(Activity activity) {
    }

    @Override
    public void loadFullVideo() {
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener fullVideoListener) {
        // Needs FormProxy.initSDK to have built the open channel's object; the listener goes on to
        // that channel.
        if (FormProxy.openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            FormProxy.ttChannel.showFullScreenAd(fullVideoListener);
        } else {
            FormProxy.mM4399Channel.showFullScreenAd(fullVideoListener);
        }
    }
}

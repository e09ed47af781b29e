/*
 * Sends each reward-video request to one of two channels held statically by FormProxy, picked by
 * FormProxy.openChannel at the moment of the show. Loading is a no-op and readiness is always
 * reported as true, so availability is left to the chosen channel and its listener callbacks.
 */
package com.yd.sdk.m4399;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;

import java.lang.ref.WeakReference;

public class ProxyReward implements IRewardAd {
    private WeakReference<Activity> weakReference;

    private IRewardProxyListener mRewardProxyListener;


    @Override
    public void initReward(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void loadReward() {
    }

    @Override
    public boolean isReady() {
        // The chosen channel does the readiness check when the show is requested.
        return true;
    }

    @Override
    public void showReward(IRewardProxyListener rewardProxyListener) {
        this.mRewardProxyListener = rewardProxyListener;
        // ProxySplash.showSplash copies openChannel from ConfigParser, so the routing here follows
        // whatever that call last stored.
        if (FormProxy.openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            LogUtils.d("播放穿山甲激励视频！！！");
            FormProxy.ttChannel.showRewardAd(rewardProxyListener);
        } else {
            LogUtils.d("播放4399激励视频！！！");
            FormProxy.mM4399Channel.showRewardAd(rewardProxyListener);
        }
    }

}

package com.yd.sdk.m4399;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.yd.sdk.m4399ad.m4399.M4399Channel;
import com.yd.sdk.m4399ad.tt.TTChannel;
import com.yd.sdk.m4399ad.umeng.UmMgr;

/**
 * Holds the open channel, picked by ProxySplash, and the channel object that initSDK builds for
 * it; the yd proxies route through these.
 */
public class FormProxy implements IFormProxy {
    /**
     * Static and null until ProxySplash sets it; null routes to 4399, both here and in the
     * proxies.
     */
    public static ConfigParser.BmobType openChannel;
    public static TTChannel ttChannel;
    public static M4399Channel mM4399Channel;

    @Override
    public void applicationInit(Context context) {
        UmMgr.getInstance().init(context);
    }

    @Override
    public void initSDK(Activity activity, IInitSDKListener listener) {
        // Only the selected channel's object is built; the other field stays null.
        if (openChannel == ConfigParser.BmobType.BMOBTYPE_CSJ) {
            ttChannel = new TTChannel();
            ttChannel.init(activity);
        } else {
            mM4399Channel = new M4399Channel();
            mM4399Channel.init(activity);
        }
        // Reported right after init is called; nothing here waits on a result from the channel.
        listener.onInitSuccess();
    }
}

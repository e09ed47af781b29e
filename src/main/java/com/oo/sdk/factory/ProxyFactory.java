package com.oo.sdk.factory;

import com.oo.sdk.proxy.IBaseProxyAd;
import com.yd.sdk.m4399.BaseProxyAd;

/**
 * Maps the "channel" placement to that channel's proxies: null for no channel or an unknown one.
 */
public class ProxyFactory {
    /**
     * Only "yd" is known. A new proxy set is built on every call.
     */
    public static IBaseProxyAd getProxy(String channel) {
        if ("yd".equals(channel)) {
            return new BaseProxyAd();
        }
        return null;
    }
}

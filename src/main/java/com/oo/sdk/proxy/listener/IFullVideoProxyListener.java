package com.oo.sdk.proxy.listener;

/**
 * ProxyFullVideo hands this to the open channel's full-screen ad.
 */
public interface IFullVideoProxyListener {
    void onAdClose();

    void onAdShowFailed(int code, String msg);
}

package com.yd.sdk.m4399ad.tt;

public class TTNativeBanner extends TTBanner {
    public TTNativeBanner(TTChannel ch) {
        super(ch);
    }

    /**
     * Shows through TTBanner with no listener.
     */
    public void show() {
        show(null);
    }
}

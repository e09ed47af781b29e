package com.yd.sdk.m4399ad.tt;

/**
 * Adds nothing to TTInsertAd beyond being a separate type.
 */
public class TTNativeInsertAd extends TTInsertAd {
    public TTNativeInsertAd(TTChannel ch) {
        super(ch);
    }
}

package com.yd.sdk.m4399ad.tt;

/**
 * Positions a banner can take. Only BOTTOM_MID and TOP_MID add placement rules in TTBanner; any
 * other value leaves the view with no rules.
 */
public enum BannerLayout {
    /**
     * 顶部 中部
     */
    TOP_MID,

    /**
     * 底部 中部
     */
    BOTTOM_MID, //默认

    /**
     * 左侧 顶部
     */
    LEFT_TOP,
    /**
     * 左侧 底部
     */
    LEFT_BOTTOM,

    /**
     * 中部
     */
    MID,

    /**
     * 右侧 顶部
     */
    RIGHT_TOP,
    /**
     * 右侧 底部
     */
    RIGHT_BOTTOM,

    /**
     * 右侧 中部
     */
    RIGHT_MID,
    /**
     * 左侧 中部
     */
    LEFT_MID,

}

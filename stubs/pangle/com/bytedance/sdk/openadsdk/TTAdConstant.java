// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): constants used by the callers,
// with arbitrary distinct values (no network).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int TITLE_BAR_THEME_DARK = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int INTERACTION_TYPE_DOWNLOAD = 5;

    // Interaction type the stand-in's ads report: opens a page, never a download.
    static final int INTERACTION_TYPE_PAGE = 6;

    private TTAdConstant() {
    }
}

// Stand-in for Tencent GDT's reward video SDK: validity of a loaded reward video.
// A plain enum with a short text each; no network.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("ad is valid"),
    SHOWED("ad has been shown"),
    OVERDUE("ad is overdue"),
    NONE_CACHE("ad is not cached");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

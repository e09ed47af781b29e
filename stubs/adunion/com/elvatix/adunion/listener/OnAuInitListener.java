// Stand-in for 4399's AdUnion SDK: callback of AdUnionSDK.init.
// The stand-in answers at once, with no network.
package com.elvatix.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String error);
}

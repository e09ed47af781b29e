// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): ad loader. Every load answers
// synchronously inside the call, with no network: an error for a null or empty code id,
// otherwise one ready ad built on this loader's Context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    static final int ERROR_NO_CODE_ID = -2;
    private static final String NO_CODE_ID_MESSAGE = "code id is null or empty";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!hasCodeId(slot)) {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context));
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        TTNativeExpressAd ad = new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight);
        listener.onNativeExpressAdLoad(Collections.singletonList(ad));
    }

    private static boolean hasCodeId(AdSlot slot) {
        String codeId = slot.getCodeId();
        return codeId != null && !codeId.isEmpty();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}

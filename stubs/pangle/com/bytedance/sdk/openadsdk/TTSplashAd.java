// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Its view is a plain
// solid-colour View; setting the listener reports onAdShow, then onAdTimeOver about 3 s later on
// the main Looper (no network).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    private static final long SHOW_MILLIS = 3000;

    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_PAGE);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

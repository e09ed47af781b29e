// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an express ad. render() at once
// reports success with a plain solid-colour View; showing it reports onAdShow (no network).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {

    private final Context context;
    private final float width;
    private final float height;
    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (view == null) {
            view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
        }
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }

    public void destroy() {
        view = null;
    }

    public void showInteractionExpressAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow(view, getInteractionType());
        }
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}

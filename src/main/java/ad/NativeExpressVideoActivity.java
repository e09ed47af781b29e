package ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.sdk.m4399ad.tt.TTAdManagerHolder;

import java.util.List;

import demo.MainActivity;

/**
 * The Pangle native express ad that JS shows and hides, in a container over MainActivity.me.
 */
public class NativeExpressVideoActivity {
    private static final String TAG = "NativeExpressAd";
    public static NativeExpressVideoActivity instance;
    private final FrameLayout mContainer;

    /**
     * Needs MainActivity.me to be set. The container is full width, wraps its height and sits at
     * the bottom of the screen.
     */
    private NativeExpressVideoActivity() {
        mContainer = new FrameLayout(MainActivity.me);
        MainActivity.me.addContentView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Replaces instance with a fresh container, then starts loading; setAdVisible acts on
     * whichever instance is current.
     */
    public static void fetch(String id) {
        instance = new NativeExpressVideoActivity();
        instance.load(id);
    }

    private void load(String id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .build();
        TTAdManagerHolder.get().createAdNative(MainActivity.me).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "load error: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // No ads means nothing to show; only the first of the one requested is used.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i(TAG, "render fail: " + msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces anything already in the container, so only
                        // one ad is ever shown.
                        mContainer.removeAllViews();
                        mContainer.addView(view);
                    }
                });
                // Rendering finishes asynchronously; the view only reaches the container in
                // onRenderSuccess.
                ad.render();
            }
        });
    }

    /**
     * id is not used. GONE also gives back the space the container took.
     */
    public void setAdVisible(boolean visible, String id) {
        mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

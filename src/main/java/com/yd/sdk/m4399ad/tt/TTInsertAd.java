/*
 * Loads one interstitial express ad through the TT SDK and shows it over the activity on request.
 * The constructor creates the ad client and loads immediately; the load callback keeps the first
 * returned ad, binds a listener, and renders it. show presents the stored ad if one exists, and
 * destroy releases it and clears the field.
 */
package com.yd.sdk.m4399ad.tt;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.util.List;

public class TTInsertAd {

    private TTAdNative mTTAdNative;
    private long startTime = 0;
    private TTNativeExpressAd mTTAd;
    private TTChannel channel;

    public TTInsertAd(TTChannel ch) {
        channel = ch;
        initTTSDKConfig();
        load();
    }


    private void initTTSDKConfig() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(channel.getContext());
    }


    public void load(){

        DisplayMetrics dm = channel.getContext().getResources().getDisplayMetrics();
        // The display size is only logged; the request below uses a fixed 640×320 express size.
        Log.i("ydgame", "load width " + dm.widthPixels + " height " + dm.heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PlacementIdUtil.getPlacements(channel.getContext(),"csj").get("ad_inter"))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("tt插屏加载错误...., message:"+message+", code："+code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // On a null or empty result, any previously stored ad is kept.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // A new result replaces the stored ad reference.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // show does not wait for render success; it checks only that an ad reference
                // exists.
                mTTAd.render();

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Every callback except onRenderFail is empty, so dismissals and clicks are not reported
        // to the channel.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                Log.i("ydgame", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
            }

            @Override
            public void onAdDismiss() {

            }

        });

    }


    public void show(){
        // If loading failed or destroy ran, there is no ad and nothing is shown.
        if(mTTAd != null)
        mTTAd.showInteractionExpressAd(channel.getContext());
    }

    public void destroy(){
        if (mTTAd != null) {
            mTTAd.destroy();
            // Clearing the reference makes later show calls no-ops.
            mTTAd = null;
        }
    }
}

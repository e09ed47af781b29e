/*
 * Loads one banner express ad from the TT ad SDK into a RelativeLayout laid over the activity's
 * content, then toggles its visibility on request. The constructor creates the ad client and the
 * container before load starts; the load callback takes the first ad, binds its listener and
 * renders it. On render success, the view replaces the container's contents and stays invisible
 * until show runs. show and close only change the visibility of that view, so before the first
 * render they just log. hide makes the view invisible, tells the last listener closeBanner, and
 * posts a main-looper message that calls show again with that listener; destroy drops the message
 * and the ad.
 */
package com.yd.sdk.m4399ad.tt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;

import java.util.List;

public class TTBanner {

    private TTAdNative mTTAdNative;
    private RelativeLayout mExpressContainer;
    /**
     * getRelLayout reads this when the view renders. Only BOTTOM_MID and TOP_MID add positioning
     * rules, so any other value leaves plain WRAP_CONTENT params.
     */
    protected  BannerLayout mLayout; //banner位置默认底部中央

    //上一次show banner的监听
    private IBannerProxyListener mBannerLister;

    private String mSceneId;

    private static final int SHOW_BANNER_MESSAGE = 16;  //message what
    /**
     * Delay for the re-show message posted by hide: 40000 ms, which is 40 seconds.
     */
    private static final long SHOW_BANNER_TIME = 40000;

    private long startTime = 0;

    private TTNativeExpressAd mTTAd;

    /**
     * The rendered banner view, null until the first onRenderSuccess; show and close do nothing
     * but log while it is null.
     */
    private View mView = null;

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whatever thread called
     * hide. It only acts when a listener was recorded by an earlier show, and it returns true to
     * mark the message handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SHOW_BANNER_MESSAGE && mBannerLister != null) {
                show(mBannerLister);
            }
            return true;
        }
    });

    private TTChannel channel;

    /**
     * initTTSDKConfig must run before load, because load needs mTTAdNative and its callbacks write
     * into mExpressContainer; channel.getContext() must already return the activity.
     */
    public TTBanner(TTChannel ch) {
        channel = ch;
        initTTSDKConfig();
        load();
    }


    private void initTTSDKConfig() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(channel.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mExpressContainer = new RelativeLayout(channel.getContext());
        mExpressContainer.setGravity(Gravity.BOTTOM);
        mLayout = BannerLayout.BOTTOM_MID;  //默认设置
        // The container spans the full width with wrapped height and is added on top of the
        // existing content view; its gravity is set to bottom.
        channel.getContext().addContentView(mExpressContainer,layoutParams);
    }


    //关闭Banner
    public void close(){
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }else{
            Log.i("ydgame", "请先加载广告..");
        }
    }

    //加载banner到容器中
    public void load(){

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PlacementIdUtil.getPlacements(channel.getContext(),"csj").get("ad_banner"))
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 当选择模板广告的时候 要设置0，0
                .setExpressViewAcceptedSize(0,0)
                .setImageAcceptedSize(350, 50)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ydgame", "load error : " + code + ", " + message);
                // A failed load empties the container, so no stale banner stays attached.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // A null or empty result is ignored with no retry.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 = 30000 ms, the interval the SDK uses to rotate banner creatives.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render(); //不需要再调show,直接render就可以了.

            }
        });
    }

    //销毁banner
    public void destroy(){
        // Cancelling the pending re-show first means a timer started by hide cannot call show
        // after destroy.
        mHandler.removeMessages(SHOW_BANNER_MESSAGE);
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }

    //显示banner
    public void show(IBannerProxyListener lstr){

        if (mView != null) {
            // The listener is recorded only when a view exists; onAdShow and the delayed re-show
            // reuse it.
            mBannerLister = lstr;
            mView.setVisibility(View.VISIBLE);
        }else{
            Log.i("ydgame", "请先加载广告..");
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                Log.i("ydgame", "广告被点击" + ", type:" + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                // Forwards the SDK's impression to the listener from the most recent successful
                // show.
                if (mBannerLister != null) {
                    mBannerLister.showBanner();
                }
                Log.i("ydgame", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("ydgame", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.i("ydgame", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                //返回view的宽高 单位 dp
                Log.i("ydgame", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.i("ydgame", "渲染成功");

                // Placement is computed from mLayout at render time, so changing mLayout later has
                // no effect until the next render.
                view.setLayoutParams(getRelLayout());

                // Clearing first keeps at most one banner in the container when a new ad renders.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

                // mView must be set before close(), because close only acts on a non-null view.
                mView = view;
                //在没有通知要显示banner时不显示出来
                close();

            }
        });
    }


    //摆放banner位置
    private RelativeLayout.LayoutParams getRelLayout(){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Example: BOTTOM_MID gives CENTER_HORIZONTAL plus ALIGN_PARENT_BOTTOM; LEFT_TOP matches
        // no case and gets no rules.
        switch (mLayout){
            case BOTTOM_MID:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;

            case TOP_MID:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
        }
        return params;
    }



    /**
     * This hides the banner view, and the re-show posted 40 seconds later makes it visible again.
     * Any pending re-show is cancelled first, so repeated calls never stack messages.
     */
    public void hide(){
        // The container is created in the constructor, so this holds for any constructed instance.
        if(mExpressContainer != null){
            close();
            mHandler.removeMessages(SHOW_BANNER_MESSAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_BANNER_MESSAGE, SHOW_BANNER_TIME);
            // The listener is told the banner closed even though a re-show is already scheduled.
            if (mBannerLister != null) {
                mBannerLister.closeBanner();
            }
        }
    }
}

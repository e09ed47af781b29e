/*
 * Keeps the latest preloaded full-screen video, fetched through the SDK's reward-video API, and
 * plays it on request. The constructor creates the ad client, attaches an empty top-gravity
 * container, and starts load. load sizes the request from the display metrics and, when an ad
 * arrives, stores it and attaches its interaction listener. show hands the stored ad to the SDK
 * and clears the field. Closing or skipping the video starts a new load, and on close the stored
 * IFullVideoProxyListener gets onAdClose. mFullScreenLister is written by show and read by the
 * callbacks.
 */
package com.yd.sdk.m4399ad.tt;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.yd.sdk.m4399ad.umeng.UmMgr;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

public class TTFullScreen {

    private TTAdNative mTTAdNative;
    private RelativeLayout mExpressContainer;
    private String mFullSceneID;

    private TTChannel channel;

    private  TTRewardVideoAd mttRewardVideoAd;   //穿山甲全屏视频对象

    /**
     * Set by each successful show and never cleared, so callbacks go to the listener of the most
     * recent show.
     */
    private IFullVideoProxyListener mFullScreenLister;

    public TTFullScreen(TTChannel ch) {
        channel = ch;
        initTTSDKConfig();
        load();
    }

    private void initTTSDKConfig() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(channel.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mExpressContainer = new RelativeLayout(channel.getContext());
        mExpressContainer.setGravity(Gravity.TOP);
        channel.getContext().addContentView(mExpressContainer,layoutParams);
    }

    public void load(){
        LogUtils.d("load");
        DisplayMetrics dm = channel.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;

        // Orientation sent to the SDK: VERTICAL when width is less than height, HORIZONTAL
        // otherwise, so a square screen counts as horizontal.
        if(width < height){
            orientation = TTAdConstant.VERTICAL;   //竖屏
        }else{
            orientation = TTAdConstant.HORIZONTAL;   //横屏
        }

        // The express size is the raw screen size in pixels; for example, 1080×2400 requests
        // 1080×2400 with VERTICAL orientation. The placement comes from the "csj" map under key
        // "ad_full_video", and the user id and media extra are fixed strings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(PlacementIdUtil.getPlacements(channel.getContext(),"csj").get("ad_full_video"))
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")
                .setOrientation(orientation)
                .setMediaExtra("media_extra")            //附加参数
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("reward load error:code:"+code+", message:"+message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                LogUtils.d("rewardVideoAd loaded");
                // Replaces any ad stored earlier; the listener is attached only after the ad
                // arrives.
                mttRewardVideoAd = ad;
                //加载完毕后再设置监听器
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onVideoError(){
                        // Reports code -200 to the caller and sends UmMgr "1","0" (onAdClose sends
                        // "1","1"); no reload happens here.
                        LogUtils.d("TT Video Error");
                        if (mFullScreenLister != null) {
                            mFullScreenLister.onAdShowFailed(-200,"tt full video error");
                        }
                        UmMgr.getInstance().sendShowFullReward("1","0");
                    }
                    @Override
                    public void onSkippedVideo() {
                        // A skip starts a fresh load, because the played ad was already cleared by
                        // show.
                        load();
                        LogUtils.d("TT Skipped Video 点击跳过");
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d("tt onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // Order on close: UmMgr event, then the caller's onAdClose, then
                        // BusinessAd.showInstertOnClose, then the next load.
                        UmMgr.getInstance().sendShowFullReward("1","1");
                        if (mFullScreenLister != null) {
                            mFullScreenLister.onAdClose();
                        }
                        BusinessAd.getInstance().showInstertOnClose();
                        load();   //关闭后重新加载下一个广告
                        LogUtils.d("TT Ad Close");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("TT Video Complete");
                    }

                    // Left empty, so a finished video grants nothing through this class.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode,String errorMsg) {
                    }


                });

            }

            @Override
            public void onRewardVideoCached() {
               LogUtils.d("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The cached callback also replaces the stored ad with the one it passes.
                mttRewardVideoAd = ad;
                LogUtils.d("new rewardVideoAd video cached");
            }
        });
    }

    /**
     * The listener is stored only when an ad exists. An ad is shown once, so the field is cleared
     * before the show. Without an ad the caller is told of the failure and a load starts.
     */
    public void show(IFullVideoProxyListener lsr){
        if(mttRewardVideoAd != null){
            LogUtils.d("show full ");
            mFullScreenLister = lsr;
            // Because the field is cleared before the SDK call, a second show during playback
            // takes the not-loaded branch instead of replaying this ad.
            TTRewardVideoAd ad = mttRewardVideoAd;
            mttRewardVideoAd = null;
            ad.showRewardVideoAd(channel.getContext());    //展示广告

        }else{
            LogUtils.d("mttfullscreenVideoAd == null");
            if (lsr != null) {
                lsr.onAdShowFailed(-200, "tt full video not loaded");
            }
            // The failure is reported synchronously first; the new ad only becomes available to a
            // later show.
            load();
        }

    }

    public void destroy(){

    }

}

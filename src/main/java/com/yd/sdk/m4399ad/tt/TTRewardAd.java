/*
 * Loads rewarded video ads and shows them on request, forwarding their events to the listener
 * passed to showAd. The constructor builds the ad loader from the channel's context and starts the
 * first load at once. load stores each delivered ad in mttRewardVideoAd and attaches the
 * interaction listener to it. showAd takes the ad out of that field before showing it, and closing
 * or skipping a video starts the next load. The reward goes to the caller when the video
 * completes, and the outcome is also reported to UmMgr.
 */
package com.yd.sdk.m4399ad.tt;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.yd.sdk.m4399ad.umeng.UmMgr;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.util.Map;

public class TTRewardAd {

    private TTAdNative mTTAdNative;
    private final String TAG = "ChuanShanJiaRewardAd";

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Stays null until the first showAd call that finds a ready ad, which is why every forwarded
     * event is null-checked.
     */
    private IRewardProxyListener mRewardLister;
    private TTChannel channel;

    public TTRewardAd(TTChannel channel){
        this.channel = channel;
        initTTSDKConfig();
        load();
    }

    /**
     * 初始化TT SDK的配置信息
     */
    private void initTTSDKConfig() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(channel.getContext());
        // Adds an empty, top-aligned, full-width RelativeLayout to the content view. This needs
        // the object from channel.getContext() to offer addContentView, as an Activity does.
        final RelativeLayout.LayoutParams mLayoutParamsExpress = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        RelativeLayout mGameViewContainer = new RelativeLayout(channel.getContext());
        mGameViewContainer.setGravity(Gravity.TOP);
        channel.getContext().addContentView(mGameViewContainer, mLayoutParamsExpress);
    }

    //加载广告
    public void load(){
        LogUtils.d("load");
        //创建广告请求参数AdSlot
        DisplayMetrics metrics = channel.getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Orientation follows the current screen. For 1080x2340, width < height gives VERTICAL.
        // For 2340x1080, and for a square screen, the else branch gives HORIZONTAL.
        int orientation = TTAdConstant.VERTICAL;
        if(width < height) { orientation = TTAdConstant.VERTICAL; }
        else {orientation = TTAdConstant.HORIZONTAL; }

        Map<String, String> placement = PlacementIdUtil.getPlacements(channel.getContext(), "csj");
        String placementId = placement.get("ad_reward");
        // Requests two ads with the full screen size in pixels as the express size. The code id
        // comes from the "csj" placement map under key ad_reward, and the user id and media extra
        // are fixed strings.
        AdSlot videoAdSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(width,height) //期望视频的播放区域尺寸
                .setImageAcceptedSize(1080,1920)
                .setUserID("user123")   //用户id
                .setOrientation(orientation)    //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra")   //用户透传的extra
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(videoAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("reward load error"+":code:" + code+ ", message:"+message);
            }
            @Override
            public void onRewardVideoCached() {
                LogUtils.d("TT Reward Video Cached");
            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogUtils.d("TT Reward Video Cached");
                mttRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.d("TT Reward Video Ad Load");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.d("TT Ad Show");
                        if(mRewardLister != null) mRewardLister.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.d("tt onAdVideoBarClick");
                        if(mRewardLister != null) mRewardLister.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d("TT Ad Close");
                        if(mRewardLister != null) mRewardLister.onAdClose();
                        // Loads the next ad once this one closes; showAd cleared the used one.
                        load();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("TT Video Complete");
                        // The reward is granted on video completion; onRewardVerify is empty.
                        // UmMgr gets "1","1" here and "1","0" on a video error.
                        if(mRewardLister != null) mRewardLister.onAdReward();
                        UmMgr.getInstance().sendShowReward("1", "1");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.d("TT Video Error");
                        // -200 is also the code showAd reports when no ad is ready.
                        if(mRewardLister != null) mRewardLister.onAdShowFailed(-200, "tt video error");
                        UmMgr.getInstance().sendShowReward("1", "0");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.d("TT Skipped Video 点击跳过");
                        if(mRewardLister != null) mRewardLister.onAdClickSkip();
                        // A skip also starts a new load, as onAdClose does.
                        load();
                    }
                });
            }
        });
    }

    /**
     * The callback is kept only when an ad is available. An ad is shown once, so the field is
     * cleared before the show. Without an ad the caller is told of the failure and a load starts.
     */
    public void showAd(IRewardProxyListener callback) {
        if (mttRewardVideoAd != null) {
            mRewardLister = callback;
            TTRewardVideoAd ad = mttRewardVideoAd;
            mttRewardVideoAd = null;
            // Shown on the channel's context. The local copy is used because the field has already
            // been cleared.
            ad.showRewardVideoAd(channel.getContext());
        } else {
            LogUtils.d("tt没有load回调成功,mttRewardVideoAd == null");
            if(callback != null) callback.onAdShowFailed(-200, "tt reward not loaded");
            load();
        }
    }

    public void destroy() {
    }

}

/*
 * Wraps the AdUnion SDK for banner, interstitial, reward video and full-screen video. init stores
 * the activity and calls initSDK, which reads the "m4399" placement ids and builds the four ad
 * objects only after the SDK reports success. Until then, each show method logs "not inited", and
 * the reward and full-screen paths also report failure. Each show stores the caller's listener in
 * a field that the SDK callbacks forward to, and outcomes go to UmMgr analytics as ("1","1") for
 * success or ("1","0") for failure.
 */
package com.yd.sdk.m4399ad.m4399;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionFullScreenVideo;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.yd.sdk.m4399ad.umeng.UmMgr;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.yd.sdk.m4399ad.utils.TToast;

import java.util.Date;
import java.util.Map;

public class M4399Channel {
    /**
     * Set by init and used for every SDK constructor, the banner container and toasts, so init
     * must come before any other call.
     */
    protected Activity mContent = null;
    private AdUnionBanner mAdUnionBanner = null;
    private AdUnionRewardVideo mAdUnionRewardVideo = null;
    private AdUnionInterstitial mAdUnionInterstitial = null;
    private AdUnionFullScreenVideo mAdUnionFullScreenVideo = null;
    /**
     * Created on the first banner load by loadBanner and then reused; hideBanner and a banner
     * close only empty it.
     */
    private FrameLayout mExpressContainer;
    private WindowManager.LayoutParams params;
    /**
     * Each of these listeners is replaced by the next successful show call. A failed reward or
     * full-screen show tells the caller directly and leaves the stored one unchanged.
     */
    private IBannerProxyListener mBannerLister;
    private IRewardProxyListener mRewardLister;
    private IFullVideoProxyListener mFullScreenLister;
    String insertCodeId;

    /**
     * Message 1 is the delayed banner reload posted by onBannerClosed. It re-runs showBanner with
     * the last stored banner listener on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                M4399Channel.this.showBanner(mBannerLister);
            }
            return true;
        }
    });

    private long lastShowTime = 0; //最近一次展示广告的时间

    /**
     * Returns null until init has run.
     */
    public Activity getContext() {
        return mContent;
    }

    public void init(Activity context) {
        mContent = context;
        lastShowTime = new Date().getTime();
        initSDK();
    }


    public void initSDK() {
        // A key missing from the placements gives null, which is passed unchanged to the SDK init
        // or the ad constructors.
        Map<String, String> placements = PlacementIdUtil.getPlacements(mContent, "m4399");
        final String appId = placements.get("app_id");
        final String bannerCodeId = placements.get("ad_banner");
        final String rewardCodeId = placements.get("ad_reward");
        insertCodeId = placements.get("ad_inter");//插屏关闭回调后会用它请求下一个插屏
        final String fullCodeId = placements.get("ad_full_video");

        // The ad objects exist only after onSucceed. If init fails, they stay null, and every show
        // call takes its "not inited" branch.
        AdUnionSDK.init(mContent, appId, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                Log.i("ydgame", "SDK initialize succeed");
                initInterstitial(insertCodeId);
                initReward(rewardCodeId);
                initFullScreen(fullCodeId);
                initBannerView(bannerCodeId);
            }

            @Override
            public void onFailed(String message) {
                Log.i("ydgame", "SDK initialize onFailed,error msg = " + message);
            }
        });
    }


    private void initBannerView(String bannerCodeId) {
        // The banner result arrives here asynchronously after showBanner calls loadAd.
        mAdUnionBanner = new AdUnionBanner(mContent, bannerCodeId, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View view) {
//Banner广告加载成功，添加Banner广告视图
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // loadBanner makes sure the container exists before the view is added. The view is
                // detached from any former parent first because a View can have only one parent.
                loadBanner();
                mExpressContainer.addView(view);

                UmMgr.getInstance().sendShowBanner();

                if (mBannerLister != null) {
                    mBannerLister.showBanner();
                }
            }

            @Override
            public void onBannerFailed(String error) {
                Log.i("ydgame", "banner load failed," + error);
            }

            @Override
            public void onBannerClicked() {
                Log.i("ydgame", "banner click");

            }

            @Override
            public void onBannerClosed() {
//Banner广告关闭，移除Banner视图，60秒后重新加载
                if (mBannerLister != null) {
                    mBannerLister.closeBanner();
                }
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                    // Pending reloads are cleared first, so repeated closes leave a single reload
                    // 60000 ms after the latest close.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 60000);
                }
                Log.i("ydgame", "banner closed");
            }
        });

    }

    /**
     * Despite its name, this requests no ad. On first use it adds a white, wrap-content container
     * to the activity, anchored bottom-centre over the existing content, and later calls do
     * nothing.
     */
    private void loadBanner() {

        if (mExpressContainer == null) {
            mExpressContainer = new FrameLayout(mContent);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mExpressContainer.setBackgroundColor(Color.WHITE);
            mExpressContainer.setLayoutParams(params);
            mContent.addContentView(mExpressContainer, params);
        }
    }

    private void initFullScreen(String fullCodeId) {

        Log.i("ydgame", "initFullScreen ad");
        mAdUnionFullScreenVideo = new AdUnionFullScreenVideo(mContent, fullCodeId, 1, new OnAuFullScreenVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.i("ydgame", "FullScreen onVideoAdLoaded loaded");
            }

            @Override
            public void onVideoAdShow() {
                Log.i("ydgame", "FullScreen onVideoAdShow");
            }

            @Override
            public void onVideoAdFailed(String error) {
                Log.i("ydgame", "FullScreen onVideoAdFailed:" + error);

                if (mFullScreenLister != null) {
                    // A load or show failure reaches the stored listener with code -200 and the
                    // SDK's error text, and analytics records ("1","0").
                    mFullScreenLister.onAdShowFailed(-200, error);
                }
                UmMgr.getInstance().sendShowFullReward("1", "0");

            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("ydgame", "FullScreen VideoAd clicked");
            }

            @Override
            public void onVideoAdClosed() {
                Log.i("ydgame", "FullScreen VideoAd closed");
                if (mFullScreenLister != null) {
                    mFullScreenLister.onAdClose();
                }
                //展示全屏后关闭显插屏
                BusinessAd.getInstance().showInstertOnClose();

                LogUtils.d("展示全屏关闭显插屏");

                // A close is counted as a success in analytics, whether or not the video was
                // skipped.
                UmMgr.getInstance().sendShowFullReward("1", "1");

            }

            @Override
            public void onVideoAdComplete(boolean skipped) {
                if (skipped) {
                    Log.i("ydgame", "FullScreen VideoAd skiped");
                } else {
                    Log.i("ydgame", "FullScreen VideoAd complete");
                }
            }
        });
    }

    private void initReward(String rewardCodeId) {
        Log.i("ydgame", "initReward ad");
        mAdUnionRewardVideo = new AdUnionRewardVideo(mContent
                , rewardCodeId, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.e("ydgame", "Reward VideoAd loaded");

            }


            @Override
            public void onVideoAdShow() {
                Log.i("ydgame", "Reward onVideoAdShow");
                if (mRewardLister != null) {
                    mRewardLister.onAdShow();
                }
            }

            @Override
            public void onVideoAdFailed(String reason) {
                Log.i("ydgame", "Reward onVideoAdFailed:" + reason);
                if (mRewardLister != null) {
                    mRewardLister.onAdShowFailed(-200, reason);
                }
                UmMgr.getInstance().sendShowReward("1", "0");
                // A failure reported by the SDK reaches the listener, analytics and a toast.
                TToast.show( mContent, "激励视频广告播放失败!");

            }

            @Override
            public void onVideoAdClicked() {
                Log.i("ydgame", "Reward VideoAd clicked");
                if (mRewardLister != null) {
                    mRewardLister.onAdClick();
                }
            }

            @Override
            public void onVideoAdClosed() {
                Log.i("ydgame", "Reward VideoAd closed");
                if (mRewardLister != null) {
                    mRewardLister.onAdClose();
                }
            }

            @Override
            public void onVideoAdComplete() {
//视频播放完成，通知发放奖励
                Log.i("ydgame", "Reward VideoAd complete");
                if (mRewardLister != null) {
                    // The reward is granted only on completion, which is also when analytics
                    // records success. A close on its own grants nothing.
                    mRewardLister.onAdReward();
                }
                UmMgr.getInstance().sendShowReward("1", "1");
            }

        });
    }

    private void initInterstitial(String interCodeId) {
        Log.i("ydgame", "initInterstitial ad");
        // onInterstitialClosed calls this again with insertCodeId, so each close replaces the
        // field with a new interstitial object for the next show.
        mAdUnionInterstitial = new AdUnionInterstitial(mContent
                , interCodeId, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                Log.e("ydgame", "Intertitial loaded and show");

            }

            @Override
            public void onInterstitialLoadFailed(String reason) {
                Log.e("ydgame", "InterstitialLoadFailed:" + reason);

            }

            @Override
            public void onInterstitialClicked() {
                Log.e("ydgame", "Interstitial clicked");
            }

            @Override
            public void onInterstitialClosed() {
                Log.e("ydgame", "Interstitial closed");
//Interstitial广告关闭时，需要再次请求广告
                initInterstitial(insertCodeId);
            }

        });
    }

    /**
     * The listener is stored only when the banner object exists. The ad appears later through
     * onBannerLoaded, not during this call.
     */
    public void showBanner(IBannerProxyListener bannerLister) {
        if (mAdUnionBanner != null) {
            mBannerLister = bannerLister;
            mAdUnionBanner.loadAd();
            Log.i("ydgame", "showBannerAD loadAd");
        } else {
            Log.i("ydgame", "showBannerAD failed:not inited");
        }
    }

    /**
     * Only the views are removed; a reload already scheduled by onBannerClosed is not cancelled,
     * so a banner can still return.
     */
    public void hideBanner() {
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
            Log.i("ydgame", "hideBanner");
        } else {
            Log.i("ydgame", "hideBanner failed:not inited");
        }
    }

    /**
     * Calls show with no readiness check, leaving any not-ready handling to the SDK.
     */
    public void showNativeInsert() {
        if (mAdUnionInterstitial != null) {
            mAdUnionInterstitial.show();
            Log.i("ydgame", "showInterstitialAD show");
        } else {
            Log.i("ydgame", "showInterstitialAD failed:not inited");
        }
    }


    /**
     * The listener is stored only when the video is ready. On the not-ready path, it gets
     * onAdShowFailed(-200, "not ready") at once instead.
     */
    public void showFullScreenAd(IFullVideoProxyListener fullScreenLister) {
        Log.i("ydgame", "show4399FullAd");
        if (mAdUnionFullScreenVideo != null && mAdUnionFullScreenVideo.isReady()) {
            mFullScreenLister = fullScreenLister;
            mAdUnionFullScreenVideo.show();
            Log.i("ydgame", "showFullScreendAD show");
        } else {
            Log.i("ydgame", "showFullScreendAD failed:not inited");
            UmMgr.getInstance().sendShowFullReward("1", "0");
            if (fullScreenLister != null) {
                fullScreenLister.onAdShowFailed(-200, "not ready");
            }
            // Placements are read again here because the code id was not kept from initSDK.
            String fullCodeId = PlacementIdUtil.getPlacements(mContent, "m4399").get("ad_full_video");
            // When the ad is not ready, the full-screen object is rebuilt from placements so a
            // later call can succeed. This call itself reports failure to analytics and to the
            // listener.
            initFullScreen(fullCodeId);
        }
    }


    public void showTimingAd() {

        // Unlike showFullScreenAd, a miss here neither reloads nor reports. A show has no caller
        // to tell, so the stored listener is dropped.
        if (mAdUnionFullScreenVideo != null && mAdUnionFullScreenVideo.isReady()) {
            mFullScreenLister = null;
            mAdUnionFullScreenVideo.show();
            Log.i("ydgame", "showFullScreendAD show");

        } else {
            Log.i("ydgame", "showFullScreendAD failed:not inited");

        }
    }


    public void showRewardAd(IRewardProxyListener rewardLister) {
        // Both a missing object and a not-ready one lead to the failure branch, so a show before
        // SDK init is reported to the caller.
        if (mAdUnionRewardVideo != null && mAdUnionRewardVideo.isReady()) {
            mRewardLister = rewardLister;
            mAdUnionRewardVideo.show();
            Log.i("ydgame", "播放4399激励视频");
        } else {
            Log.i("ydgame", "showRewardAD failed:not inited");

            if (rewardLister != null) {
                rewardLister.onAdShowFailed(-200, "not ready");
            }
            String rewardCodeId = PlacementIdUtil.getPlacements(mContent, "m4399").get("ad_reward");
            // The reward object is rebuilt so a later request can succeed. The caller's listener
            // is told of the failure but not stored, and the toast and analytics report it too.
            initReward(rewardCodeId);

            UmMgr.getInstance().sendShowReward("1", "0");
            TToast.show( mContent, "激励视频广告播放失败!");

        }
    }

    /**
     * Behaves like showTimingAd: the stored listener is cleared before showing, and a miss is only
     * logged, with no reload and no analytics.
     */
    public void showFullRewardNoCollAd() {
        Log.i("ydgame", "show4399FullAd");
        if (mAdUnionFullScreenVideo != null && mAdUnionFullScreenVideo.isReady()) {
            mFullScreenLister = null;
            mAdUnionFullScreenVideo.show();
            Log.i("ydgame", "showFullScreendAD show");
        } else {
            Log.i("ydgame", "showFullScreendAD failed:not inited");
        }
    }
}

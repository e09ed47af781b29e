/*
 * Shows a native express ad as a splash screen, then opens the game's main activity. onCreate
 * queues messages on a main-thread handler: a load request after 1 s and a timeout after 6 s. A
 * third message hides the ad. loadExpressAd requests one ad, and bindAdListener renders it into
 * the container and starts the countdown. When the countdown ends or the countdown view is tapped,
 * post_hide_ad posts the hide message. mHasLoaded is shared state: once set, the timeout no longer
 * navigates, and goToMainActivity returns early once the activity is finishing.
 */
package com.yd.sdk.m4399ad.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.yd.sdk.m4399ad.view.CountDownView;

import java.util.List;
import java.util.Map;

public class TTNativeSplashActivity extends Activity{

    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private CountDownView cdv;
    private Context mContext;
    /**
     * Set to true on a load error, on render success or failure, or on a download idle event. Only
     * the timeout message reads it, to decide whether to leave.
     */
    public boolean mHasLoaded;

    /**
     * Runs on the main looper, so the view changes in hide_ad and loadExpressAd happen on the UI
     * thread. Message codes: 1 is the timeout, 2 starts the load, 3 hides the ad.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // When mHasLoaded is already true, a timeout message matches no branch, falls through
            // to return false and does not navigate.
            if (msg.what == 1 && !mHasLoaded) {
                LogUtils.d("原生开屏广告已超时，跳到主页面");
                //没广告加载回来，超时后，直接跳到主页面
                goToMainActivity();
                return true;
            } else if (msg.what == 2) {
                loadExpressAd();
                return true;
            } else if (msg.what == 3){
                hide_ad();
                return true;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at run time, so the layout named here must
        // contain tt_native_splash_ad_fl and yd_countDownView.
        setContentView(IdentifierGetter.getLayoutIndentifier(this,"tt_native_splash_ad"));
        mExpressContainer = findViewById(IdentifierGetter.getIDIndentifier(this,"tt_native_splash_ad_fl"));
        cdv = findViewById(IdentifierGetter.getIDIndentifier(this,"yd_countDownView"));
        mContext = getApplicationContext();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The countdown ending takes the same post_hide_ad path as a tap on the countdown view.
        cdv.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                //倒计时结束， 关闭广告
                post_hide_ad();
            }
        });
        //6s超时后，直接跳到主页面
        handler.sendEmptyMessageDelayed(1, 6000);
        // Clearing any pending load first keeps at most one load queued. With the 1 s delay, the
        // ad has about 5 s (6000 - 1000 ms) to load and render before the timeout can fire.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //点击xx关闭显示的广告
    public void add_close_btn(){
        // Called only after a successful render, so the countdown view also serves as the close
        // control.
        cdv.setVisibility(View.VISIBLE);
        cdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("close native inter ad");
                post_hide_ad();
            }
        });
    }

    public void post_hide_ad(){
        // Dropping a queued hide before posting merges a close tap and the countdown end into one
        // hide message when both arrive before the handler runs.
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
    }

    //消失开屏广告
    public void hide_ad(){
        if(cdv != null)
            cdv.setVisibility(View.GONE);
        if(mExpressContainer != null)
            mExpressContainer.removeAllViews();
        // Navigation is the last step, after the countdown view is hidden and the ad view is
        // removed.
        goToMainActivity();
    }

    /**
     * 加载广告
     */
    private void loadExpressAd() {
        // Clears any earlier ad view before a new request.
        mExpressContainer.removeAllViews();
        // The code id comes from the "csj" placement map under key ad_native_splash. If the key is
        // missing, Map.get returns null and that null becomes the code id.
        Map<String, String> placement = PlacementIdUtil.getPlacements(mContext, "csj");
        String placementId = placement.get("ad_native_splash");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350,0)
                .setImageAcceptedSize(1080,1920)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
                // Marks the load as settled so the later timeout message does not try to navigate
                // again.
                mHasLoaded = true;
                goToMainActivity();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without setting mHasLoaded, so the 6 s timeout message
                // still leads to the main activity.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // Listeners are bound before render() so the render success or failure callback
                // reaches them. startTime is read in onRenderSuccess to log how long rendering
                // took.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

    }
    private long startTime = 0;

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.d("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d(msg + " code:" + code);
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                LogUtils.d("渲染成功");
                mHasLoaded = true;
                // The rendered view replaces whatever is in the container. The countdown then
                // starts, and its end hides the ad.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                cdv.startCountDown();
                add_close_btn();
            }
        });
        bindDislike(ad);
        // The download listener is set only for ads whose interaction type is download. Other
        // types return here, after the dislike callback is already bound.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                mHasLoaded = true;
                LogUtils.d("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first active-progress event per activity instance, tracked by
                // mHasShowDownloadActive.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtils.d("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d("点击安装");
            }
        });
    }

    private boolean mHasShowDownloadActive = false;

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(TTNativeSplashActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Removes the ad view only. If the countdown has started, it still ends the splash
                // through post_hide_ad.
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onShow() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timeout or ad request still queued must not run for a splash that is gone.
        handler.removeCallbacksAndMessages(null);
        if (mTTAd != null) {
            // Releases the ad when one was delivered by onNativeExpressAdLoad.
            mTTAd.destroy();
        }
    }

    /**
     * Launches the class named by the "game_main" application meta-data as a MAIN/LAUNCHER intent,
     * then finishes this activity. Only the first call leaves: a later one (error, timeout or
     * countdown) finds this activity finishing and returns.
     */
    public void goToMainActivity(){
        if (isFinishing()) return;
        try {
            Bundle data = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA).metaData;
            String clazz = String.valueOf(data.getString("game_main"));
            ComponentName componentName = new ComponentName(getPackageName(), clazz);
            Intent intent  =new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(componentName);
            startActivity(intent);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}

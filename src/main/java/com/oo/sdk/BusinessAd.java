package com.oo.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.proxy.listener.INativeBannerProxyListener;
import com.oo.sdk.proxy.listener.INativeInsertProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class BusinessAd {
    private final static BusinessAd BUSINESS_AD = new BusinessAd();
    private IBaseProxyAd proxy;
    private IBannerAd bannerProxyAd;
    private IInsertAd insertProxyAd;
    private IRewardAd rewardProxyAd;
    private IFullVideoAd fullVideoProxyAd;
    private INativeBannerAd nativeBannerProxyAd;
    private INativeInsertAd nativeInsertProxyAd;
    private long lastShowInsertTime = 0;

    private BusinessAd(){}
    public static BusinessAd getInstance(){
        return BUSINESS_AD;
    }
    //SDK初始化
    public void applicationInit(Context context){
        ConfigParser.getInstance().init(context);
        String channel = PlacementIdUtil.getOtherPlacements(context).get("channel");
        proxy = ProxyFactory.getProxy(channel);
        if (proxy != null){
            proxy.getFormProxy().applicationInit(context);
        }
    }

    public IBaseProxyAd getProxy() {
        return proxy;
    }

    //游戏初始化sdk
    public void init(final Activity activity){
        if (proxy != null){
            proxy.getFormProxy().initSDK(activity, new IInitSDKListener() {
                @Override
                public void onInitSuccess() {
                    initAd(activity);
                    loadAd();
                    //定时视频
                    if (ConfigParser.getInstance().getTimingOpen()){
                        LogUtils.d("定时视频开启");
                        startTimerVideo();
                    }else {
                        LogUtils.d("定时视频关闭");
                    }
                    //sdk初始化完成，显示banner
                    if (ConfigParser.getInstance().isOpenBanner()){
                        LogUtils.d("");
                        showBanner();
                    }else{
                        LogUtils.d("");
                    }
                }

                @Override
                public void onInitFailed(int erroCode, String errorMsg) {}
            });
        }
    }

    final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });
    /**
     * 开始定时视频
     */
    private void startTimerVideo(){
        long timingTime = ConfigParser.getInstance().getTimingTime();
        Log.i("","定时广告时长："+timingTime);
        if (timingTime > 0){
            mHandler.postDelayed(()->mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("","定时定时广告");
                    showFullVideo(null);
                    mHandler.postDelayed(this, timingTime);
                }
            }),timingTime);
        }
    }
    //提前将广告加载好 init接口调用后
    private void loadAd(){
        if (insertProxyAd != null){
            insertProxyAd.loadInsert();
        }
        if (rewardProxyAd != null){
            rewardProxyAd.loadReward();
        }
        if (fullVideoProxyAd != null){
            fullVideoProxyAd.loadFullVideo();
        }
        if (nativeInsertProxyAd != null){
            nativeInsertProxyAd.loadNativeInsert();
        }
    }

    //获取广告实例 初始化
    private void initAd(Activity activity){
        lastShowInsertTime = new Date().getTime();
        bannerProxyAd = proxy.getBannerProxyAd();
        insertProxyAd = proxy.getInsertProxyAd();
        rewardProxyAd = proxy.getRewardProxyAd();
        fullVideoProxyAd = proxy.getFullVideoProxyAd();
        nativeBannerProxyAd = proxy.getNativeBannerProxyAd();
        nativeInsertProxyAd = proxy.getNativeInsertProxyAd();
        if (bannerProxyAd != null){
            bannerProxyAd.initBanner(activity);
        }
        if (insertProxyAd != null){
            insertProxyAd.initInsert(activity);
        }
        if (rewardProxyAd != null){
            rewardProxyAd.initReward(activity);
        }
        if (fullVideoProxyAd != null){
            fullVideoProxyAd.initFullVideo(activity);
        }
        if (nativeBannerProxyAd != null){
            nativeBannerProxyAd.initNativeBanner(activity);
        }
        if (nativeInsertProxyAd != null){
            nativeInsertProxyAd.initNativeInsert(activity);
        }
    }

    //banner 显示与隐藏
    public void showBanner(){
        if (ConfigParser.getInstance().isOpenBanner()){
            if (bannerProxyAd != null){
                bannerProxyAd.showBanner();
            }
        }else {
            Log.i("","");
        }

    }
    public void setBannerListener(IBannerProxyListener bannerListener){
        if (bannerProxyAd != null){
            bannerProxyAd.setBannerListener(bannerListener);
        }
    }
    public void hideBanner(){
        if (bannerProxyAd != null){
            bannerProxyAd.hideBanner();
        }
    }


    //原生banner 显示与隐藏
    public void showNativeBanner(){
        if (ConfigParser.getInstance().isOpenBanner()){
            if (nativeBannerProxyAd != null){
                nativeBannerProxyAd.showNativeBanner();
            }
        }else {
            Log.i("","");
        }

    }
    public void setNativeBannerListener(INativeBannerProxyListener nativeBannerListener){
        if (nativeBannerProxyAd != null){
            nativeBannerProxyAd.setNativeBannerListener(nativeBannerListener);
        }
    }
    public void hideNativeBanner(){
        if (nativeBannerProxyAd != null){
            nativeBannerProxyAd.hideNativeBanner();
        }
    }


    //插屏
    public void showInsert(IInsertProxyListener insertListener){
        if (ConfigParser.getInstance().isOpenInsert()){
            if (isCanPlayInsert()){
                if (insertProxyAd != null){
                    insertProxyAd.showInsert(insertListener);
                }
                setShowInsert();
            }else {
                Log.i("","插屏播放的间隔过短");
            }
        }else {
            Log.i("","插屏暂未开放");
        }
    }

    //激励视频
    public void showReward(IRewardProxyListener rewardListener){
        if (rewardProxyAd != null){
            if(rewardProxyAd.isReady()){
                rewardProxyAd.showReward(rewardListener);
            }
        }
    }

    //全屏视频
    public void showFullVideo(IFullVideoProxyListener fullVideoListener){
        if (ConfigParser.getInstance().isOpenFullScreen()){
            if (fullVideoProxyAd != null){
                fullVideoProxyAd.showFullVideo(fullVideoListener);
            }
        }else {
            Log.i("","全屏视频暂未开放");
        }
    }

    //原生插屏
    public void showNativeInsert(INativeInsertProxyListener nativeInsertProxyListener){
        if (nativeInsertProxyAd != null){
            nativeInsertProxyAd.showNativeInsert(nativeInsertProxyListener);
        }
    }

    //sdk 误触激励
    public void showMistakeRewardAd() {
        if (ConfigParser.getInstance().isOpenButtonMistouch()) {
            if (rewardProxyAd != null) {
                if (rewardProxyAd.isReady()) {
                    rewardProxyAd.showReward(null);
                }
            }
        }
    }

    //全屏视频关闭后展示插屏
    public void showInstertOnClose(){
        if (ConfigParser.getInstance().isOpenInsert()){
            if (ConfigParser.getInstance().isFullScreenCloseShowInsert()){
                if (insertProxyAd != null){
                    insertProxyAd.showInsert(null);
                }
            }else {
                Log.i("","未开放插屏关闭后展示");
            }
        }else {
            Log.i("","插屏暂未开放");
        }
    }

    //插屏广告相关
    //插屏广告显示时间
    public void setShowInsert() {
        lastShowInsertTime = new Date().getTime();
    }
    //判断插屏广告间隔时间
    public boolean isCanPlayInsert() {
        long curTime = new Date().getTime();
        long insertCoolTime = ConfigParser.getInstance().getInsertCoolTime();
        if (curTime - lastShowInsertTime > insertCoolTime) {
            return true;
        }
        return false;
    }

    //umeng 统计时长
    public void onResume(Activity activity){
        MobclickAgent.onResume(activity);
    }
    public void onPause(Activity activity){
        MobclickAgent.onPause(activity);
    }

}

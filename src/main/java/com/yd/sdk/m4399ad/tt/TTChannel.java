/*
 * Holds the host activity and one object per ad type, and forwards show, hide and load calls to
 * them. init must run before any ad call: it stores the activity first, because each ad
 * constructor reads getContext() and starts loading at once. init creates the banner, insert,
 * reward and full-screen objects; the native banner and native insert fields stay null in this
 * code, so their show and hide calls do nothing. The forwarding methods that check for null ignore
 * calls made before init.
 */
package com.yd.sdk.m4399ad.tt;

import android.app.Activity;
import android.util.Log;

import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;

import java.util.Date;

public class TTChannel{

    private Activity activity;

    protected TTRewardAd rewardAd =  null;
    protected TTBanner bannerAd =  null;
    protected TTInsertAd insertAd =  null;
    protected TTFullScreen fullscreenAd =  null;
    protected TTNativeBanner nativebannerAd = null;
    protected TTNativeInsertAd nativeinsertAd = null;

    private long lastShowTime = 0;   //上次展示全屏视频时记录时间戳

    public Activity getContext() {
        return activity;
    }

    public void init(Activity ctx){

        // Seeded with the init time in milliseconds; setShowFulVideo overwrites it with the
        // current time.
        lastShowTime = (new Date()).getTime();

        // Must be assigned before the constructors below, since each one immediately calls
        // getContext().
        activity = ctx;
        bannerAd = new TTBanner(this);
        insertAd = new TTInsertAd(this);
        rewardAd = new TTRewardAd(this);
        fullscreenAd = new TTFullScreen(this);
    }

    public void showBannder(IBannerProxyListener lsr){
        if(bannerAd != null){
            bannerAd.show(lsr);
        }
    }

    public void showInsertAd(){
        if(insertAd != null){
            insertAd.show();
        }
    }

    public void showNativeBanner(){
        if(nativebannerAd != null){
            nativebannerAd.show();
        }
    }

    public void showNativeInsert(){
        if(nativeinsertAd != null){
            nativeinsertAd.show();
        }
    }

    public void showFullScreenNoClloAd(IFullVideoProxyListener lsr){
        if(fullscreenAd != null){
            fullscreenAd.show(lsr);
        }
    }

    /**
     * Same forwarding as showFullScreenNoClloAd, plus a log line.
     */
    public void showFullScreenAd(IFullVideoProxyListener lsr){
        Log.i("ydgame", "show tt FullAd");
        if(fullscreenAd != null){
            fullscreenAd.show(lsr);
        }
    }

    public void setShowFulVideo(){
        lastShowTime = (new Date()).getTime();
    }


    public void loadRewardAd(){
        if(rewardAd != null){
            rewardAd.load();
        }
    }

    public void showRewardAd(IRewardProxyListener lsr){
        if(rewardAd != null){
            rewardAd.showAd(lsr);
        }
    }

    /**
     * Only the banner and the insert ad are released here.
     */
    public void destroy(){
        bannerAd.destroy();
        insertAd.destroy();
    }

    public void showTimingAd(){
        if(fullscreenAd != null){
            // With a null listener, a missing ad fails silently and later close or error callbacks
            // skip the listener.
            fullscreenAd.show(null);
        }
    }

    public void hideNativeBanner(){
        if(nativebannerAd != null){
            nativebannerAd.hide();
        }
    }

    public void hideBanner(){
        if(bannerAd != null){
            bannerAd.hide();
        }
    }

}

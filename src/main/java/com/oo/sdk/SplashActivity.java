package com.oo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.utils.LogUtils;

public class SplashActivity  extends Activity {
    private boolean canJump = false;
    private ISplashAd splashProxyAd;
    FrameLayout adContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }

        IBaseProxyAd mProxyAd = BusinessAd.getInstance().getProxy();
        if (mProxyAd != null && ConfigParser.getInstance().isOpenSplash()){
            LogUtils.d("======================1==========");
            splashProxyAd = mProxyAd.getSplashProxyAd();
            if (splashProxyAd != null){
                splashProxyAd.initSplash(this);
                splashProxyAd.loadSplash();
                splashProxyAd.showSplash();
            }else{
                LogUtils.d("======================2==========");
                actionHome(100L);
            }
        }else {
            LogUtils.d("======================3==========");
            actionHome(100L);
        }

    }
    private void actionHome(Long time){
        if (!canJump) {
            canJump = true;
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adContainer != null) {
                        LogUtils.d("");
                        adContainer.removeAllViews();
                        adContainer = null;
                    }
                    try {
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        if (appInfo == null) {
                            return;
                        }
                        String mainActivity = String.valueOf(appInfo.metaData.getString("game_main"));
                        ComponentName componentName = new ComponentName(getPackageName(), mainActivity);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setComponent(componentName);
                        startActivity(intent);
                        finish();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }, time);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            actionHome(0L);
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

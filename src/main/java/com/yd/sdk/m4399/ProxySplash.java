/*
 * Runs the launch screen. Two seconds after showSplash, it reads the configured channel into
 * FormProxy.openChannel, starts the matching splash activity and finishes the current one.
 * loadSplash schedules a ten-second fallback that opens the game's main activity, which is named
 * by the "game_main" manifest meta-data. The canJump flag is shared by onResume, onPause and
 * actionHome: a call made while it is false only sets it, so a jump needs the flag to be armed
 * first.
 */
package com.yd.sdk.m4399;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.proxy.listener.ISplashProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.yd.sdk.m4399ad.m4399.M4399SplashActivity;
import com.yd.sdk.m4399ad.tt.TTAdManagerHolder;
import com.yd.sdk.m4399ad.tt.TTSplashActivity;

import java.lang.ref.WeakReference;

public class ProxySplash implements ISplashAd {
    private ISplashProxyListener splashProxyListener;
    //判断是否可以去首页，防止多次跳转
    private boolean canJump = false;
    private WeakReference<Activity> weakReference;
    private FrameLayout adContainer;

    @Override
    public void initSplash(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void setSplashContainer(ViewGroup splashContainer, ViewGroup.LayoutParams matchParent) {

    }

    @Override
    public void loadSplash() {
        // The fallback acts only if this activity still exists and is not finishing. Once
        // showSplash has finished it at two seconds, the ten-second check does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                // A 100 ms delay goes to actionHome, which still does nothing if canJump is false
                // at that moment.
                actionHome(100L);
            }
        }, 10000);

    }


    @Override
    public void showSplash() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A splash the user has left, or one already collected, hands over to nothing.
            if (weakReference.get() == null || weakReference.get().isFinishing()) return;
            // The channel is stored in FormProxy here, before either splash starts, so later
            // reward requests see the same choice.
            FormProxy.openChannel = ConfigParser.getInstance().getOpenChannel();
            if (FormProxy.openChannel != ConfigParser.BmobType.BMOBTYPE_CSJ) {
                LogUtils.d("显示4399开屏");
                Intent intent = new Intent(weakReference.get(), M4399SplashActivity.class);
                weakReference.get().startActivity(intent);
            } else {
                LogUtils.d("tt开屏");
                // The TT ad manager is initialised with this activity before its splash activity
                // is launched.
                TTAdManagerHolder.init(weakReference.get());
                Intent intent = new Intent(weakReference.get(), TTSplashActivity.class);
                weakReference.get().startActivity(intent);
            }
            // The current activity is finished after the new one is started, so the splash
            // replaces it rather than staying beneath it.
            weakReference.get().finish();
        }, 2000);
    }

    @Override
    public void setSplashListener(ISplashProxyListener splashAdListener) {
        this.splashProxyListener = splashAdListener;
    }

    @Override
    public void onResume() {
        //从广告点击页返回的时候跳转首页。
        if (canJump) {
            actionHome(0L);
        }
        // onPause clears the flag, so a resume that follows a pause only re-arms it. actionHome(0)
        // runs here only when onResume is called twice with no pause in between.
        canJump = true;
    }

    @Override
    public void onPause() {
        canJump = false;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * time is the post delay in milliseconds. When canJump is false, the call is used up arming
     * the flag, and only a later call actually launches the main activity.
     */
    private void actionHome(Long time) {
        //使用canJump防止多次跳转
        if (!canJump) {
            canJump = true;
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer = null;
                }
                try {
                    // The app's own meta-data is read. A NameNotFoundException is caught and
                    // printed, and no activity is started in that case.
                    ApplicationInfo appInfo = weakReference.get().getPackageManager().
                            getApplicationInfo(weakReference.get().getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo == null) return;
                    // If the key is absent, String.valueOf turns the null into the text "null",
                    // which then becomes the component's class name.
                    String defaultActivity = String.valueOf(appInfo.metaData.getString("game_main"));
                    ComponentName componentName = new ComponentName(weakReference.get().getPackageName(), defaultActivity);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // An explicit component with MAIN/LAUNCHER starts the game's entry activity,
                    // and then this splash activity is finished.
                    intent.setComponent(componentName);
                    weakReference.get().startActivity(intent);
                    weakReference.get().finish();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, time);

    }
}

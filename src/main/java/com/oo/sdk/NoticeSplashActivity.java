package com.oo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.PlacementIdUtil;

/**
 * 适龄提示开屏
 * 动画结束后进入开屏广告或游戏
 */
public class NoticeSplashActivity extends Activity {
    boolean hasEnterGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        init();
        setContentView(IdentifierGetter.getLayoutIndentifier(this, "activity_notice"));
        final LinearLayout mSplashLayout = findViewById(IdentifierGetter.getIDIndentifier(this, "activity_splash"));
        View view = findViewById(IdentifierGetter.getIDIndentifier(this, "id_year_view"));
        String tempYear = PlacementIdUtil.getOtherPlacements(this).get("age");
        int year = Integer.parseInt(tempYear);
        int useYear=year;
        switch (year){
            case 8:
                useYear = 8;
                break;
            case 12:
                useYear = 12;
                break;
            case 16:
                useYear = 16;
                break;
        }
        view.setBackgroundResource(IdentifierGetter.getDrawableIdentifier(this, "year_"+useYear));
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F); // 透明度动画对象
        alphaAnimation.setDuration(2500); // 动画持续时间
        mSplashLayout.startAnimation(alphaAnimation); // 播放动画
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() { // 监听动画的播放状态
            @Override
            public void onAnimationStart(Animation animation) { // 动画开始播放回调方法
            }

            @Override
            public void onAnimationEnd(Animation animation) { // 动画结束回调方法
                String channel = PlacementIdUtil.getOtherPlacements(NoticeSplashActivity.this).get("channel");
                if (!"".equals(channel)){
                    Intent intent = new Intent(NoticeSplashActivity.this, SplashActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    startMainActivity();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { // 动画播放重复回调方法
            }
        });
    }

    /**
     * 初始化SDK
     */
    private void init(){
        BusinessAd.getInstance().applicationInit(getApplicationContext());
    }

    public void startMainActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if(hasEnterGame) {
                        return;
                    }
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    if(appInfo==null) {
                        return;
                    }
                    String mainActivity = String.valueOf(appInfo.metaData.getString("game_main"));
                    ComponentName componentName = new ComponentName(getPackageName(),mainActivity);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(componentName);
                    startActivity(intent);
                    finish();
                    hasEnterGame = true;
                }catch(Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Shows a full-screen splash ad at launch, then opens the game's main activity. onCreate sets the
 * layout, creates the ad loader and calls initSDK. The ad request is made only from initSDK's
 * success callback; an init failure goes straight to the main activity. A load error, a load
 * timeout, an ad skip and the ad's time running out all call goToMainActivity. mForceGoMain is set
 * in onStop, so a later onResume also goes to the main activity.
 */
package com.yd.sdk.m4399ad.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.PlacementIdUtil;

import java.util.Map;

public class TTSplashActivity extends Activity {

	private static final String TAG = "ydgame:chuanshanjia:";
	private TTAdNative mTTAdNative;
	//开屏广告加载的超时时间
	private static final int AD_TIME_OUT = 3000;
	private FrameLayout mSplashContainer;
	//是否强制跳转到主页面
	private boolean mForceGoMain;
	private TTSplashAd mSplashAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierGetter.getLayoutIndentifier(this,"ty_activity_splash"));
		mSplashContainer= findViewById(IdentifierGetter.getIDIndentifier(this,"splash_container"));
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
		initSDK();
	}

	public void initSDK(){
		Resources resources = getResources();
		// The app name comes from the app_name string resource, and the app id comes from the
		// "csj" placement map under app_id.
		String appName = resources.getString(IdentifierGetter.getStringIdentifier(this, "app_name"));

		Map<String, String> placement = PlacementIdUtil.getPlacements(this, "csj");
		String appId = placement.get("app_id");
		// The SDK is initialized asynchronously. loadSplashAd runs only in the success callback,
		// so no request is made before init completes.
		TTAdSdk.init(getApplicationContext(),
				new TTAdConfig.Builder()
						.appId(appId)
						.useTextureView(true)
						.appName(appName)
						.titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
						.allowShowNotify(true)
						.debug(false)
						.directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
						.supportMultiProcess(true)
						.asyncInit(true)
						.build(), new TTAdSdk.InitCallback() {
					@Override
					public void success() {
						loadSplashAd();
					}

					@Override
					public void fail(int code, String msg) {
						goToMainActivity();
					}
				});
	}

	@Override
	protected void onResume() {
		// mForceGoMain is true only after onStop. The first resume therefore does nothing, while a
		// resume after the activity was stopped goes to the main activity.
		if (mForceGoMain) {
			goToMainActivity();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mForceGoMain = true;
	}

	/**
	 * 加载开屏广告
	 */
	private void loadSplashAd() {
		Map<String, String> placement = PlacementIdUtil.getPlacements(this, "csj");
		// The code id is read from the "csj" placement map under key ad_splash.
		String placementId = placement.get("ad_splash");
		//创建广告请求参数AdSlot
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(placementId)
				.setImageAcceptedSize(1080, 1920)
				.build();
		//请求广告，对请求回调的广告作渲染处理
		mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.d(TAG, String.valueOf(message));
				goToMainActivity();
			}

			@Override
			public void onTimeout() {
				goToMainActivity();
			}

			@Override
			public void onSplashAdLoad(TTSplashAd ad) {
				Log.d(TAG, "开屏广告请求成功");
				// A null ad returns before any view is added or listener is set.
				if (ad == null) { return; }
				//获取SplashView
				mSplashAd = ad;
				View view = ad.getSplashView();
				// The splash view is added only while the activity is not finishing. Otherwise the
				// main activity opens at once, though the interaction listener below is still set.
				if (view != null && mSplashContainer != null && !TTSplashActivity.this.isFinishing()) {
					mSplashContainer.setVisibility(View.VISIBLE);
					//把SplashView 添加到ViewGroup中
					mSplashContainer.removeAllViews();
					mSplashContainer.addView(view);
				} else {
					goToMainActivity();
				}
				//设置SplashView的交互监听器
				ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
					@Override
					public void onAdClicked(View view, int type) {
						Log.d(TAG, "onAdClicked");
					}

					@Override
					public void onAdShow(View view, int type) {
						Log.d(TAG, "onAdShow");
					}

					@Override
					public void onAdSkip() {
						Log.d(TAG, "onAdSkip");
						goToMainActivity();
					}

					@Override
					public void onAdTimeOver() {
						Log.d(TAG, "onAdTimeOver");
						goToMainActivity();
					}
				});
			}
		}, AD_TIME_OUT);
	}


	/**
	 * Reads the game_main meta-data entry as a class name in this package and starts it with a
	 * MAIN/LAUNCHER intent. It then clears the splash view and finishes. On NameNotFoundException
	 * the stack trace is printed and the activity stays open.
	 */
	private void goToMainActivity(){
		try {
			Bundle data = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA).metaData;
			String clazz = String.valueOf(data.getString("game_main"));
			ComponentName componentName = new ComponentName(getPackageName(), clazz);
			Intent intent  =new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(componentName);
			startActivity(intent);
			if (mSplashContainer != null) {
				mSplashContainer.removeAllViews();
			}
			finish();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}

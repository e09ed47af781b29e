/*
 * Static entry points that the game's script runtime calls into the Android host. Each one posts
 * splash work to the main thread through m_Handler, reads device or package data and answers by
 * handing a call to NativeFuncCaller to ConchJNI.RunJS, or forwards to the ad and analytics SDKs.
 * Results reach the script later as those calls, not as return values. The methods share static
 * state with MainActivity: me and mSplashDialog are assigned in its onCreate and must exist before
 * the splash or device methods run, and tsLoadFinish here is read by its onPause and onResume.
 */
package demo;

import ad.NativeExpressVideoActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.EventUtils;

import java.net.NetworkInterface;
import java.util.Collections;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge
{
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread the
	 * script calls from; the splash dialog is only touched from there.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	public static String token = null;
	public static Activity mMainActivity;
//	常用平台相关接口------------------------------------------------------------
	public static void setTips(JSONArray loadingTip){
		m_Handler.post(new Runnable() {
			public void run() {
			}
		});
		return;
	}

	//关闭启动页面
	public static void hideSplash(){
		m_Handler.post(new Runnable() {
			public void run() {

				// mSplashDialog is created in MainActivity.onCreate, so this and the other splash
				// methods must not run before the activity exists.
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
		return;
	}
	//显示启动页的文本描述
	public static void showTextInfo(final boolean visible){
		m_Handler.post(new Runnable() {
			public void run() {

				MainActivity.mSplashDialog.showTextInfo(visible);
			}
		});
		return;
	}
	//设置字体颜色
	public static void setFontColor(final String color){
		m_Handler.post(new Runnable() {
			public void run() {

				// Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". A bad string
				// is only logged, as it would otherwise throw on the UI thread.
				try {
					MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});
		return;
	}
	//启动页的背景颜色
	public static void bgColor(final String color){
		m_Handler.post(new Runnable() {
			public void run() {

				try {
					MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});
		return;
	}
	//更新启动页的加载进度
	public static void loading(final int percent){
		m_Handler.post(new Runnable() {
			public void run() {
				// The value is passed as is; no range check happens here.
				MainActivity.mSplashDialog.setPercent(percent);
			}
		});
		return;
	}

	/**
	 * D15. 获取运行环境唯一ID
	 函数名：	getAppOpenID
	 参数：	无参数
	 功能：	获取Android设备IMEI+Android_id串的唯一MD5码，请注意，此项数据会返回null
	 使用处：系统
	 */
	 public static void getAppOpenID()
	 {

		 // Stays null when both identifiers keep their defaults; string concatenation then sends
		 // the text null inside the quotes to the script.
		 String openId = null;

		 // Sentinel kept when READ_PHONE_STATE is not granted; the test below compares against it.
		 String IMEI = "0000000000000";

		 if (ContextCompat.checkSelfPermission(MainActivity.me, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			 TelephonyManager tm = (TelephonyManager) MainActivity.me.getSystemService(Context.TELEPHONY_SERVICE);
			 IMEI = tm.getDeviceId();
		 }

		 String ANDROIDID = Settings.System.getString(MainActivity.me.getContentResolver(), Settings.Secure.ANDROID_ID );

		 if(ANDROIDID == null){
		 	// Fallback sentinel, compared again below.
		 	ANDROIDID = "9774d56d682e549c";
		 }

		 String serial = Build.SERIAL;
		 String manufacturer = Build.MANUFACTURER;
		 String model = Build.MODEL;
		 String brand = Build.BRAND;
		 String device = Build.DEVICE;

		 // 两个值都是默认值时返回null
		 if(!"0000000000000".equals(IMEI) || !"9774d56d682e549c".equals(ANDROIDID))
		 {
			 // The seven parts are joined in this order with no separators, so reordering them
			 // changes every ID produced.
			 openId = MD5Util.encrypt(serial + manufacturer + model + brand + device + IMEI + ANDROIDID);
		 }

		 // The ID is delivered through this script call; the method itself returns nothing.
		 ConchJNI.RunJS("NativeFuncCaller.getAppOpenId('" + openId + "')");
	 }

	 public static void copy2clipboard(final String text) {
		 try {
			 Runnable r = new Runnable() {
				 public void run() {

					 Looper.prepare();

					 ClipboardManager cm = (ClipboardManager) MainActivity.me.getSystemService(Context.CLIPBOARD_SERVICE);

					 ClipData mClipData = ClipData.newPlainText("qqgrouptext", text);

					 // 将ClipData内容放到系统剪贴板里。
					 cm.setPrimaryClip(mClipData);

					 // Quitting first lets loop() return once the queued work is done, so the thread ends.
					 Looper.myLooper().quitSafely();
					 Looper.loop();
				 }
			 };
			 // Each call starts a new thread that prepares its own looper, writes the clip and
			 // ends.
			 new Thread(r).start();
		 } catch (Exception e) {
			 // Only failures while creating or starting the thread land here; exceptions inside
			 // run happen on the new thread.
			 e.printStackTrace();
		 }
	 }

	public static void ttReport(final String event, final String extraJsonStr)
	{
	}

	public static void reportPurchase(String order_id,
									  String product_name,
									  String currency,
									  String money,
									  String payment_type,
									  String goods_type,
									  boolean is_success,
									  String fail_reason
									  ){
		// money and fail_reason must be integer text: a value such as "9.99" or "" makes
		// Integer.valueOf throw NumberFormatException, which is not caught here and reaches the
		// caller.
		EventUtils.setPurchase(
				order_id,
				product_name,
				currency,
				Integer.valueOf(money),
				payment_type,
				goods_type,
				is_success,
				Integer.valueOf(fail_reason)
				);
	}
	//D3 设置游戏内唯一ID
	public static void setAppLogUserId(final String userId)
	{
		TeaAgent.setUserUniqueID(userId);
	}

	public static void setBuglyUserId(final String userId)
	{
	}

	//D5 设置渠道号
	public static void postChannel() {

		String name = null;

		try {
			ApplicationInfo appInfo = MainActivity.me.getPackageManager().getApplicationInfo(MainActivity.me.getPackageName(), PackageManager.GET_META_DATA );
			// Reads the lower-case key "channel", while MainActivity reads "CHANNEL", so this
			// value and getChannelName can differ. If the lookup fails, name stays null and the
			// script gets the text null.
			name = appInfo.metaData.getString("channel");

		} catch (PackageManager.NameNotFoundException e) {
			Log.i("channel", e.toString());
			e.printStackTrace();
		}

		ConchJNI.RunJS("NativeFuncCaller.getChannel('"+ name +"')");
	}

	public static void setBuglyTag(final String tag){
	}
	//D7 自定义异常信息，仅输出到日志
	public static void reportBuglyCustomException(final String jsonStr)
	{
		Log.i("LayaBox", "report: " + jsonStr);
	}
	//D8 获取持久化功能路径
	public static void initPersistentPath() {
		// A subdirectory named Rst of the app's external files directory.
		String localPath = MainActivity.me.getPersistentPath();
		ConchJNI.RunJS("NativeFuncCaller.setPersistentPath('"+ localPath +"')");		// 给js设置本地路径
	}
	//D9. 获取手机唯一ID
	public static void getPhoneUniqueID(){
		String ID = "0000000000000";
		String MacAddress = "02:00:00:00:00:00"; // use this value when we can't get phone mac address

		if (ContextCompat.checkSelfPermission(MainActivity.me, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) MainActivity.me.getSystemService(Context.TELEPHONY_SERVICE);
			ID = tm.getDeviceId();
		}
		//获取mac地址
		try {
			// Only the interface named wlan0 (case ignored) is used; with no hardware address the
			// loop stops and the default MAC is kept.
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes == null) {
						break;
					}

					StringBuilder resolvedMac = new StringBuilder();
					for (byte b : macBytes) {
						// Each byte becomes two upper-case hex digits and a colon, so six bytes
						// give 18 characters, and removing the trailing colon leaves the usual 17.
						resolvedMac.append(String.format("%02X:", b));
					}

					if (resolvedMac.length() > 0) {
						resolvedMac.deleteCharAt(resolvedMac.length() - 1);
					}

					MacAddress = resolvedMac.toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject macObj = new JSONObject();
		try {
			macObj.put("id", ID);
			macObj.put("mac", MacAddress);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSONObject's text is an object literal, so it goes in unquoted as the script
		// argument, e.g. {"id":"...","mac":"..."}.
		ConchJNI.RunJS("NativeFuncCaller.getPhoneUniqueID("+ macObj +")");

		return;
	}


	// D10. 获取渠道信息
	public static void getChannelName(){
		String channel = MainActivity.me.getChannelName();
		// Answers through ExportJavaFunction.CallBackToJS, keyed by class and method name, rather
		// than through a NativeFuncCaller call.
		ExportJavaFunction.CallBackToJS(JSBridge.class, "getChannelName", channel);
	}

	public static void loadBannerAd(String param)
	{
	}
	/**
	 * 设置banner广告显隐，本功能不实现。
	 * @param visible
	 */
	public static void setBannerVisible(final boolean visible)
	{
	}

	//激励视频广告
	public static void loadRewardAd(String seeType)
	{
		// Reports a successful load at once; seeType is not used.
		postRewardLoad(true);
	}

	public static void showRewardAdResult(final boolean isSuccess)
	{
		ConchJNI.RunJS("NativeFuncCaller.showRewardAdResult(" + isSuccess + ")");
	}

	public static void postRewardLoad(final boolean isSuccess)
	{
		ConchJNI.RunJS("NativeFuncCaller.loadRewardAdBack(" + isSuccess + ")");
		return;
	}
	
	public static void postBannerLoad(final boolean isSuccess)
	{
		ConchJNI.RunJS("NativeFuncCaller.loadBannerBack(" + isSuccess + ")");
		return;
	}
	
	public static void showRewardAd()
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The SDK call is posted to the UI thread. Only close (type 1) and reward (type 2)
				// reach the script; a failed show or a skip sends nothing.
				BusinessAd.getInstance().showReward(new IRewardProxyListener() {
					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdClose() {
						videoShowCallback(1, 30000 + "");
					}

					@Override
					public void onAdClick() {

					}

					@Override
					public void onAdReward() {
						videoShowCallback(2, 30000 + "");
					}

					@Override
					public void onAdClickSkip() {

					}

					@Override
					public void onAdShowFailed(int code, String msg) {

					}
				});
			}
		});
	}

	public static void showRewardCallback()
	{
		ConchJNI.RunJS("NativeFuncCaller.showSucCallback()");
	}
	
	public static void clickRewardCallback()
	{
		ConchJNI.RunJS("NativeFuncCaller.clickRewardAdBack()");
	}
	
	/**
	 * 激励视频广告状态
	 * @param type 返回状态
	 * type == 1 为关闭，{code: 1}
	 * type == 2 为验证成功 {code: 2, data:30000}
	 */
	public static void videoShowCallback(int type,String data)
	{
		// type is inserted as a number and data quoted, e.g. videoShowCallback(2,'30000').
		ConchJNI.RunJS("NativeFuncCaller.videoShowCallback("+type+",'"+data+"')");
	}
	
	//设置账号信息图标
	public static void setHeadIconUrl(String url) {
		// Always reports success, with the given url quoted.
		ConchJNI.RunJS("NativeFuncCaller.pickAvatarBack("+true+",'"+url+"')");
	}
	//拍照或者从相册选择取头像
	public static void pickAvatar() {
		// The picked image comes back through MainActivity.onActivityResult under
		// PhotoTaker.REQUEST_PICK.
		PhotoTaker.me().takeFromGalley();
	}

	public static void setRegister(String registerMethod, boolean isSuccess) {
		EventUtils.setRegister(registerMethod, isSuccess);
	}


	// 原生form------------------------------------------------------------------------

	public static void setExpressAdVisible(final String jsonStr)
	{
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// With no instance yet, fetch is called with the id before instance is used. A missing
			// "id" or "visible" key throws JSONException, which is only logged.
			if( NativeExpressVideoActivity.instance == null) {
				NativeExpressVideoActivity.fetch(jsonObject.getString("id"));
			}
			NativeExpressVideoActivity.instance.setAdVisible(jsonObject.getBoolean("visible"), jsonObject.getString("id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void error2game(final String err)
	{
		// 转义后放入JS单引号字符串
		String safeErr = err == null ? null : err.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		// For example, it's becomes it\'s, so the quote does not end the script string; a null err
		// arrives as the text null.
		ConchJNI.RunJS("NativeFuncCaller.error2game('" + safeErr + "')");
	}

	public static void testHasASVersion() {
	}
	
	public static void getASVersion() {
		// Always answers 7.
		ExportJavaFunction.CallBackToJS(JSBridge.class, "getASVersion", 7);
	}

	public static void makeCrash() {
		// Only logs; the runnable posted below has an empty body.
		Log.i("LayaBox", "boooooom");
		MainActivity.me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	public static void setVisible(boolean visible)
	{
		// Called from MainActivity.onPause and onResume once tsLoadFinish is set.
		ConchJNI.RunJS("NativeFuncCaller.setVisible(" + visible + ")");
	}

	/**
	 * Starts false and is set once by the script through the method below; until then MainActivity
	 * sends no visibility calls.
	 */
	public static Boolean tsLoadFinish = false;
	public static void tsLoadFinish()
	{
		tsLoadFinish = true;
		return;
	}
}

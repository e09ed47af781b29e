/*
 * Hosts the game and drives its startup. onCreate shows the splash, resolves the channel name,
 * publishes the static me and calls checkNetwork. Once online it goes enterGame, then
 * checkApkUpdate, which loads config.ini, then the callback overload, whose result 1 starts
 * initEngine while any other value finishes the activity. initEngine builds the engine, sets its
 * view and raises isLoad, which gates all engine calls in onPause, onResume and onDestroy. The
 * static me and mSplashDialog are read by JSBridge.
 */
package demo;

import Util.NetworkUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.oo.sdk.BusinessAd;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {

    public static final int AR_CHECK_UPDATE = 1;
    private String channelName = "";
    public static MainActivity me;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AR_CHECK_UPDATE reruns the whole update check; REQUEST_PICK is forwarded to PhotoTaker;
        // any other code only reaches super.
        switch (requestCode) {
            case AR_CHECK_UPDATE:
                checkApkUpdate(this);
                break;
            case PhotoTaker.REQUEST_PICK:
                PhotoTaker.me().onActivityResult(resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    public static SplashDialog mSplashDialog = null;

    /**
     * Online: enter the game and stop any retry timer. Offline: create one timer (the null check
     * prevents a second) that fires at once and then every 3000 ms, each tick re-running this
     * method on the UI thread.
     */
    private void checkNetwork() {
        if (NetworkUtils.checkWifiAndGPRS(MainActivity.this)) {
            enterGame();
            // To clear the time and solve problems about multiple the timer.
            if (networkCheckTimer != null) {
                networkCheckTimer.cancel();
            }
        } else {
            if (networkCheckTimer == null) {
                networkCheckTimer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkNetwork();
                            }
                        });
                    }
                };
                networkCheckTimer.schedule(task, 0, 3000);
            }
        }
    }

    private void enterGame() {
        checkApkUpdate(MainActivity.this);
    }

    public void checkApkUpdate(Context me){
        // config.ini is read from the classpath into the config singleton on every call, before
        // the overload below reads IsHandleUpdateAPK from it.
        InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);

        checkApkUpdate(me,new ValueCallback<Integer>(){
            @Override
            public void onReceiveValue(final Integer value) {
                // Only the value 1 continues; any other result closes the activity.
                if(value==1){
                    initEngine(); //游戏初始化
                }else{
                    finish();  //退出游戏
                }
            }
        });
    }
    public void checkApkUpdate(final Context me, ValueCallback<Integer> vc)
    {
        if(isOpenNetwork(me)){
            // With IsHandleUpdateAPK absent or "0", the update step is skipped and 1 is reported
            // straight away; otherwise AutoUpdateAPK's result is passed through to vc.
            if("0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK","0")))
            {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                vc.onReceiveValue(1); //不许要自己管理update; 网络正常
            }else {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(me, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(final Integer value) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        vc.onReceiveValue(value);
                    }
                });
            }
        }else{
            // Offline here, vc is not called; the dialog decides what happens next.
            settingNetwork(me, 1);
        }
    }
    public String getChannelName(){
        return channelName;
    }

    //获取持久化文件路径
    public String getPersistentPath(){
        return getExternalFilesDir("Rst").getPath();
    }

    /**
     * 初始化游戏引擎并显示其view
     */
    public void initEngine() {
        // The runtime proxy is set before options and init, and the view is only available after
        // game_plugin_init. isLoad becomes true only at the end, so the lifecycle methods never
        // reach mPlugin before it exists.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");

        new AssetProperty(this, "urlConfig.txt");

        mPlugin.game_plugin_set_option("gameUrl", "https://dlcdn.gamecdn.example/Dino/nativeand/index.html");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
        BusinessAd.getInstance().init(this);
    }

    Timer networkCheckTimer;

    /**
     * 判断网络是否可用
     */
    public boolean isOpenNetwork(Context context) {
        // When the config disables the check, the device counts as online without asking
        // ConnectivityManager.
        boolean checkNetwork = config.GetInstance().m_bCheckNetwork;
        if(!checkNetwork)
        {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return false;
        }
        // The network must be present, available and connected; failing any of the three counts as
        // offline.
        if (!networkInfo.isAvailable()) {
            return false;
        }
        if (!networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public void settingNetwork(final Context me, int cmd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(me);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?"); //提示消息
        //设置一个PositiveButton yes
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Choosing no closes the dialog and the activity it was shown on.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) me).finish();
            }
        });
        AlertDialog dialog = builder.create();
        // Outside touches do not close it, so one of the two buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set; setContentView only happens
        // later in initEngine.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        //获取渠道号
        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // Apps without meta-data give a null Bundle, which is treated as no channel.
            channelName = info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (channelName == null || channelName.isEmpty()) {                // 没配置渠道号则给一个默认的
            channelName = "kuzhengame";
        }
        Log.i("value", channelName);

        // Assigned before checkNetwork, which can reach initEngine synchronously; the engine's
        // script then calls JSBridge methods that read me.
        me = this;
        checkNetwork();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An offline retry must not enter the game on a destroyed activity.
        if (networkCheckTimer != null) {
            networkCheckTimer.cancel();
        }

        // mPlugin exists only after initEngine, so it is destroyed only when the game was loaded.
        if (isLoad)
        {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    boolean isExit = false;
    boolean isLoad = false;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    protected void onPause() {
        super.onPause();
        // The ad SDK is paused on every pause; the engine and the script's visibility call only
        // once the game is loaded and the script has reported tsLoadFinish.
        BusinessAd.getInstance().onPause(this);

        if (isLoad)
        {
            mPlugin.game_plugin_onPause();
            if (JSBridge.tsLoadFinish) {
                JSBridge.setVisible(false);
            }
        }
    }

    protected void onResume() {
        super.onResume();
        BusinessAd.getInstance().onResume(this);
        if (isLoad)
        {
            mPlugin.game_plugin_onResume();
            if (JSBridge.tsLoadFinish) {
                JSBridge.setVisible(true);
            }
        }
    }

}

package demo;

import static demo.AppFixture.idle;
import static demo.AppFixture.js;
import static demo.AppFixture.messages;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.yd.sdk.m4399.FormProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game start in MainActivity, and the Application.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's ConnectivityManager; its shadow decides whether the app sees a network.
     */
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        AppFixture.reset();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Offline means no active network at all (null), not a disconnected one. Online is a connected
     * Wi-Fi network.
     */
    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void gameStart() {
        // Starting the activity shows the splash dialog. It also initialises the engine with 3 and
        // the game URL, then resumes it once.
        MainActivity main = AppFixture.startMain();
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals("m4399", main.getChannelName());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(main.isLoad);
        assertNotNull(content.getChildAt(0));
        assertNotNull(FormProxy.mM4399Channel);
        assertEquals(asList("init 3 https://dlcdn.gamecdn.example/Dino/nativeand/index.html", "onResume"), messages("LayaEngine"));
    }

    @Test
    public void pauseAndResumeReachTheEngineAndJsOnceLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Before JSBridge.tsLoadFinish() a pause and resume reach only the engine, not the game's
        // JavaScript.
        controller.pause().resume();
        assertTrue(js().isEmpty());
        JSBridge.tsLoadFinish();
        controller.pause().resume();
        assertEquals(asList("NativeFuncCaller.setVisible(false)", "NativeFuncCaller.setVisible(true)"), js());
        // The engine gets every pause and resume, whether or not the JavaScript side has finished
        // loading.
        assertEquals(asList("init 3 https://dlcdn.gamecdn.example/Dino/nativeand/index.html", "onResume", "onPause",
                "onResume", "onPause", "onResume"), messages("LayaEngine"));
    }

    @Test
    public void offlineRetriesUntilTheNetworkIsBack() throws Exception {
        // Offline from the start, so the first load attempt must fail and leave isLoad false.
        setOnline(false);
        MainActivity main = AppFixture.startMain();
        idle(0);
        assertFalse(main.isLoad);
        setOnline(true);
        // Polls up to 100 times at 100 ms (about 10 s of real time), calling idle(0) after each
        // sleep so the retry can run.
        for (int i = 0; i < 100 && !main.isLoad; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertTrue(main.isLoad);
        // Stops the retry timer so it does not outlive this test.
        main.networkCheckTimer.cancel();
    }

    @Test
    public void offlineRetryEndsWithTheActivity() throws Exception {
        setOnline(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With the activity destroyed, 5 s of polling with the network back must not load the
        // game.
        controller.pause().stop().destroy();
        setOnline(true);
        for (int i = 0; i < 50 && !controller.get().isLoad; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertFalse(controller.get().isLoad);
    }

    @Test
    public void noNetworkAtTheUpdateCheckAsksForTheSettings() {
        MainActivity main = AppFixture.startMain();
        // Goes offline only after start, so it is the update-check result that finds no network.
        setOnline(false);
        main.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        assertFalse(main.isFinishing());
        // The activity finishes only after the negative button is pressed and idle(0) has run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void applicationChannelNameAndItsDefault() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertEquals("m4399", ReflectionHelpers.getField(app, "_channelName"));
        // Without CHANNEL in the meta-data, onCreate falls back to "kuzhengame". With no meta-data
        // at all it does the same.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("CHANNEL");
        app.onCreate();
        assertEquals("kuzhengame", ReflectionHelpers.getField(app, "_channelName"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        app.onCreate();
        assertEquals("kuzhengame", ReflectionHelpers.getField(app, "_channelName"));
        assertEquals("kuzhengame", AppFixture.startMain().getChannelName());
    }

    @Test
    public void runningForeground() {
        Context app = RuntimeEnvironment.getApplication();
        // Android names the app's process after its package; Robolectric leaves the name unset.
        String name = app.getApplicationInfo().processName = app.getPackageName();
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(name, 1, null);
        // Both processes are foreground, but only the app's own process decides the answer.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(name + ":push", 2, null);
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(asList(own, other));
        assertTrue(MyApp.isRunningForeground(app));
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        assertFalse(MyApp.isRunningForeground(app));
    }
}

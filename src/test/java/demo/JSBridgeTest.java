package demo;

import static demo.AppFixture.idle;
import static demo.AppFixture.js;
import static demo.AppFixture.messages;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oo.sdk.config.ConfigParser;
import com.yd.sdk.m4399.FormProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ad.NativeExpressVideoActivity;

/**
 * The game's JavaScript calling JSBridge, with what reaches JS back.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity main;

    /**
     * Each test starts from reset with MainActivity up on the 4399 channel.
     */
    @Before
    public void setUp() {
        AppFixture.reset();
        main = AppFixture.startMain();
    }

    @Test
    public void splashControls() {
        // The splash dialog is static on MainActivity.
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView text = ReflectionHelpers.getField(splash, "mTextView");
        JSBridge.loading(42);
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.showTextInfo(false);
        // The splash calls take effect on the main looper, so idle(0) runs them before the checks.
        idle(0);
        assertEquals("42%", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(View.INVISIBLE, text.getVisibility());
        assertTrue(splash.isShowing());
        JSBridge.hideSplash();
        idle(0);
        assertFalse(splash.isShowing());
    }

    @Test
    public void deviceIds() {
        // Without READ_PHONE_STATE the open id is 'null' and the unique id falls back to the id in
        // the expected string.
        JSBridge.getAppOpenID();
        JSBridge.getPhoneUniqueID();
        assertEquals("NativeFuncCaller.getAppOpenId('null')", js().get(0));
        assertTrue(js().get(1), js().get(1).startsWith("NativeFuncCaller.getPhoneUniqueID({\"id\":\"0000000000000\",\"mac\":\""));
    }

    @Test
    public void deviceIdsWithThePhoneState() {
        // With the permission granted, the open id is 32 lowercase hex digits and the unique id
        // carries the device id.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        JSBridge.getAppOpenID();
        JSBridge.getPhoneUniqueID();
        assertTrue(js().get(0), js().get(0).matches("NativeFuncCaller\\.getAppOpenId\\('[0-9a-f]{32}'\\)"));
        assertTrue(js().get(1), js().get(1).contains("\"id\":\"860000000000001\""));
    }

    @Test
    public void channelAndPath() {
        JSBridge.postChannel();
        JSBridge.initPersistentPath();
        JSBridge.getChannelName();
        JSBridge.getASVersion();
        assertEquals("NativeFuncCaller.getChannel('m4399')", js().get(0));
        assertTrue(js().get(1), js().get(1).matches("NativeFuncCaller\\.setPersistentPath\\('.*Rst'\\)"));
        // These two only log under ExportJavaFunction; nothing reaches JS.
        assertEquals(asList("JSBridge.getChannelName(m4399)", "JSBridge.getASVersion(7)"), messages("ExportJavaFunction"));
    }

    @Test
    public void copyToClipboard() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        JSBridge.copy2clipboard("QQ group 123");
        // Polls rather than idling the looper; after 50 × 100 ms = 5 s without a clip,
        // getPrimaryClip fails the test.
        for (int i = 0; i < 50 && !clipboard.hasPrimaryClip(); i++) {
            Thread.sleep(100);
        }
        assertEquals("QQ group 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void analytics() {
        // The price must be an integer string: "12" works, "12.5" throws NumberFormatException out
        // of the bridge.
        JSBridge.reportPurchase("order1", "gems", "CNY", "12", "wx", "coin", true, "0");
        JSBridge.setAppLogUserId("user1");
        JSBridge.setRegister("wx", true);
        JSBridge.reportBuglyCustomException("{\"e\":1}");
        assertEquals(asList("purchase order1 gems CNY 12 wx coin true 0", "setUserUniqueID user1", "register wx true"),
                messages("AppLog"));
        assertEquals(singletonList("report: {\"e\":1}"), messages("LayaBox"));
        assertThrows(NumberFormatException.class,
                () -> JSBridge.reportPurchase("order2", "gems", "CNY", "12.5", "wx", "coin", true, "0"));
    }

    @Test
    public void rewardedVideoThroughThe4399Channel() {
        JSBridge.loadRewardAd("level");
        JSBridge.showRewardAd();
        idle(0);
        // Through 4399 the load answers true, then callback 2 and then 1, both with '30000', in
        // that order.
        assertEquals(asList("NativeFuncCaller.loadRewardAdBack(true)", "NativeFuncCaller.videoShowCallback(2,'30000')",
                "NativeFuncCaller.videoShowCallback(1,'30000')"), js());
    }

    @Test
    public void rewardedVideoThroughTheTTChannel() {
        // Reset again because setUp already started MainActivity on 4399; openChannel must be set
        // before the new start.
        AppFixture.reset();
        FormProxy.openChannel = ConfigParser.BmobType.BMOBTYPE_CSJ;
        AppFixture.startMain();
        JSBridge.showRewardAd();
        idle(0);
        assertEquals(asList("NativeFuncCaller.videoShowCallback(2,'30000')", "NativeFuncCaller.videoShowCallback(1,'30000')"), js());
    }

    @Test
    public void rewardAndBannerNotices() {
        JSBridge.showRewardAdResult(false);
        JSBridge.postRewardLoad(false);
        JSBridge.postBannerLoad(true);
        JSBridge.showRewardCallback();
        JSBridge.clickRewardCallback();
        // Each notice produces exactly one JS call, in the order of the calls.
        assertEquals(asList("NativeFuncCaller.showRewardAdResult(false)", "NativeFuncCaller.loadRewardAdBack(false)",
                "NativeFuncCaller.loadBannerBack(true)", "NativeFuncCaller.showSucCallback()",
                "NativeFuncCaller.clickRewardAdBack()"), js());
    }

    @Test
    public void pickAvatar() {
        JSBridge.pickAvatar();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An OK result passes the picked URI back to JS unchanged.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertEquals(singletonList("NativeFuncCaller.pickAvatarBack(true,'content://media/7')"), js());
    }

    @Test
    public void expressAdShownAndHidden() {
        // The first visible call creates NativeExpressVideoActivity.instance with one ad; visible
        // false makes the container GONE.
        JSBridge.setExpressAdVisible("{\"id\":\"express-1\",\"visible\":true}");
        FrameLayout container = ReflectionHelpers.getField(NativeExpressVideoActivity.instance, "mContainer");
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        JSBridge.setExpressAdVisible("{\"id\":\"express-1\",\"visible\":false}");
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void expressAdWithBadJsonIsOnlyLogged() {
        // Truncated JSON and JSON without an id are both only logged; no instance is created.
        JSBridge.setExpressAdVisible("{\"id\":");
        JSBridge.setExpressAdVisible("{\"visible\":true}");
        assertNull(NativeExpressVideoActivity.instance);
    }

    @Test
    public void otherCalls() {
        JSBridge.error2game("it's \\ bad\r\nline");
        JSBridge.setVisible(true);
        JSBridge.tsLoadFinish();
        JSBridge.makeCrash();
        JSBridge.setTips(null);
        JSBridge.ttReport("event", "{}");
        JSBridge.setBuglyUserId("user1");
        JSBridge.setBuglyTag("tag");
        JSBridge.loadBannerAd("banner");
        JSBridge.setBannerVisible(true);
        JSBridge.testHasASVersion();
        idle(0);
        // error2game escapes the quote, the backslash, CR and LF. Of these calls only error2game
        // and setVisible reach JS.
        assertEquals(asList("NativeFuncCaller.error2game('it\\'s \\\\ bad\\r\\nline')", "NativeFuncCaller.setVisible(true)"), js());
        assertTrue(JSBridge.tsLoadFinish);
        // makeCrash only logs under LayaBox; it does not throw.
        assertEquals(singletonList("boooooom"), messages("LayaBox"));
    }
}

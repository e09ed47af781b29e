package com.oo.sdk;

import static demo.AppFixture.idle;
import static demo.AppFixture.messages;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.factory.ProxyFactory;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.yd.sdk.m4399.FormProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import demo.AppFixture;
import demo.MainActivity;

/**
 * The ad facade over the 4399 channel as MainActivity starts it, and the switches it obeys.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessAdTest {
    private final BusinessAd ads = BusinessAd.getInstance();
    private final ConfigParser config = ConfigParser.getInstance();
    private MainActivity main;

    /**
     * Each test starts from reset static state with MainActivity already up, so the 4399 channel
     * and its first banner exist before the test body runs.
     */
    @Before
    public void setUp() {
        AppFixture.reset();
        main = AppFixture.startMain();
    }

    /**
     * The container is private to the channel, so it is read by reflection; the string must match
     * the field name exactly.
     */
    private FrameLayout bannerContainer() {
        return ReflectionHelpers.getField(FormProxy.mM4399Channel, "mExpressContainer");
    }

    @Test
    public void initShowsTheBannerThatCanBeHiddenAndShownAgain() {
        // MainActivity's start has already put one banner into the container.
        assertEquals(1, bannerContainer().getChildCount());
        List<String> calls = new ArrayList<>();
        ads.setBannerListener(AppFixture.recorder(IBannerProxyListener.class, calls));
        ads.hideBanner();
        assertEquals(0, bannerContainer().getChildCount());
        ads.showBanner();
        assertEquals(1, bannerContainer().getChildCount());
        // Only showBanner reaches the listener; hideBanner records nothing on it here.
        assertEquals(asList("showBanner"), calls);
        // On this channel the native banner and native insert calls must not throw, and they leave
        // no native proxy ad behind.
        ads.showNativeBanner();
        ads.hideNativeBanner();
        ads.showNativeInsert(null);
        assertNull(ads.getProxy().getNativeBannerProxyAd());
        assertNull(ads.getProxy().getNativeInsertProxyAd());
    }

    @Test
    public void timedFullScreenVideo() {
        assertFalse(messages("ydgame").contains("showFullScreendAD show"));
        // The timed full-screen video shows only once getTimingTime() has passed on the main
        // looper.
        idle(config.getTimingTime());
        assertTrue(messages("ydgame").contains("showFullScreendAD show"));
    }

    @Test
    public void insertWaitsForItsCoolDownAndItsSwitch() {
        // Right after start the insert is still inside its cool-down; a negative cool time lets
        // the next show through.
        ads.showInsert(null);
        assertTrue(messages("").contains("插屏播放的间隔过短"));
        ReflectionHelpers.setField(config, "insertCoolTime", -1L);
        ads.showInsert(null);
        assertTrue(messages("ydgame").contains("showInterstitialAD show"));
        ReflectionHelpers.setField(config, "openInsert", false);
        ads.showInsert(null);
        ads.showInstertOnClose();
        // The empty tag holds, in order: the timing length logged at start (180000 ms, 3 minutes),
        // the cool-down refusal, then one refusal each from showInsert and showInstertOnClose.
        assertEquals(asList("定时广告时长：180000", "插屏播放的间隔过短", "插屏暂未开放", "插屏暂未开放"), messages(""));
    }

    @Test
    public void fullVideoAndInsertOnCloseSwitches() {
        // With fullScreenCloseShowInsert off the video still plays once; turning openFullScreen
        // off stops the second, so exactly one show is logged.
        ReflectionHelpers.setField(config, "fullScreenCloseShowInsert", false);
        ads.showFullVideo(null);
        assertTrue(messages("").contains("未开放插屏关闭后展示"));
        ReflectionHelpers.setField(config, "openFullScreen", false);
        ads.showFullVideo(null);
        assertTrue(messages("").contains("全屏视频暂未开放"));
        assertEquals(1, messages("ydgame").stream().filter("showFullScreendAD show"::equals).count());
    }

    @Test
    public void mistouchRewardOnlyWhenSwitchedOn() {
        // The mistouch reward is off with the shipped settings.
        ads.showMistakeRewardAd();
        assertFalse(messages("ydgame").contains("播放4399激励视频"));
        ReflectionHelpers.setField(config, "openButtonMistouch", true);
        ads.showMistakeRewardAd();
        assertTrue(messages("ydgame").contains("播放4399激励视频"));
    }

    @Test
    public void channelPicking() {
        // Only "yd" yields a proxy; an empty or unknown name yields null.
        assertTrue(ProxyFactory.getProxy("yd") instanceof IBaseProxyAd);
        assertNull(ProxyFactory.getProxy(""));
        assertNull(ProxyFactory.getProxy("other"));
        // Setting openChannel before initSDK makes it build the TT channel, and init reports
        // success exactly once.
        FormProxy.openChannel = ConfigParser.BmobType.BMOBTYPE_CSJ;
        List<String> calls = new ArrayList<>();
        ProxyFactory.getProxy("yd").getFormProxy().initSDK(main, AppFixture.recorder(IInitSDKListener.class, calls));
        assertNotNull(FormProxy.ttChannel);
        assertEquals(asList("onInitSuccess"), calls);
    }
}

package com.yd.sdk.m4399ad.tt;

import static demo.AppFixture.idle;
import static demo.AppFixture.recorder;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;
import com.yd.sdk.m4399.FormProxy;
import com.yd.sdk.m4399ad.m4399.M4399Channel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import demo.AppFixture;
import demo.MainActivity;

/**
 * The two ad channels, each as BusinessAd starts it from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * Shared by the recorders within one test; every test gets a fresh list.
     */
    private final List<String> calls = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        AppFixture.reset();
    }

    /**
     * openChannel is null after reset, so MainActivity builds the 4399 channel.
     */
    private M4399Channel start4399() {
        main = AppFixture.startMain();
        return FormProxy.mM4399Channel;
    }

    /**
     * openChannel must be set before MainActivity starts, or the 4399 channel is built instead.
     */
    private TTChannel startTT() {
        FormProxy.openChannel = ConfigParser.BmobType.BMOBTYPE_CSJ;
        main = AppFixture.startMain();
        return FormProxy.ttChannel;
    }

    @Test
    public void m4399BannerAtTheBottomReloadsAMinuteAfterItIsClosed() {
        M4399Channel channel = start4399();
        // The banner is pinned to the bottom centre.
        FrameLayout container = ReflectionHelpers.getField(channel, "mExpressContainer");
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // Calls the banner listener's close callback directly.
        OnAuBannerAdListener banner = ReflectionHelpers.getField(ReflectionHelpers.getField(channel, "mAdUnionBanner"), "listener");
        banner.onBannerClosed();
        assertEquals(0, container.getChildCount());
        // After a close the banner returns at 60000 ms: none at 59000, one at 60000.
        idle(59000);
        assertEquals(0, container.getChildCount());
        idle(1000);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void m4399RewardNotReadyToastsAndIsRebuilt() {
        M4399Channel channel = start4399();
        // The first show runs show, reward and close. An immediate second show fails with a toast,
        // and a third succeeds.
        channel.showRewardAd(recorder(IRewardProxyListener.class, calls));
        assertEquals(asList("onAdShow", "onAdReward", "onAdClose"), calls);
        List<String> early = new ArrayList<>();
        channel.showRewardAd(recorder(IRewardProxyListener.class, early));
        assertEquals(asList("onAdShowFailed"), early);
        assertEquals("激励视频广告播放失败!", ShadowToast.getTextOfLatestToast());
        channel.showRewardAd(recorder(IRewardProxyListener.class, early));
        assertEquals(asList("onAdShowFailed", "onAdShow", "onAdReward", "onAdClose"), early);
    }

    @Test
    public void m4399FullScreenCloseShowsTheInterstitialWhichIsRebuiltAndANotReadyShowFails() {
        M4399Channel channel = start4399();
        // Kept so the test can prove that closing the full-screen ad replaces the interstitial.
        Object interstitial = ReflectionHelpers.getField(channel, "mAdUnionInterstitial");
        channel.showFullScreenAd(recorder(IFullVideoProxyListener.class, calls));
        assertEquals(asList("onAdClose"), calls);
        assertTrue(AppFixture.messages("ydgame").contains("Interstitial closed"));
        assertNotSame(interstitial, ReflectionHelpers.getField(channel, "mAdUnionInterstitial"));
        // Right after that close, a second full-screen show fails.
        channel.showFullScreenAd(recorder(IFullVideoProxyListener.class, calls));
        assertEquals(asList("onAdClose", "onAdShowFailed"), calls);
    }

    @Test
    public void ttBannerRenderedHiddenUntilShownAndShownAgain40sAfterHiding() {
        startTT();
        // A second TTChannel set up on the same activity, apart from the one MainActivity made;
        // its banner is rendered invisible.
        TTChannel channel = new TTChannel();
        channel.init(main);
        View banner = ReflectionHelpers.getField(channel.bannerAd, "mView");
        assertEquals(View.INVISIBLE, banner.getVisibility());
        channel.showBannder(recorder(IBannerProxyListener.class, calls));
        assertEquals(View.VISIBLE, banner.getVisibility());
        channel.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(asList("closeBanner"), calls);
        // A hidden banner becomes visible again at 40000 ms, not at 39000, and is still attached.
        idle(39000);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isAttachedToWindow());
    }

    @Test
    public void ttRewardOnCompleteThenReloadedOnClose() {
        TTChannel channel = startTT();
        Object ad = ReflectionHelpers.getField(channel.rewardAd, "mttRewardVideoAd");
        channel.showRewardAd(recorder(IRewardProxyListener.class, calls));
        assertEquals(asList("onAdShow", "onAdReward", "onAdClose"), calls);
        // After the close, the reward video object has been replaced.
        assertNotSame(ad, ReflectionHelpers.getField(channel.rewardAd, "mttRewardVideoAd"));
    }

    @Test
    public void ttRewardIsShownOnceAndFailsWhenTheReloadFailed() throws Exception {
        TTChannel channel = startTT();
        // Placements are emptied after start, so the reload that follows the first show fails and
        // the second show reports failure.
        AppFixture.placements("{\"csj\":{}}");
        channel.showRewardAd(recorder(IRewardProxyListener.class, calls));
        List<String> again = new ArrayList<>();
        channel.showRewardAd(recorder(IRewardProxyListener.class, again));
        assertEquals(asList("onAdShowFailed"), again);
    }

    @Test
    public void ttFullScreenWithoutAnAdFailsAndLoadsAgain() throws Exception {
        startTT();
        AppFixture.placements("{\"csj\":{}}");
        TTChannel channel = new TTChannel();
        channel.init(main);
        // The cache is cleared after init, so later loads read the shipped placements. The first
        // show fails, yet a load follows, so the second show closes normally.
        ReflectionHelpers.setStaticField(PlacementIdUtil.class, "sPlacements", null);
        channel.showFullScreenAd(recorder(IFullVideoProxyListener.class, calls));
        assertEquals(asList("onAdShowFailed"), calls);
        channel.showFullScreenAd(recorder(IFullVideoProxyListener.class, calls));
        assertEquals(asList("onAdShowFailed", "onAdClose"), calls);
    }

    @Test
    public void ttFullScreenClosesAndReloads() {
        TTChannel channel = startTT();
        Object ad = ReflectionHelpers.getField(channel.fullscreenAd, "mttRewardVideoAd");
        channel.showFullScreenAd(recorder(IFullVideoProxyListener.class, calls));
        assertEquals(asList("onAdClose"), calls);
        // After the close, the full-screen video object has been replaced.
        assertNotSame(ad, ReflectionHelpers.getField(channel.fullscreenAd, "mttRewardVideoAd"));
    }
}

package com.yd.sdk.m4399ad;

import static demo.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.yd.sdk.m4399ad.m4399.M4399SplashActivity;
import com.yd.sdk.m4399ad.tt.TTNativeSplashActivity;
import com.yd.sdk.m4399ad.tt.TTSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import demo.AppFixture;

/**
 * The channels' splash screens, each ending in game_main.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    @Before
    public void setUp() {
        AppFixture.reset();
    }

    /**
     * Views are found by id name.
     */
    private static ViewGroup view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /**
     * The splash must be finishing, and its next started activity must be the game.
     */
    private static void assertOpensTheGame(Activity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("demo.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void m4399SplashShowsItsAdThenOpensTheGame() {
        Activity splash = Robolectric.buildActivity(M4399SplashActivity.class).setup().get();
        // With the shipped placements the ad sits in splash_container and the splash stays open
        // until the 3000 ms mark.
        assertEquals(1, view(splash, "splash_container").getChildCount());
        assertFalse(splash.isFinishing());
        idle(3000);
        assertOpensTheGame(splash);
    }

    @Test
    public void m4399SplashWithoutAppIdOpensTheGameAtOnce() throws Exception {
        // A placement with ad_splash but no app_id opens the game during setup, without any
        // idling.
        AppFixture.placements("{\"m4399\":{\"ad_splash\":\"splash\"}}");
        assertOpensTheGame(Robolectric.buildActivity(M4399SplashActivity.class).setup().get());
    }

    @Test
    public void ttSplashShowsItsAdThenOpensTheGameAtTimeOver() {
        Activity splash = Robolectric.buildActivity(TTSplashActivity.class).setup().get();
        assertEquals(1, view(splash, "splash_container").getChildCount());
        assertFalse(splash.isFinishing());
        idle(3000);
        assertOpensTheGame(splash);
    }

    @Test
    public void ttSplashErrorsOpenTheGame() throws Exception {
        // A missing ad_splash and a missing app_id each open the game at once.
        AppFixture.placements("{\"csj\":{\"app_id\":\"app\"}}");
        assertOpensTheGame(Robolectric.buildActivity(TTSplashActivity.class).setup().get());
        AppFixture.placements("{\"csj\":{\"ad_splash\":\"splash\"}}");
        assertOpensTheGame(Robolectric.buildActivity(TTSplashActivity.class).setup().get());
    }

    @Test
    public void ttNativeSplashCountsDownOverItsAdThenOpensTheGame() {
        Activity splash = Robolectric.buildActivity(TTNativeSplashActivity.class).setup().get();
        // The ad and the countdown appear by 1000 ms. The game opens after 5500 ms (1000 + 4500)
        // but by 6500 ms.
        idle(1000);
        assertEquals(1, view(splash, "tt_native_splash_ad_fl").getChildCount());
        assertEquals(View.VISIBLE, splash.findViewById(splash.getResources().getIdentifier("yd_countDownView", "id",
                splash.getPackageName())).getVisibility());
        idle(4500);
        assertFalse(splash.isFinishing());
        idle(1000);
        assertOpensTheGame(splash);
    }

    @Test
    public void ttNativeSplashSkippedOpensTheGameOnce() {
        Activity splash = Robolectric.buildActivity(TTNativeSplashActivity.class).setup().get();
        idle(1000);
        // Skipping opens the game. After 6000 ms more the countdown has started nothing further,
        // so the game opens only once.
        splash.findViewById(splash.getResources().getIdentifier("yd_countDownView", "id", splash.getPackageName())).performClick();
        idle(0);
        assertOpensTheGame(splash);
        idle(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void ttNativeSplashLeftBeforeItsAdRequestsNothing() {
        // Leaving and destroying before the ad arrives means that after 7000 ms there is no ad
        // view and no started activity.
        ActivityController<TTNativeSplashActivity> controller = Robolectric.buildActivity(TTNativeSplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(7000);
        assertEquals(0, view(controller.get(), "tt_native_splash_ad_fl").getChildCount());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void ttNativeSplashWithoutAdOpensTheGame() throws Exception {
        // With no csj placements the game opens after 900 ms but by 1000 ms.
        AppFixture.placements("{\"csj\":{}}");
        Activity splash = Robolectric.buildActivity(TTNativeSplashActivity.class).setup().get();
        idle(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertOpensTheGame(splash);
    }
}

package com.oo.sdk;

import static demo.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.oo.sdk.config.ConfigParser;
import com.yd.sdk.m4399.FormProxy;
import com.yd.sdk.m4399ad.m4399.M4399SplashActivity;
import com.yd.sdk.m4399ad.tt.TTSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import demo.AppFixture;

/**
 * The launch: the age notice, the splash switch and the channel's splash.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Robolectric keeps static state between tests, so each starts from reset.
     */
    @Before
    public void setUp() {
        AppFixture.reset();
    }

    /**
     * Advances the main looper by millis, requires the activity to have finished, and returns what
     * it started, or null.
     */
    private static Intent next(Activity activity, long millis) {
        idle(millis);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares the resource the year view's background was created from with the named drawable;
     * ids are looked up by name.
     */
    private static void assertYear(Activity notice, String drawable) {
        int view = notice.getResources().getIdentifier("id_year_view", "id", notice.getPackageName());
        assertEquals(notice.getResources().getIdentifier(drawable, "drawable", notice.getPackageName()),
                shadowOf(notice.findViewById(view).getBackground()).getCreatedFromResId());
    }

    @Test
    public void launchGoesThroughTheNoticeAndSplashToThe4399Splash() {
        Activity notice = Robolectric.buildActivity(NoticeSplashActivity.class).setup().get();
        // The shipped settings give year_12. The notice hands over after 2500 ms and the splash
        // after 2000 ms, and the splash leaves FormProxy.openChannel at 4399.
        assertYear(notice, "year_12");
        Intent splash = next(notice, 2500);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(M4399SplashActivity.class.getName(), next(splashActivity, 2000).getComponent().getClassName());
        assertEquals(ConfigParser.BmobType.BMOBTYPE_4399, FormProxy.openChannel);
    }

    @Test
    public void noChannelOpensTheGameAfterTheNotice() throws Exception {
        // An empty channel skips the splash and goes straight to the game; age "16" selects
        // year_16.
        AppFixture.placements("{\"channel\":\"\",\"age\":\"16\"}");
        Activity notice = Robolectric.buildActivity(NoticeSplashActivity.class).setup().get();
        assertYear(notice, "year_16");
        assertEquals("demo.MainActivity", next(notice, 2500).getComponent().getClassName());
    }

    @Test
    public void splashAdsOffOpenTheGame() {
        // With openSplash off, the splash opens the game within 100 ms.
        ReflectionHelpers.setField(ConfigParser.getInstance(), "openSplash", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("demo.MainActivity", next(splash, 100).getComponent().getClassName());
    }

    @Test
    public void csjChannelOpensTheTTSplash() {
        // The switch is set on the config, not on FormProxy; FormProxy.openChannel must match it
        // once the splash has run.
        ReflectionHelpers.setField(ConfigParser.getInstance(), "openChannel", ConfigParser.BmobType.BMOBTYPE_CSJ);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TTSplashActivity.class.getName(), next(splash, 2000).getComponent().getClassName());
        assertEquals(ConfigParser.BmobType.BMOBTYPE_CSJ, FormProxy.openChannel);
    }
}

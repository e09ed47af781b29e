package com.elvatix.adunion.b.h.b;

import static demo.AppFixture.idle;
import static demo.AppFixture.recorder;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's GDT reward adapter, as the 4399 reward video loads and shows through it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final OnAuRewardVideoAdListener listener = new OnAuRewardVideoAdListener() {
        @Override
        public void onVideoAdLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onVideoAdShow() {
            calls.add("show");
        }

        @Override
        public void onVideoAdFailed(String error) {
            errors.add(error);
        }

        @Override
        public void onVideoAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onVideoAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onVideoAdComplete() {
            calls.add("complete");
        }
    };

    @Test
    public void cachedShownRewardedClosedAndReloaded() {
        AdUnionRewardVideo video = new AdUnionRewardVideo(activity, "reward-1", listener);
        // Expected to be ready right after construction, from the fixture's cached ad for
        // "reward-1".
        assertTrue(video.isReady());
        video.show();
        // Showing uses up the cached ad; show, complete and closed all arrive during show().
        assertFalse(video.isReady());
        assertEquals(asList("loaded", "show", "complete", "closed"), calls);
        idle(0);
        // After idle(0) a reload has run, so it is ready again and a second "loaded" follows.
        assertTrue(video.isReady());
        assertEquals(asList("loaded", "show", "complete", "closed", "loaded"), calls);
    }

    @Test
    public void notReadyAndErrorTexts() {
        RewardVideoAd ad = new RewardVideoAd();
        AdPosition position = new AdPosition();
        ad.listener = listener;
        // Each failing step adds one text, in order: not ready, empty posId, an empty message
        // after that failed load, then already shown.
        ad.show(activity, position);
        ad.a(activity, position, listener);
        ad.show(activity, position);
        position.positionId = "reward-1";
        // With a position id set the load succeeds, so the first show below adds no error.
        ad.a(activity, position, listener);
        ad.show(activity, position);
        ad.show(activity, position);
        ad.onError(new AdError(5004, "no fill"));
        // A null AdError gives the bare text "no ad filling", without the "Reward Video: " prefix.
        ad.onError(null);
        assertEquals(asList("Reward Video: AD not ready now!", "Reward Video: [4001] posId is empty", "Reward Video: ",
                "Reward Video: ad has been shown", "Reward Video: [5004] no fill", "no ad filling"), errors);
    }
}

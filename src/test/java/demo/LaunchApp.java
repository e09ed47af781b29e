package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: does the host's part under Robolectric. It builds the manifest's launcher activity,
 * lets the main looper run and follows each activity that is started, printing each screen and the
 * log, until MainActivity has set the engine's view. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Sends the log to stdout, so each screen's output shows while it runs.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the launcher activity declared in the manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most 60 simulated seconds, one per step; if MainActivity never reaches isLoad, the
        // run fails.
        for (int second = 0; second < 60; second++) {
            if (intent != null) {
                Class<?> screen = Class.forName(intent.getComponent().getClassName());
                System.out.println("=== screen: " + screen.getName());
                Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
                // A MainActivity that has not set isLoad does not end the run; the loop keeps
                // going.
                if (activity instanceof MainActivity && ((MainActivity) activity).isLoad) {
                    System.out.println("=== engine view set: " + activity.findViewById(android.R.id.content));
                    return;
                }
            }
            // Runs one second of timers, then takes the next started activity; null means no new
            // screen in that second.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        throw new AssertionError("the launch did not reach the engine");
    }
}

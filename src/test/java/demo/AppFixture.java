package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.utils.PlacementIdUtil;
import com.yd.sdk.m4399.FormProxy;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.NativeExpressVideoActivity;

/**
 * What the tests share. Robolectric keeps static state from test to test, so reset() puts the app
 * back as NoticeSplashActivity leaves it: the shipped settings read again, no channel built yet.
 */
public class AppFixture {
    /**
     * The static fields are cleared before applicationInit, so init runs with no cached placements
     * and no channel.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(PlacementIdUtil.class, "sPlacements", null);
        FormProxy.openChannel = null;
        FormProxy.ttChannel = null;
        FormProxy.mM4399Channel = null;
        JSBridge.tsLoadFinish = false;
        NativeExpressVideoActivity.instance = null;
        BusinessAd.getInstance().applicationInit(RuntimeEnvironment.getApplication());
    }

    /** Replaces the shipped placements file's content. */
    public static void placements(String json) throws Exception {
        // Call after reset(), which clears this cache; malformed json throws JSONException here.
        ReflectionHelpers.setStaticField(PlacementIdUtil.class, "sPlacements", new JSONObject(json));
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the main looper's clock and runs whatever falls due; idle(0) runs only tasks
     * already due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game's JavaScript received through ConchJNI.RunJS, in order. */
    public static List<String> js() {
        return messages("ConchJNI");
    }

    /**
     * Builds a new list on each call, so later logging does not change it; a tag with no logs
     * gives an empty list.
     */
    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A listener of that type that writes the name of each call it gets into calls. */
    public static <T> T recorder(Class<T> type, List<String> calls) {
        // Every method returns null. A listener method with a primitive return type would throw
        // NullPointerException, and Object methods such as hashCode are recorded as calls too.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }
}

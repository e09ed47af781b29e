package com.yd.sdk.m4399ad.m4399;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.PlacementIdUtil;

import java.util.Map;

/**
 * The 4399 splash: starts the AdUnion SDK, shows its splash ad for the "m4399" ad_splash id, then
 * opens the "game_main" activity once the ad is dismissed or fails.
 */
public class M4399SplashActivity extends Activity {
    private static final String TAG = "ydgame";
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view are found by name, so the app must include ty_activity_splash with a
        // splash_container.
        setContentView(IdentifierGetter.getLayoutIndentifier(this, "ty_activity_splash"));
        mSplashContainer = findViewById(IdentifierGetter.getIDIndentifier(this, "splash_container"));
        // A missing "m4399" block gives null for both app_id and ad_splash.
        final Map<String, String> placement = PlacementIdUtil.getPlacements(this, "m4399");
        AdUnionSDK.init(this, placement.get("app_id"), new OnAuInitListener() {
            @Override
            public void onSucceed() {
                // The splash is built only after SDK init succeeds; dismissal and load failure
                // both go on to the game.
                new AdUnionSplash(M4399SplashActivity.this, mSplashContainer, placement.get("ad_splash"), new OnAuSplashAdListener() {
                    @Override
                    public void onSplashLoaded() {
                        Log.i(TAG, "splash loaded");
                    }

                    @Override
                    public void onSplashClicked() {
                        Log.i(TAG, "splash clicked");
                    }

                    @Override
                    public void onSplashDismissed() {
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashLoadFailed(String error) {
                        Log.i(TAG, "splash load failed: " + error);
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                Log.i(TAG, "SDK initialize onFailed,error msg = " + s);
                // Init failure skips the ad but still opens the game.
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        try {
            // The game activity's class name comes from the "game_main" meta-data on the
            // manifest's application.
            Bundle data = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // String.valueOf turns a missing entry into the text "null", not a null reference.
            intent.setComponent(new ComponentName(getPackageName(), String.valueOf(data.getString("game_main"))));
            startActivity(intent);
            mSplashContainer.removeAllViews();
            // Finishing takes the splash off the back stack, so Back does not return to it.
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

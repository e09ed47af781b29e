// Stand-in for the LayaAir engine's JavaScript bridge: the engine would run the script; this
// writes it to the log, where a run can read what the game's JavaScript receives.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}

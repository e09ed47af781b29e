// Stand-in for the LayaAir engine's call-back to JavaScript: written to the log instead.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + "(" + value + ")");
    }
}

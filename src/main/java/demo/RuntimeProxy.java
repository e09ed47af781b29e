package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * What MainActivity hands the engine: the activity it runs in.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    /**
     * Keeps a reference to the activity for as long as the proxy lives.
     */
    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}

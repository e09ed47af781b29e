package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.listener.IInitSDKListener;

public interface IFormProxy {
    /**
     * Application-level setup; initSDK then needs an activity and reports through the listener.
     */
    void applicationInit(Context context);

    void initSDK(Activity activity, IInitSDKListener listener);
}

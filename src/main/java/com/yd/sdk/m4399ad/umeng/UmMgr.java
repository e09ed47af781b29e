package com.yd.sdk.m4399ad.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad events for Umeng. The Context comes from FormProxy.applicationInit.
 */
public class UmMgr {
    private static final UmMgr UM_MGR = new UmMgr();
    /**
     * Null until init, which FormProxy.applicationInit calls; every event is sent with this
     * context.
     */
    private Context mContext;

    public static UmMgr getInstance() {
        return UM_MGR;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void sendShowBanner() {
        MobclickAgent.onEvent(mContext, "show_banner");
    }

    public void sendShowFullReward(String type, String state) {
        send("show_full_video", type, state);
    }

    public void sendShowReward(String type, String state) {
        send("show_reward", type, state);
    }

    /**
     * type and state go out as event attributes, passed through as given.
     */
    private void send(String event, String type, String state) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("state", state);
        MobclickAgent.onEvent(mContext, event, map);
    }
}

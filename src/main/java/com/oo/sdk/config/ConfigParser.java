package com.oo.sdk.config;

import android.content.Context;

import com.oo.sdk.utils.PlacementIdUtil;

import org.json.JSONObject;

/**
 * The ad switches, read once from assets/ad_config.json by BusinessAd.applicationInit.
 */
public class ConfigParser {
    /**
     * Which ad SDK serves the ads; FormProxy and the yd proxies branch on it.
     */
    public enum BmobType {
        BMOBTYPE_4399,
        BMOBTYPE_CSJ
    }

    private static final ConfigParser CONFIG_PARSER = new ConfigParser();
    /**
     * Stays 4399 until init reads a channel.
     */
    private BmobType openChannel = BmobType.BMOBTYPE_4399;
    private boolean openSplash;
    private boolean openBanner;
    private boolean openInsert;
    private boolean openFullScreen;
    private boolean openButtonMistouch;
    private boolean fullScreenCloseShowInsert;
    private boolean timingOpen;
    private long timingTime;
    private long insertCoolTime;

    private ConfigParser() {}

    public static ConfigParser getInstance() {
        return CONFIG_PARSER;
    }

    /**
     * A missing or unreadable file gives an empty object, so every switch is false and both times
     * are 0.
     */
    public void init(Context context) {
        JSONObject config = PlacementIdUtil.readAsset(context, "ad_config.json");
        // Only "csj", in any letter case, selects CSJ; any other value, or none, gives 4399.
        openChannel = "csj".equalsIgnoreCase(config.optString("open_channel")) ? BmobType.BMOBTYPE_CSJ : BmobType.BMOBTYPE_4399;
        openSplash = config.optBoolean("splash");
        openBanner = config.optBoolean("banner");
        openInsert = config.optBoolean("insert");
        openFullScreen = config.optBoolean("full_screen");
        openButtonMistouch = config.optBoolean("button_mistouch");
        fullScreenCloseShowInsert = config.optBoolean("full_screen_close_show_insert");
        timingOpen = config.optBoolean("timing_open");
        timingTime = config.optLong("timing_time");
        insertCoolTime = config.optLong("insert_cool_time");
    }

    public BmobType getOpenChannel() {
        return openChannel;
    }

    public boolean isOpenSplash() {
        return openSplash;
    }

    public boolean isOpenBanner() {
        return openBanner;
    }

    public boolean isOpenInsert() {
        return openInsert;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public boolean isOpenButtonMistouch() {
        return openButtonMistouch;
    }

    public boolean isFullScreenCloseShowInsert() {
        return fullScreenCloseShowInsert;
    }

    public boolean getTimingOpen() {
        return timingOpen;
    }

    public long getTimingTime() {
        return timingTime;
    }

    public long getInsertCoolTime() {
        return insertCoolTime;
    }
}

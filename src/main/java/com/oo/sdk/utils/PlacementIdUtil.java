package com.oo.sdk.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The ad ids, read from assets/placements.json: the top-level "channel" and "age", and one object
 * of ids for each ad SDK ("m4399", "csj").
 */
public class PlacementIdUtil {
    private static final String PLACEMENTS = "placements.json";
    private static JSONObject sPlacements;

    /**
     * Only the top-level values, such as "channel" and "age"; the per-SDK objects are left out.
     */
    public static Map<String, String> getOtherPlacements(Context context) {
        return toMap(load(context));
    }

    /**
     * A missing sdk key gives an empty map, so any id read from it is null.
     */
    public static Map<String, String> getPlacements(Context context, String sdk) {
        return toMap(load(context).optJSONObject(sdk));
    }

    /**
     * Reads the file on first use and keeps it, even when it came back empty; synchronized so only
     * one thread parses it.
     */
    private static synchronized JSONObject load(Context context) {
        if (sPlacements == null) {
            sPlacements = readAsset(context, PLACEMENTS);
        }
        return sPlacements;
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested objects are skipped; numbers and arrays are kept in their string form.
                if (!(object.opt(key) instanceof JSONObject)) {
                    map.put(key, object.optString(key));
                }
            }
        }
        return map;
    }

    public static JSONObject readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            LogUtils.d("read " + name + " failed: " + e);
            // Any read or parse failure gives an empty object, never null.
            return new JSONObject();
        }
    }
}

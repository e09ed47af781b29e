// Stand-in for 4399's AdUnion SDK: its event recorder (obfuscated name kept).
// Instead of reporting to a server it only logs the event.
package com.elvatix.adunion.core.d;

import android.util.Log;

import com.elvatix.adunion.core.model.AdPosition;

public class c {

    public static void a(AdPosition adPosition, String event) {
        Log.i("AdUnion", "event for position " + adPosition.positionId + ": " + event);
    }
}

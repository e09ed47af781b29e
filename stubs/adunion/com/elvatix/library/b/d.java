// Stand-in for 4399's AdUnion SDK: its main-thread runner (obfuscated name kept).
// Posts the Runnable on a Handler of the main Looper; no network.
package com.elvatix.library.b;

import android.os.Handler;
import android.os.Looper;

public class d {

    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

// Stand-in for 4399's AdUnion SDK: base class of its reward video adapters (obfuscated name kept).
// Holds the context, position and listener and starts loading; no network of its own.
package com.elvatix.adunion.b.h.b;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public abstract class a {
    protected Activity context;
    protected AdPosition adPosition;
    protected OnAuRewardVideoAdListener listener;

    public void a(Activity context, AdPosition adPosition, OnAuRewardVideoAdListener listener) {
        this.context = context;
        this.adPosition = adPosition;
        this.listener = listener;
        load();
    }

    public abstract void show(Activity activity, AdPosition adPosition);

    protected abstract void load();
}

package com.yd.sdk.m4399ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left on the native splash ad and tells its listener when they run out.
 */
public class CountDownView extends TextView {
    private static final int COUNT_DOWN_SECONDS = 5;
    private OnCountDownFinishListener mListener;
    private int mSecondsLeft;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    /**
     * Starts from 5: shows 5s, 4s, 3s, 2s, 1s, then finishes one second after 1s.
     */
    public void startCountDown() {
        mSecondsLeft = COUNT_DOWN_SECONDS;
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Zero ends the chain without posting again; the listener fires once per run.
            if (mSecondsLeft == 0) {
                if (mListener != null) {
                    mListener.countDownFinished();
                }
                return;
            }
            // Shows the current value, then decrements; the next tick runs one second later.
            setText(mSecondsLeft-- + "s");
            postDelayed(this, 1000);
        }
    };

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}

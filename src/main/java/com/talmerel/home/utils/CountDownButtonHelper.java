package com.talmerel.home.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A seconds countdown on a button (or text) after a code was requested: the view is disabled while
 * it runs. With a listener the listener shows each second (down to 0) and the end; without one the
 * view shows "Ns" and gets its own text back at the end.
 */
public class CountDownButtonHelper {

    private final TextView view;

    private final int seconds;

    /**
     * Ticks run on the main thread, which is where the view may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnCountDownListener onCountDownListener;

    private CharSequence text;

    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (onCountDownListener != null) {
                onCountDownListener.onCountDown(left);
            } else if (left > 0) {
                view.setText(left + "s");
            }
            // The count runs from seconds down to 0 inclusive, one tick per second, so a listener
            // hears seconds+1 values and then onFinished on the same tick as 0. Without a
            // listener, 0 is never shown as "0s".
            if (left <= 0) {
                view.setEnabled(true);
                if (onCountDownListener != null) {
                    onCountDownListener.onFinished();
                } else {
                    view.setText(text);
                }
                return;
            }
            left--;
            handler.postDelayed(this, 1000L);
        }
    };

    public CountDownButtonHelper(TextView view, int seconds) {
        this.view = view;
        this.seconds = seconds;
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    /**
     * Starts from the full count; a countdown still running starts over.
     */
    public void start() {
        // left above 0 means a countdown is running. Its pending tick is removed, and the saved
        // text is kept because the view is now showing "Ns".
        if (left > 0) {
            handler.removeCallbacks(tick);
        } else {
            text = view.getText();
        }
        left = seconds;
        view.setEnabled(false);
        handler.post(tick);
    }

    /**
     * Stops the countdown without calling the listener, e.g. when the screen closes.
     */
    public void recycle() {
        handler.removeCallbacks(tick);
        // left 0 marks that no countdown is running for the next start. The view stays disabled.
        left = 0;
    }

    public interface OnCountDownListener {
        void onCountDown(int seconds);

        void onFinished();
    }
}

/*
 * Each touch and each focus gain sets the keep-screen-on flag and restarts one delayed task on the
 * main looper, which clears the flag after five minutes. Losing focus cancels that task and clears
 * the flag at once. The flag is set on Manager's current activity, and nothing happens when there
 * is none.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Keeps the screen on while the window has focus and the player touched it within IDLE_MILLIS.
 */
public class ScreenSleep {
    private static final long IDLE_MILLIS = 5 * 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sleep = () -> setKeepScreenOn(false);

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            keepAwake();
        } else {
            handler.removeCallbacks(sleep);
            setKeepScreenOn(false);
        }
    }

    /**
     * Never consumes the touch.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        keepAwake();
        return false;
    }

    private void keepAwake() {
        setKeepScreenOn(true);
        // Removing before posting keeps a single pending clear, so each touch moves the deadline
        // to five minutes after it.
        handler.removeCallbacks(sleep);
        handler.postDelayed(sleep, IDLE_MILLIS);
    }

    private void setKeepScreenOn(boolean on) {
        Activity activity = Manager.getContext();
        if (activity == null)
            return;
        if (on)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}

package com.jalnonex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. It runs after the caller returns, even on the main thread.
 */
public class TaskUtil {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnMainThread(Runnable runnable, Context context) {
        new Handler(context.getMainLooper()).post(runnable);
    }
}

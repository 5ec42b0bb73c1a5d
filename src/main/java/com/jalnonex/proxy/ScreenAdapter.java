package com.jalnonex.proxy;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class ScreenAdapter {
    /**
     * The top display-cutout inset of Manager's window in pixels; 0 without a cutout or activity.
     */
    public static int getNotchHeight() {
        Activity activity = Manager.getContext();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return 0;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}

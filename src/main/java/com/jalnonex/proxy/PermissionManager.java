/*
 * A single shared instance keeps the activity given to setMainView and writes each permission
 * result to the log, tagged with that activity. It requests and grants nothing itself.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Holds the game's activity and logs the permission results that Manager hands on.
 */
public class PermissionManager {
    private static final PermissionManager instance = new PermissionManager();
    private Activity activity;

    public static PermissionManager getInstance() {
        return instance;
    }

    public void setMainView(Activity activity) {
        this.activity = activity;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Before setMainView is called, the activity part of the log line reads null.
        Log.i("PermissionManager", activity + " request " + requestCode + ": "
                + Arrays.toString(permissions) + " -> " + Arrays.toString(grantResults));
    }
}

package com.jalnonex.proxy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id: a random UUID kept in the app's preferences, made on first use.
 */
public class UniqueID {
    private static final String KEY = "device_uuid";

    public static String getDeviceUUID() {
        String id = preferences().getString(KEY, null);
        return id != null ? id : updateDeviceUUID();
    }

    public static String updateDeviceUUID() {
        String id = UUID.randomUUID().toString();
        preferences().edit().putString(KEY, id).apply();
        return id;
    }

    private static SharedPreferences preferences() {
        return Manager.getContext().getSharedPreferences("jalnonex", Context.MODE_PRIVATE);
    }
}

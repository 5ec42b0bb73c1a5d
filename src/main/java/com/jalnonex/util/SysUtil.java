package com.jalnonex.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.UniqueID;

public class SysUtil {
    private static final String tag = "SysUtil";

    /**
     * The application's meta-data value for key as a string, or "" when it is missing.
     */
    public static String getMetaStringData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Counts the app's starts in its preferences.
     */
    public static void markBootTimes(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jalnonex", Context.MODE_PRIVATE);
        int times = prefs.getInt("boot_times", 0) + 1;
        prefs.edit().putInt("boot_times", times).apply();
        Log.i(tag, "boot times " + times);
    }

    /**
     * The device id that UniqueID keeps, the same that NativeBridge.getDeviceUUID gives.
     */
    public static String getGUID(Context context) {
        return UniqueID.getDeviceUUID();
    }

    /**
     * Opens a QQ chat with that number and reports the outcome to the game.
     */
    public static void ConnectQQSupport(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        try {
            context.startActivity(intent);
            Manager.onConnectQQSupport(true, "");
        } catch (ActivityNotFoundException e) {
            Log.e(tag, "no app opens QQ", e);
            Manager.onConnectQQSupport(false, "QQ is not installed");
        }
    }
}

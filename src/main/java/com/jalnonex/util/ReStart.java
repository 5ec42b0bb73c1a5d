/*
 * Relaunches the app through the alarm service, then has Manager end the game.
 */
package com.jalnonex.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalnonex.proxy.Manager;

/**
 * Holds only the static restartAPP.
 */
public class ReStart {
    /**
     * Schedules the app's launch intent ms from now in a fresh task, then ends the game.
     */
    public static void restartAPP(Context context, long ms) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK together with CLEAR_TASK starts the relaunch in a fresh task instead of on the
        // old task's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before doExit ends the game. RTC does not wake a sleeping device,
        // so the launch can come later than ms.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + ms, pending);
        Manager.doExit();
    }
}

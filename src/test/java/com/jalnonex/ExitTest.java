/*
 * Tests the exit dialog, direct exit and restart. exits() turns System.exit into an exception, and
 * Robolectric shadows show whether the activity is finishing, the process was killed, or a
 * relaunch was started or scheduled. Each test starts the app first, and the dialogs are checked
 * by title, message and both button labels.
 */
package com.jalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.jalnonex.op.SplashActivity;
import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.OperatorPlatform;
import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends AppTest {
    /**
     * Pending main-thread work runs first, since a dialog can be shown from a posted task. Then
     * the latest dialog's texts and both button labels are checked.
     */
    private static AlertDialog shownDialog(String title, String message, String positive, String negative) {
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals(positive, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(negative, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void exitDialogCancelsOrEndsTheProcess() {
        startApp();
        Manager.showExitDialog();
        AlertDialog dialog = shownDialog("提示", "确认要退出游戏吗？", "取消", "确认");
        // The positive button keeps the game running, and the negative one ends it, as the two
        // halves of this test show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Dismissing the dialog leaves the activity alive.
        assertFalse(activity.isFinishing());

        Manager.showExitDialog();
        AlertDialog again = shownDialog("提示", "确认要退出游戏吗？", "取消", "确认");
        // The click runs inside exits(), so System.exit throws instead of stopping the test JVM.
        assertTrue(exits(() -> {
            again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }));
        assertTrue(activity.isFinishing());
        // Robolectric records the kill of this process instead of performing it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void channelsOwnExitEndsTheGame() {
        startApp();
        // When the channel shows its own exit dialog, the game ends once posted work runs, with
        // nothing for the test to click. The finally block resets the flag because freshProcess
        // does not reset QuickSDK.
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            Manager.showExitDialog();
            assertTrue(exits(AppTest::idle));
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void doExitEndsTheGame() {
        startApp();
        assertTrue(exits(Manager::doExit));
        // Only finishing is checked here, not the process kill.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fallbackPlatformShowsTheSameDialogFromResources() {
        startApp();
        // The platform used when no channel is set reads the same texts from resources.
        new OperatorPlatform().showExitDialog();
        shownDialog("提示", "确认要退出游戏吗？", "取消", "确认");
    }

    @Test
    public void restartRelaunchesInAFreshTaskThenExits() {
        startApp();
        assertTrue(exits(Manager::doReStart));
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        // The launch intent of the package targets SplashActivity.
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so other flags on the intent do not fail the check.
        assertEquals(fresh, relaunch.getFlags() & fresh);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void delayedRestartSchedulesTheLaunchThenExits() {
        startApp();
        long now = System.currentTimeMillis();
        assertTrue(exits(() -> Manager.doDelayReStart(3000)));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The check uses >= because the clock moves on between now and the call inside restartAPP.
        assertTrue(alarm.getTriggerAtMs() >= now + 3000);
        // The intent wrapped in the pending intent is read back to check what the alarm will
        // launch.
        Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

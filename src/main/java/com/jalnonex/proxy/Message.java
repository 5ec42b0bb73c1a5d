package com.jalnonex.proxy;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalnonex.util.TaskUtil;

public class Message {
    /**
     * Shows the dialog on Manager's activity. A click hands 1 (button1) or 2 (button2) and the
     * action to Manager.OnMessageBox. An empty button text leaves that button out.
     */
    public static void messageBox(int action, String title, String content, String button1, String button2) {
        TaskUtil.runOnMainThread(() -> {
            DialogInterface.OnClickListener listener = (dialog, which) ->
                    Manager.OnMessageBox(which == DialogInterface.BUTTON_POSITIVE ? 1 : 2, action);
            new AlertDialog.Builder(Manager.getContext())
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton(button1, listener)
                    .setNegativeButton(button2, listener)
                    .show();
        });
    }
}

/*
 * Drives NativeBridge's screen calls (message box, browser link, clipboard, embedded web view,
 * immersive mode) through Robolectric shadows, then follows the keep-screen-on window flag as
 * focus, idle time and touches change it. Each test starts the app first, and idle() runs posted
 * main-thread work, so checks on posted results come after it.
 */
package com.jalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class ScreenTest extends AppTest {
    /**
     * Looks only at direct children of Manager's root view group; null means no WebView is
     * attached, which the close check relies on.
     */
    private android.webkit.WebView webView() {
        ViewGroup root = Manager.getRootViewGroup();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof android.webkit.WebView)
                return (android.webkit.WebView) root.getChildAt(i);
        return null;
    }

    private boolean keepsScreenOn() {
        // Tests the single FLAG_KEEP_SCREEN_ON bit, so other window flags do not affect the
        // answer.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void messageBoxShowsAndCloses() {
        startApp();
        NativeBridge.messageBox(7, "Update", "A new version is out", "OK", "Later");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version is out", shadowOf(dialog).getMessage().toString());
        // The fifth argument ends up on the negative button, the fourth ("OK") on the positive
        // one.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Clicking the positive button must dismiss the dialog, which the check after idle
        // confirms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksClipboardAndWebView() {
        startApp();
        NativeBridge.openUrl("https://example.com/news");
        // Read without idle, so the view intent has already been started when openUrl returns.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());

        NativeBridge.setClipboard("gift-code");
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The two numbers become margins: 40 on top and 60 at the bottom of the FrameLayout
        // params.
        NativeBridge.webViewShow("https://example.com/notice", 40, 60);
        idle();
        android.webkit.WebView page = webView();
        assertEquals("https://example.com/notice", shadowOf(page).getLastLoadedUrl());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) page.getLayoutParams();
        assertEquals(40, params.topMargin);
        assertEquals(60, params.bottomMargin);
        NativeBridge.webViewClose();
        idle();
        // After close, no WebView remains among the root's children.
        assertNull(webView());
    }

    @Test
    public void immersiveFlagsAndScreenSleep() {
        startApp();
        // Clearing visibility first means the bits checked below can come only from
        // hideNavigationBar.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        NativeBridge.hideNavigationBar();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks just these two bits, so other flags the call may also set do not fail the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN));

        // Gaining focus turns keep-screen-on on; six simulated minutes without input clear it, a
        // single touch sets it again, and losing focus clears it.
        controller.windowFocusChanged(true);
        assertTrue(keepsScreenOn());
        idle(Duration.ofMinutes(6));
        assertFalse(keepsScreenOn());
        // An ACTION_DOWN at x 1, y 1 with down and event time 0 and no meta state, enough to count
        // as user input.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(keepsScreenOn());
        controller.windowFocusChanged(false);
        assertFalse(keepsScreenOn());
    }
}

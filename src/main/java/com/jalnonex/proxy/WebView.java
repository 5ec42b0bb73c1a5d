/*
 * Opens links in another app, copies text to the clipboard, and lays one web page over the game by
 * adding a WebView to Manager's root view group. The page lives in a static field that the posted
 * tasks touch only on the main thread. Showing a new page therefore first removes and destroys the
 * old one, and closing leaves the field null.
 */
package com.jalnonex.proxy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalnonex.util.TaskUtil;

/**
 * Links, clipboard and an in-game web page on Manager's activity and root view.
 */
public class WebView {
    private static android.webkit.WebView webView;

    /**
     * Unlike the other methods here, this starts the activity on the caller's thread.
     */
    public static void openUrl(String url) {
        Manager.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void setClipboard(String content) {
        TaskUtil.runOnMainThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) Manager.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
        });
    }

    /**
     * Replaces any page shown before.
     */
    public static void webViewShow(String url, int remainUpSpace, int remainDownSpace) {
        TaskUtil.runOnMainThread(() -> {
            remove();
            webView = new android.webkit.WebView(Manager.getContext());
            webView.setWebViewClient(new WebViewClient());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins are in pixels and leave strips of the game uncovered; for example, 100 and 0
            // keep the top 100 px visible and cover the rest.
            params.topMargin = remainUpSpace;
            params.bottomMargin = remainDownSpace;
            Manager.getRootViewGroup().addView(webView, params);
            webView.loadUrl(url);
        });
    }

    public static void webViewClose() {
        TaskUtil.runOnMainThread(WebView::remove);
    }

    private static void remove() {
        if (webView == null)
            return;
        Manager.getRootViewGroup().removeView(webView);
        // The view is detached before it is destroyed. Clearing the field makes a second close do
        // nothing.
        webView.destroy();
        webView = null;
    }
}

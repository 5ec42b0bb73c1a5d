/*
 * Hands each activity callback to Manager's static methods. In the lifecycle callbacks the
 * superclass runs first, so the platform and game see an activity Android has already updated.
 * attachBaseContext lets Manager wrap the base context before any other callback runs, and
 * Manager.build receives this activity before Manager.onCreate. For back presses and touches,
 * Manager's answer decides whether the activity's own handling runs. For key presses, Manager's
 * answer is ignored.
 */
package com.jalnonex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jalnonex.proxy.Manager;

/**
 * The game's activity. It hands every callback to Manager, which passes them on to the platform
 * and the game.
 */
public class MainActivity extends Activity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Whatever context Manager returns becomes this activity's base, so later resource and
        // service lookups of the activity go through it.
        super.attachBaseContext(Manager.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Manager is handed this activity before its onCreate runs, so that call can already reach
        // the activity.
        Manager.build(this);
        Manager.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Manager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Manager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Manager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Manager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Manager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Manager.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Manager.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Manager.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Manager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Manager.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Manager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The listeners see every key; the activity's own handling still turns a back key into
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Manager.onKeyDown(keyCode, event);
        // Manager's result is dropped, and the return value comes only from the activity's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A true result from Manager means the back press is handled, so the default, which
        // finishes the activity, is skipped.
        if (!Manager.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The OR short-circuits: when Manager consumes the touch, the views never receive it;
        // otherwise normal dispatch runs.
        return Manager.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }
}

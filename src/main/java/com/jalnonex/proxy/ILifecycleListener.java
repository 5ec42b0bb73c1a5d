/*
 * Each registered listener receives the activity callbacks that Manager forwards, with the same
 * arguments the activity got.
 */
package com.jalnonex.proxy;

import android.content.res.Configuration;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Activity callbacks that Manager hands to every listener registered with addListener.
 */
public interface ILifecycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onReStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    /**
     * The boolean lets a listener report whether it took this activity result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * As with activity results, the boolean lets a listener report whether it took the key.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}

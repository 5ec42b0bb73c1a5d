/*
 * Splash screen built on QuickSDK's splash activity with a white background. When the splash ends,
 * it starts com.jalnonex.MainActivity in this package by explicit component and finishes itself,
 * so that Back does not return to it.
 */
package com.jalnonex.op;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent();
        //渠道SplashActivity需要跳转的Activity（一般是渠道自己的主Activity）
        ComponentName cn = new ComponentName(this.getPackageName(), "com.jalnonex.MainActivity");
        intent.setComponent(cn);
        Log.i(" 跳转 ", " ---- 跳转 ---- " + intent);
        startActivity(intent);
        finish();
    }
}

/*
 * Behaves as a stand-alone platform that performs no operations: attachBaseContext hands back the
 * context it receives, report only logs the event type, and showExitDialog shows an exit
 * confirmation. Every other method has an empty body or returns false. As a result, Manager's
 * platform queries all answer false and none of its actions lead to a result callback.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.jalnonex.util.Resource;
import com.jalnonex.util.TaskUtil;

/**
 * Fallback platform used when com.jalnonex.op.OperatorPlatform cannot be created. Queries report false
 * and actions do nothing, so no result callbacks reach the game listener. It also implements
 * ILifecycleListener, but getOperatePlatform does not add it to Manager's listeners.
 */
public final class OperatorPlatform implements IOperatePlatform, ILifecycleListener {
    private final String tag = "OperatorPlatform";

    @Override
    public void build(Context context) {

    }

    @Override
    public Context attachBaseContext(Context base) {
        // Returning base unchanged means Manager.attachBaseContext yields the same context it was
        // given.
        return base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // If this object were registered as a listener, this false would make
        // Manager.onActivityResult's combined result false.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Manager.onKeyDown ignores listener answers, so this false has no effect on its result.
        return false;
    }

    @Override
    public void debugCall(int cmd, String param) {

    }

    @Override
    public boolean isDebugCall() {
        return false;
    }

        @Override
        public void init(String appId, String openKey) {
        }

    @Override
    public void login() {

    }

    @Override
    public void onLogin(boolean success, Object data) {

    }

    @Override
    public boolean hasBindAccount() {
        return false;
    }

    @Override
    public void bindAccount() {

    }

    @Override
    public void onBindAccount(boolean success, String error) {

    }

    @Override
    public boolean hasBindPhone() {
        return false;
    }

    @Override
    public void bindPhone() {

    }

    @Override
    public void onBindPhone(boolean success) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onLogout(boolean success) {

    }

    @Override
    public void secondVerify(String openId, String token) {

    }

    @Override
    public void OnSecondVerify(boolean success) {

    }

    @Override
    public boolean isVistor() {
        return false;
    }

    @Override
    public void purchase(String itemId, String itemName, String totalFee, int count, String callbackInfo, String extraInfo) {

    }

    @Override
    public void onPurchase(boolean success, String msg) {

    }

    @Override
    public void report(String eventType) {

        // Logging is the only effect; nothing is sent anywhere.
        Log.i("OperatorPlatform", "report " + eventType);
    }

    @Override
    public void setRechargeUrl(String url) {

    }

    @Override
    public void share() {

    }

    @Override
    public void onShare(boolean success, String msg) {

    }

    @Override
    public void giveALike() {

    }

    @Override
    public void onGiveALike(boolean success, String msg) {

    }

    @Override
    public void showUserCenter() {

    }

    @Override
    public void showCustomerService() {

    }

    @Override
    public void callFunByTypeName(String typeName, String args) {

    }

    @Override
    public void shareToFB(String pathlink, String picinfo, String detail) {

    }


    @Override
    public void rateMe() {

    }

    /**
     * Posts the dialog building to the main thread through TaskUtil and returns true at once,
     * before the dialog appears. The activity is read when the posted task runs, so it must be set
     * by then. Button texts come from string resources looked up by name.
     */
    @Override
    public boolean showExitDialog() {
        TaskUtil.runOnMainThread(()->{
            Activity activity = Manager.getContext();
            AlertDialog.Builder builder=new AlertDialog.Builder(activity);//创建
            builder.setMessage(Resource.getIdByName(activity.getApplicationContext(), "string", "ayjs_game_exit_tip"));
            builder.setTitle(Resource.getIdByName(activity.getApplicationContext(), "string", "ayjs_game_tip"));
            // The positive button carries the cancel text and only closes the dialog.
            builder.setPositiveButton(Resource.getIdByName(activity.getApplicationContext(), "string", "ayjs_game_cancel"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            //确定按钮
            builder.setNegativeButton(Resource.getIdByName(activity.getApplicationContext(), "string", "ayjs_game_confirm"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Ends the process the same way NativeBridge.exitTheGame does: finish the
                    // activity, then kill the process.
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            builder.create().show();
        });
        return true;
    }

    @Override
    public void OpenReviewInfo() {

    }

    @Override
    public boolean IsGameCenterEnable() {
        // Always false, so Manager.isGameCenterEnable reports the game center as unavailable.
        return false;
    }

    @Override
    public void OpenGameCenter() {

    }
}

/* Stand-in for the QuickSDK channel SDK (sign-in and billing service), written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Signs in local accounts instead of the channel's. Each account's uid is kept on the device;
 * each sign-in gets a fresh token.
 */
public class User {
    private static final User instance = new User();
    private UserInfo current;
    private int account;
    private boolean cancelNextLogin;
    private GameRoleInfo roleInfo;
    private boolean roleCreate;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            QuickSDK.getInstance().loginNotifier.onCancel();
            return;
        }
        current = signIn(activity);
        QuickSDK.getInstance().loginNotifier.onSuccess(current);
    }

    public void logout(Activity activity) {
        if (current == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("logout failed", "nobody is signed in");
            return;
        }
        current = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        this.roleCreate = isCreate;
    }

    public GameRoleInfo getGameRoleInfo() {
        return roleInfo;
    }

    public boolean isRoleCreate() {
        return roleCreate;
    }

    /**
     * Plays the SDK's account-switch screen: signs in the other local account.
     */
    public void switchAccount(Activity activity) {
        account = 1 - account;
        current = signIn(activity);
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(current);
    }

    /**
     * The next sign-in screen is cancelled, as a player can cancel it.
     */
    public void cancelNextLogin() {
        cancelNextLogin = true;
    }

    private UserInfo signIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("quicksdk_accounts", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid" + account, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("uid" + account, uid).apply();
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setToken(UUID.randomUUID().toString());
        userInfo.setUserName("player" + account + "_" + uid.substring(0, 4));
        return userInfo;
    }
}

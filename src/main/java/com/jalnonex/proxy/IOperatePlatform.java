/*
 * Pairs the requests Manager makes with result methods the platform calls when its SDK answers,
 * such as login with onLogin, bindAccount with onBindAccount, logout with onLogout, purchase with
 * onPurchase and share with onShare. A request goes out to the SDK, and the outcome returns
 * through the matching result method before reaching Manager.
 */
package com.jalnonex.proxy;

import android.content.Context;
import android.os.Bundle;

/**
 * The operator (channel) platform behind Manager: the calls Manager makes, and the results the
 * platform receives from its SDK before handing them to Manager.
 */
public interface IOperatePlatform {
    void build(Context context);

    Context attachBaseContext(Context base);

    void onSaveInstanceState(Bundle outState);

    void debugCall(int cmd, String param);

    boolean isDebugCall();

    void init(String appId, String openKey);

    void login();

    /**
     * The SDK's login payload arrives as a plain Object, and each implementation decides what type
     * it is.
     */
    void onLogin(boolean success, Object data);

    boolean hasBindAccount();

    void bindAccount();

    void onBindAccount(boolean success, String error);

    boolean hasBindPhone();

    void bindPhone();

    void onBindPhone(boolean success);

    void logout();

    void onLogout(boolean success);

    void secondVerify(String openId, String token);

    void OnSecondVerify(boolean success);

    boolean isVistor();

    void purchase(String itemId, String itemName, String totalFee, int count, String callbackInfo, String extraInfo);

    void onPurchase(boolean success, String msg);

    void report(String eventType);

    void setRechargeUrl(String url);

    void share();

    void onShare(boolean success, String msg);

    void giveALike();

    void onGiveALike(boolean success, String msg);

    void showUserCenter();

    void showCustomerService();

    void callFunByTypeName(String typeName, String args);

    void shareToFB(String link, String picLink, String detail);

    void rateMe();

    boolean showExitDialog();

    void OpenReviewInfo();

    boolean IsGameCenterEnable();

    void OpenGameCenter();
}

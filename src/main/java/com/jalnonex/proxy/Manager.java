/*
 * Static hub that links lifecycle callbacks, plugin listeners, an operator platform and a single
 * game listener. Lifecycle entry points such as onStart or onResume are passed to every registered
 * ILifecycleListener, and a few also go to ScreenSleep, PermissionManager or the platform. Game
 * requests such as login, purchase or share go to the platform that getOperatePlatform creates on
 * first use. Platform results come back through the on* methods, which hand them to gameListener
 * when it is set and drop them otherwise. build must run before any method that reads context or
 * rootViewGroup, because both stay null until then.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jalnonex.util.ReStart;
import com.jalnonex.util.SysUtil;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Manager {
    private static String tag = "Proxy.Manager";
    private  static IOperatePlatform operatePlatform;
    /**
     * Backs executeInBackground with four worker threads; a fifth task submitted while four run
     * waits in the pool's queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(4);
    /**
     * Set only by build and read by getContext, NativeBridge and the restart, locale and login
     * paths; null until build runs.
     */
    private static Activity context = null;
    private static ViewGroup rootViewGroup = null;
    /**
     * Being a set, the same listener added twice is stored once. Iteration works on a snapshot, so
     * a listener may add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    private static CopyOnWriteArraySet<ILifecycleListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Maps names given to addListener onto their listeners so getPlugin can look them up.
     */
    private static HashMap<String, Object> pluginObjects = new HashMap<String, Object>();
    private static UserInfo userInfo = new UserInfo();
    private static ScreenSleep screenSleep = new ScreenSleep();
    /**
     * The one receiver of platform results; while null, every on* result method below returns
     * without reporting.
     */
    private static IGameListener gameListener = null;

    /**
     * Replaces any earlier listener; passing null stops result callbacks.
     */
    public static void SetGameListener(IGameListener listener){
        gameListener = listener;
    }

    /**
     * The order matters: context feeds the root view lookup, and rootViewGroup must be set before
     * hideNavigationBar, which reads it through getRootViewGroup. The platform's build runs last,
     * so it sees both fields filled in.
     */
    public static void build(Activity act) {
        context = act;
        rootViewGroup = (ViewGroup)context.getWindow().getDecorView();
        NativeBridge.hideNavigationBar();
        SysUtil.markBootTimes(context);
        PermissionManager.getInstance().setMainView(act);
        getOperatePlatform().build(context);
    }

    /**
     * Only the listeners are called; the platform receives onCreate only if it was registered as a
     * listener.
     */
    public static void onCreate(Bundle savedInstanceState) {
        for (ILifecycleListener l : listeners)
            l.onCreate(savedInstanceState);

    }

    public static Context attachBaseContext(Context newBase) {
        return getOperatePlatform().attachBaseContext(newBase);
    }

    public static void onSaveInstanceState(Bundle outState) {
        getOperatePlatform().onSaveInstanceState(outState);
    }

    /**
     * Listener results are ignored and true is returned even when no listener exists.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ILifecycleListener l : listeners) {
            l.onKeyDown(keyCode, event);
        }
        return true;
    }

    public static void onStart() {
        for (ILifecycleListener l : listeners)
            l.onStart();
    }

    public static void onRestart() {
        for (ILifecycleListener l: listeners)
            l.onReStart();
    }

    public static void onStop() {
        for (ILifecycleListener l: listeners)
            l.onStop();
    }

    public static void onResume() {
        for (ILifecycleListener l: listeners) {
            l.onResume();
        }
        // Immersive mode is applied again after every resume, once the listeners have run.
        NativeBridge.hideNavigationBar();
    }

    public static void onPause() {
        for (ILifecycleListener l: listeners)
            l.onPause();
    }

    public static void onDestroy() {
        for (ILifecycleListener l: listeners)
            l.onDestroy();
    }

    public static void onNewIntent(Intent newIntent) {
        for (ILifecycleListener l: listeners)
            l.onNewIntent(newIntent);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        for (ILifecycleListener l: listeners)
            l.onWindowFocusChanged(hasFocus);
        // ScreenSleep is told after the listeners; the navigation bar is hidden again only when
        // focus is gained, not when it is lost.
        screenSleep.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            NativeBridge.hideNavigationBar();
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        for (ILifecycleListener l: listeners)
            l.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true when a game listener was there to take the press, so a null listener yields
     * false.
     */
    public static boolean onBackPressed(){
        if(gameListener != null){
            gameListener.OnBackPressed();
        }
        return gameListener != null;
    }

    public static boolean dispatchTouchEvent(MotionEvent event) {
        return screenSleep.dispatchTouchEvent(event);
    }

    /**
     * Combines all listener answers with a non-short-circuit AND, so every listener is still
     * called after one says false. For example, answers true, false, true give false; no listeners
     * give true.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = true;
        for (ILifecycleListener l: listeners) {
            result &= l.onActivityResult(requestCode, resultCode, data);
        }
        return result;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ILifecycleListener l: listeners)
            l.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager is told after every listener has seen the result.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * objName must not be null, since isEmpty is called on it. An empty name registers the
     * listener without making it reachable by getPlugin. Reusing a name replaces the earlier
     * mapping.
     */
    public static void addListener(ILifecycleListener listener, String objName) {
        listeners.add(listener);
        if (!objName.isEmpty())
            pluginObjects.put(objName, listener);
    }

    /**
     * Only the listener set changes; a name registered in addListener still resolves through
     * getPlugin.
     */
    public static void removeListener(ILifecycleListener listener) {
        listeners.remove(listener);
    }

    public static Activity getContext() {
        return context;
    }

    public static ViewGroup getRootViewGroup() {
        return rootViewGroup;
    }

    public static ILifecycleListener getPlugin(String name) {
        // Returns null for an unknown name; the cast holds because addListener only stores
        // listeners.
        return (ILifecycleListener)pluginObjects.get(name);
    }

    public static void executeInBackground(Runnable r) {
        pool.execute(r);
    }

    public static void OnMessageBox(int result, int msgType) {
    }

    /**
     * Passes the platform's init result to the game, or drops it when no listener is set.
     */
    public static void onInit(boolean success){
        if(gameListener == null){
            return;
        }
        gameListener.OnInit(success);
    }

    public static boolean isDebugCall(){
        return getOperatePlatform().isDebugCall();
    }

    public static void debugCall(int code, String json){
        getOperatePlatform().debugCall(code, json);
    }

    public static void init(String gameId, String channelId){
        getOperatePlatform().init(gameId, channelId);
    }

    public static void login(){
        getOperatePlatform().login();
    }

    /**
     * userInfo is updated even with no game listener, so getUserInfo reflects the last login.
     */
    public static void onLogin(boolean success, String uid, String token, String name, String extra){
        userInfo.uid = uid;
        userInfo.token = token;
        userInfo.name = name;
        if(gameListener == null){
            return;
        }
        // The device GUID from SysUtil is added to the platform's login data before it reaches the
        // game.
        String guid = SysUtil.getGUID(context);
        gameListener.OnLogin(success, uid, token, name, guid, extra);
    }

    public static boolean hasBindAccount(){
        return getOperatePlatform().hasBindAccount();
    }

    public static void bindAccount(){
        getOperatePlatform().bindAccount();
    }

    /**
     * Reports the bound account through OnLogin first and then through OnBindAccount. userInfo is
     * not updated here, unlike in onLogin.
     */
    public static void onBindAccount(boolean success, String uid, String token, String name, String extra){
        if(gameListener == null){
            return;
        }
        String guid = SysUtil.getGUID(context);
        gameListener.OnLogin(success, uid, token, name, guid, extra);
        gameListener.OnBindAccount(success);
    }

    public static boolean hasBindPhone(){
        return getOperatePlatform().hasBindPhone();
    }

    public static void bindPhone(){
        getOperatePlatform().bindPhone();
    }

    public static void onBindPhone(boolean success){
        if(gameListener == null){
            return;
        }
        gameListener.OnBindPhone(success);
    }

    public static void logout(){
        getOperatePlatform().logout();
    }

    public static void onLogout(boolean success){
        if(gameListener == null){
            return;
        }
        gameListener.OnLogout(success);
    }

    public static void secondVerify(String uid, String token){
        getOperatePlatform().secondVerify(uid, token);
    }

    public static void onSecondVerify(boolean success, String errorInfo) {
        if(gameListener == null){
            return;
        }
        gameListener.OnSecondVerify(success, errorInfo);
    }

    public static boolean isVistor(){
        return getOperatePlatform().isVistor();
    }

    public static void purchase(String itemId, String itemName, String totalFee, int count, String callbackInfo, String extraInfo){
        getOperatePlatform().purchase(itemId, itemName, totalFee, count, callbackInfo, extraInfo);
    }

    public static void onPurchase(boolean success, String orderId, String message) {
        if(gameListener == null){
            return;
        }
        gameListener.OnPay(success, orderId, message);
    }

    public static void report(String eventType){
        getOperatePlatform().report(eventType);
    }

    public static void setRechargeUrl(String url){
        getOperatePlatform().setRechargeUrl(url);
    }

    public static void onShare(boolean success, String msg){
        if(gameListener == null){
            return;
        }
        gameListener.OnShareLink(success, msg);
    }
    
    public static void onGiveALike(boolean success, String msg) {
        if(gameListener == null){
            return;
        }
        gameListener.OnGiveLike(success, msg);
    }
    
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Stores role and server data into the shared userInfo. Only balance and gem_num are
     * normalized: a case-insensitive "nil" becomes "0" (for example "NIL" turns into "0"), and any
     * other value is kept as given. Both must be non-null, since compareToIgnoreCase is called on
     * them.
     */
    public static void updateExtraData(String guide_num, String role_id, String role_create_time, String role_name, String role_level, String server_id, String server_name, String balance, String vip_level, String gem_num, String attack_num, String extra_info, String clan_name) {
        userInfo.guide_num = guide_num;
        userInfo.role_id = role_id;
        userInfo.role_create_time = role_create_time;
        userInfo.role_name = role_name;
        userInfo.role_level = role_level;
        userInfo.server_id = server_id;
        userInfo.server_name = server_name;
        if(balance.compareToIgnoreCase("nil")==0)
            balance="0";
        userInfo.balance = balance;
        userInfo.vip_level = vip_level;
        if(gem_num.compareToIgnoreCase("nil")==0)
            gem_num = "0";
        userInfo.gem_num = gem_num;

        userInfo.attack_num = attack_num;
        userInfo.extra_info = extra_info;
        userInfo.clan_name = clan_name;
    }

    public static void showUserCenter() {
        getOperatePlatform().showUserCenter();
    }

    public static void showCustomerService() {
        getOperatePlatform().showCustomerService();
    }

    public static void shareLink() {
        getOperatePlatform().share();
    }

    public static void shareToFB(String link, String pic_link, String detail) {
        getOperatePlatform().shareToFB(link, pic_link, detail);
    }

    public static void OnShareToFB(boolean success, String errorinfo) {
        if(gameListener == null){
            return;
        }
        gameListener.OnShareToFB(success, errorinfo);
    }

    public static void giveALike() {
        getOperatePlatform().giveALike();
    }

    public static void rateMe() {
        getOperatePlatform().rateMe();
    }

    public static void callFunByTypeName(String typeName, String args) {
        getOperatePlatform().callFunByTypeName(typeName, args);
    }

    public static void onConnectQQSupport(boolean success, String errorInfo) {
        if(gameListener == null){
            return;
        }
        gameListener.OnConnectQQSupport(success, errorInfo);
    }

    /**
     * Lazily creates the platform by reflection from com.jalnonex.op.OperatorPlatform, which needs a
     * public no-argument constructor. If the class is absent or cannot be instantiated, the local
     * no-op OperatorPlatform is used. Either way the result is never null.
     */
    private static IOperatePlatform getOperatePlatform(){
        if(operatePlatform == null) {
            synchronized (Manager.class) {
                try {
                    // Exceptions other than the three caught below, such as a ClassCastException
                    // when the class does not implement IOperatePlatform, are not caught here and
                    // reach the caller.
                    Class<?> clazz = Class.forName("com.jalnonex.op.OperatorPlatform");
                    operatePlatform = (IOperatePlatform) clazz.newInstance();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // Reached when reflection failed and left the field null, so the local fallback
                // takes its place.
                if (operatePlatform == null) {
                    Log.e(tag, "Create OperatorPlatform ContosoGlobal for default");
                    operatePlatform = new OperatorPlatform();
                }
            }
        }
        return  operatePlatform;
    }

    public static void showExitDialog() {
        getOperatePlatform().showExitDialog();
    }

    public static String getMetaStringData(String key) {
        return SysUtil.getMetaStringData(Manager.getContext(), key);
    }

    /**
     * Ends the activity and the process through NativeBridge.exitTheGame.
     */
    public static void doExit() {
        NativeBridge.exitTheGame();
    }

    /**
     * Needs build to have run, because it reads context without a null check.
     */
    public static void doDelayReStart(long ms){
        ReStart.restartAPP(Manager.context.getApplicationContext(),ms);
    }

    /**
     * Starts a fresh launch of this package in a new, cleared task, then ends the current process.
     * The package must have a launcher activity, since a null launch intent would throw at
     * addFlags.
     */
    public static void doReStart(){
        Context context = Manager.context;
        String packageName = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        doExit();
    }

    public static void openReviewInfo(){
        getOperatePlatform().OpenReviewInfo();
    }

    public static boolean isGameCenterEnable(){
        return getOperatePlatform().IsGameCenterEnable();
    }

    public static void openGameCenter(){
        getOperatePlatform().OpenGameCenter();
    }

    /**
     * Returns the current locale's country code, such as "US", or an empty string when the locale
     * has no country.
     */
    public static String getCountryName() {
        String name = context.getResources().getConfiguration().locale.getCountry();
        Log.i("Manager", "getCountryName " + name);
        return name;
    }

    public static String getLanguage() {
        // getISO3Language gives a three-letter code, for example "eng" for English.
        String name = context.getResources().getConfiguration().locale.getISO3Language();
        Log.i("Manager", "getLanguage " + name);
        return name;
    }



}

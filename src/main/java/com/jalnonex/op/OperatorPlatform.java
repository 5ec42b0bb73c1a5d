/*
 * Connects the game's proxy layer (Manager) to the QuickSDK user, payment and lifecycle APIs.
 * build stores the Activity and registers this object as a lifecycle listener. onCreate then
 * installs the SDK notifiers and initializes the SDK. Those notifiers call back into onInit,
 * onLogin, onLogout and onPurchase, which forward results to Manager. A login requested before
 * initialization succeeds is held through waitLogin and replayed by onInit. An account switch
 * stores the new user and sets isSwitchUser, so the next login call reports the stored identity
 * instead of opening the SDK login.
 */
package com.jalnonex.op;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.jalnonex.proxy.ILifecycleListener;
import com.jalnonex.proxy.IOperatePlatform;
import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;
import com.jalnonex.util.SysUtil;
import com.jalnonex.util.TaskUtil;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class OperatorPlatform implements IOperatePlatform, ILifecycleListener {
    private final String tag = "OperatorPlatform";
    /**
     * Set only by build, which casts its argument to Activity, so build must be given an Activity;
     * every SDK call made before build receives null here.
     */
    private Activity context = null;
    /**
     * Set when login arrives before initialization has succeeded; onInit reads it to replay the
     * login, and onLogin clears it.
     */
    private boolean waitLogin = false;
    private boolean waitLogout = false;
    /**
     * Set by the switch-account success notifier and consumed by the next login call, so only one
     * login takes the switched-user path.
     */
    private boolean isSwitchUser = false;
    /**
     * Becomes true only through onInit(true) and is never reset afterwards.
     */
    private boolean hasInited = false;
    /**
     * isVistor returns the negation of this flag, and onLogout clears it.
     */
    private boolean hasBind = false;

    private UserInfo tempUserInfo;
    private AdultsStatus adultsStatus;


    /**
     * These three fields are filled by updateUserInfo from the SDK user. They stay empty strings
     * until the first successful login or account switch, and every onLogin forwards whatever they
     * hold.
     */
    private String userId = "";
    private String token  = "";
    private String name   = "";


    @Override
    public Context attachBaseContext(Context context) {
        return context;
    }
    @Override
    public void debugCall(int what, String data) {

    }

    @Override
    public boolean isDebugCall() {
        return false;
    }

    @Override
    public void build(Context context) {
        this.context = (Activity) context;
        // Registers this object with Manager as an ILifecycleListener under "OpPlatform"; SDK
        // initialization happens in onCreate, which is one of those lifecycle calls.
        Manager.addListener(this, "OpPlatform");
    }

    @Override
    public void init(String appid, String token) {
        // A repeated init after success reports success again at once instead of re-initializing;
        // onInit also replays any pending login.
        if (hasInited) {
            onInit(true);
            return;
        }
        Log.i(tag, "do build");
        // initSdk has an empty body; the SDK itself is initialized in onCreate, and its result
        // arrives through the init notifier.
        initSdk(appid, token);
    }

    @Override
    public void login() {

        // The Throwable is created only to capture the caller's stack for the log and is never
        // thrown.
        Log.i(tag, "login stack trace: " + Log.getStackTraceString(new Throwable()));
        // Before initialization the request is only recorded; onInit calls login again once
        // hasInited is true.
        if (!hasInited) {
            waitLogin = true;
            return;
        }
        Log.i(tag, "do login");
        try {

            // After an account switch the notifier has already stored the new user, so the stored
            // identity is reported directly without showing the SDK login. The flag is cleared
            // first so that later logins go through the SDK again.
            if (isSwitchUser) {
                isSwitchUser = false;
                Manager.onLogin(true, userId, token, name, "nazhenyh");
                // userId 用户id    token 用户服务器登录唯一凭证    name 用户昵称；如果SDK没有返回昵称则传""  channel 渠道Id
            } else {
                // The SDK login UI is started on the main thread, and its outcome comes back
                // through the LoginNotifier to onLogin.
                TaskUtil.runOnMainThread(() -> {
                    User.getInstance().login(context);
                });
            }

        } catch (NullPointerException e) {
            Log.e("crash:", "报空指针异常");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogin(boolean ret, Object data) {
        Log.i(tag, "on login " + ret);
        Log.i(tag, "on login " + data);
        waitLogin = false;
        Manager.onLogin(ret, userId, token, name, "nazhenyh");

    }

    @Override
    public boolean hasBindPhone() {
        return false;
    }

    @Override
    public void bindPhone() {

    }

    @Override
    public void onBindPhone(boolean ret) {

    }

    @Override
    public void secondVerify(String openId, String token) {
    }

    @Override
    public void rateMe() {

    }

    @Override
    public void OnSecondVerify(boolean success) {

    }

    @Override
    public void bindAccount() {

    }

    @Override
    public void onBindAccount(boolean success, String error) {

    }

    @Override
    public boolean hasBindAccount() {
        return false;
    }

    @Override
    public void share() {

    }

    @Override
    public void callFunByTypeName(String typeName, String num) {

        // A null typeName throws inside the string switch, and any name other than
        // "ConnectQQSupport" is ignored.
        switch (typeName) {

            case "ConnectQQSupport":
                SysUtil.ConnectQQSupport(context, num);
                break;

        }

    }

    @Override
    public void setRechargeUrl(String url) {

    }

    @Override
    public void showUserCenter() {
    }

    @Override
    public void onShare(boolean success, String data) {
        Log.i(tag, "on share " + success);
        Manager.onShare(success, data);
    }


    @Override
    public void logout() {
        // The result arrives through the LogoutNotifier, which calls onLogout.
        Log.i(tag, "do logout");
        TaskUtil.runOnMainThread(() -> {
            User.getInstance().logout(context);
        });
    }

    @Override
    public void onLogout(boolean ret) {
        Log.i(tag, "on logout");
        waitLogout = false;
        // Clearing the bind flag makes isVistor return true after any logout, whether it succeeded
        // or failed.
        hasBind = false;
        Manager.onLogout(ret);
    }

    @Override
    public boolean isVistor() {
        return !hasBind;
    }

    @Override
    public void showCustomerService() {

    }

    @Override
    public void purchase(final String productID, final String goodsName, String googleID, int price, String orderID, String extInfo) {
        // price is an int in hundredths of the currency unit and is converted below; for example,
        // 600 becomes 6.0.
        Log.i("QQUICK PAYINFO", "productId:"+productID + "  productName:"+goodsName + "  storeProductId:"+googleID + "  price:"+price + "  orderId:"+orderID + "  attachment:"+extInfo);

        TaskUtil.runOnMainThread(() -> {
            // Role fields are read from Manager when the task runs on the main thread, not when
            // purchase is called.
            com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            // 游戏中的区服id，需确保每个渠道（应用）下对应的区服是唯一的。（不要以渠道维度去编写；比如es对的1区服务器编号，在应用维度上是唯一的）
            gameRoleInfo.setServerID(userInfo.server_id);
            // 游戏中的区服名称
            gameRoleInfo.setServerName(userInfo.server_name);
            // 游戏中用户的角色名称
            gameRoleInfo.setGameRoleName(userInfo.role_name);
            // 游戏中用的角色id
            gameRoleInfo.setGameRoleID(userInfo.role_id);
            // 游戏中用户的角色等级
            gameRoleInfo.setGameUserLevel(userInfo.role_level);
            // 所属游戏区服角色创建时间
            gameRoleInfo.setRoleCreateTime(userInfo.role_create_time);
            // VIP等级，以实际charge等级为准
            gameRoleInfo.setVipLevel(userInfo.vip_level);
            // 玩家账户的游戏币余额
            gameRoleInfo.setGameBalance(userInfo.balance);
            // 所属帮会名称
            gameRoleInfo.setPartyName(userInfo.clan_name);

            // The purchase count comes from userInfo.gem_num parsed as an int. A null or
            // non-numeric value throws NumberFormatException inside this task, before pay is
            // reached.
            OrderInfo orderInfo = new OrderInfo();
            // 确保商户的订单号、金额与渠道返回的数据要一致
            // 设置 CP 自定义的订单号, 此参数不可为空，此参数为了避免用户支付成功后，支付回调通知失败导致的掉单问题。
            orderInfo.setCpOrderID(orderID);
            // 设置所购道具的名称，如：12元宝
            orderInfo.setGoodsName(goodsName);
            // 设置此次交易的购买数量，默认是 1
            orderInfo.setCount(Integer.parseInt(userInfo.gem_num));
            // 设置此次交易的总金额,浮点类型，单位（元）。例如您的游戏内的道具为 1 元一个，用户购买了 x 个，则此处应该为 1.00*x， 最小支持 0.01 元
            double cnyCount = price / 100.0;
            // The total amount and the unit price (set below) both receive price / 100.0; a price
            // of 600 sets 6.0 for each.
            orderInfo.setAmount(cnyCount);

            orderInfo.setGoodsID(googleID); //道具ID
            orderInfo.setGoodsDesc(goodsName);  //道具描述
            orderInfo.setPrice(cnyCount); //道具单价，浮点类型，单位（元）
            orderInfo.setExtrasParams(extInfo);//透传字段：在支付回调时，sdk会原样返回。在渠道支付可能会截取的字段：account、sign、time、uid、username、partner
            Log.i("QQUICK", "roleInfo:"+gameRoleInfo);
            Log.i("QQUICK", "orderInfo:"+orderInfo);
            // The result comes back through the PayNotifier, which calls onPurchase.
            Payment.getInstance().pay(context, orderInfo, gameRoleInfo);
        }, context);
    }

    @Override
    public void onPurchase(boolean success, String data) {
        Log.i(tag, "on purchase " + success);
        // The third argument passed to Manager is always an empty string.
        Manager.onPurchase(success, data, "");
    }

    @Override
    public void report(String event) {

        // Reports made before initialization are dropped without any notice.
        if (!hasInited) {
            return;
        }
        Log.i(tag, "report " + event);

        // A null event throws NullPointerException here.
        if (event.equals("enter_game")) {
            TaskUtil.runOnMainThread(() -> {
                reportEnterGame();
            });
        } else {

            // 获取角色信息，可自行赋值
            com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();
            // Unlike purchase, role info is built on the calling thread and only the SDK call is
            // posted. The fields set to "0" are fixed values, not player data.
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            // 游戏中的区服id，需确保每个渠道（应用）下对应的区服是唯一的。（不要以渠道维度去编写；比如es对的1区服务器编号，在应用维度上是唯一的）
            gameRoleInfo.setServerID(userInfo.server_id);
            // 游戏中的区服名称
            gameRoleInfo.setServerName(userInfo.server_name);
            // 游戏中用户的角色名称
            gameRoleInfo.setGameRoleName(userInfo.role_name);
            // 游戏中用的角色id
            gameRoleInfo.setGameRoleID(userInfo.role_id);
            // 游戏中用户的角色等级
            gameRoleInfo.setGameUserLevel(userInfo.role_level);
            // VIP等级，以实际charge等级为准
            gameRoleInfo.setVipLevel(userInfo.vip_level);
            // 玩家账户的游戏币余额
            gameRoleInfo.setGameBalance(userInfo.balance);
            // 所属帮会名称
            gameRoleInfo.setPartyName(userInfo.clan_name);
            // 所属游戏区服角色创建时间
            gameRoleInfo.setRoleCreateTime(userInfo.role_create_time);



            // 帮会/军团ID
            gameRoleInfo.setPartyId("0");
            // 性别
            gameRoleInfo.setGameRoleGender("0");
            // 玩家当前角色总战力
            gameRoleInfo.setGameRolePower(userInfo.attack_num);
            // 当前角色所属帮会ID
            gameRoleInfo.setPartyRoleId("0");
            // 当前角色所属帮会名称
            gameRoleInfo.setPartyRoleName("0");
            // 游戏中用户的职业id
            gameRoleInfo.setProfessionId("0");
            // 游戏中用户的职业名称
            gameRoleInfo.setProfession("0");
            // 游戏好友列表
            gameRoleInfo.setFriendlist("0");

            TaskUtil.runOnMainThread(() -> {
                // Only "create_role" (with true) and "level_up" (with false) reach the SDK; any
                // other event builds the role info and then sends nothing.
                switch (event) {
                    case "create_role":
                        User.getInstance().setGameRoleInfo(OperatorPlatform.this.context, gameRoleInfo, true);
                        break;
                    case "level_up":
                        User.getInstance().setGameRoleInfo(OperatorPlatform.this.context, gameRoleInfo, false);
                        break;
                }
            }, context);
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        // Forwards new intents to the SDK.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onGiveALike(boolean success, String data) {
        Log.i(tag, "on share " + success);
        Manager.onGiveALike(success, data);
    }

    @Override
    public void giveALike() {

    }

    // Activity 安卓生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("QQUICK", " --- quick init --- ");
        initQkNotifiers();
        // The notifiers are installed before init so that the init success or failure callback
        // reaches onInit.
        Sdk.getInstance().init(this.context, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
        Sdk.getInstance().onCreate(this.context);
    }

    @Override
    public void onStart() {
        // Each lifecycle hook here forwards to the SDK with the stored Activity;
        // onSaveInstanceState, onRequestPermissionsResult, onWindowFocusChanged and
        // onConfigurationChanged do nothing.
        Sdk.getInstance().onStart(this.context);
    }

    @Override
    public void onReStart() {
        Sdk.getInstance().onRestart(this.context);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(this.context);
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(this.context);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(this.context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(this.context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public boolean showExitDialog() {
        Log.i("Quick---Log", "sdk exit");

        TaskUtil.runOnMainThread(() -> {
            // When the SDK supplies its own exit dialog, exiting is left to Sdk.exit, and the
            // ExitNotifier's success then ends the game through NativeBridge.
            if(QuickSDK.getInstance().isShowExitDialog()){
                Log.i("Quick---Log", "渠道有退出框");
                Sdk.getInstance().exit(context);
                return;
            }

            // The fallback dialog uses Manager's Activity, not the Activity stored by build.
            Activity activity = Manager.getContext();
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setTitle("提示");
            b.setMessage("确认要退出游戏吗？");
            // The positive button is labelled "cancel" and only dismisses; the negative button,
            // labelled "confirm", performs the exit.
            b.setPositiveButton("取消",(dialog, which) -> dialog.dismiss());
            b.setNegativeButton("确认",(dialog, which) -> {
                dialog.dismiss();
                activity.finish();
                // Confirming finishes the Activity and then kills this app's own process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            });

            b.create().show();
        });
        // Returns true at once, before the dialog is answered or the SDK exit finishes.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is reported as handled.
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(this.context, requestCode, resultCode, data);
        // Forwards the activity result to the SDK, then reports it as unhandled.
        return false;
    }



    /**
     * Installs the init, login, logout, switch-account, pay and exit notifiers on the QuickSDK
     * singleton through chained setters. This must run before Sdk.init, as onCreate ensures.
     */
    private void initQkNotifiers() {
        Log.i("QQUICK", " quick init method ");
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i("Quick---Log", "初始化成功");
                OperatorPlatform.this.onInit(true);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("Quick---Log", "初始化失败");
                OperatorPlatform.this.onInit(false);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A success with a null user reports nothing, so a pending waitLogin stays set.
                if (userInfo != null){
                    Log.i("Quick---Log", "登陆成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());
                    // The user is stored before onLogin so that onLogin forwards the new identity.
                    OperatorPlatform.this.updateUserInfo(userInfo);
                    OperatorPlatform.this.onLogin(true, userInfo);
                }
            }

            @Override
            public void onCancel() {
                // Cancel and failure both report false along with the identity stored earlier.
                OperatorPlatform.this.onLogin(false, null);
                Log.i("Quick---Log", "取消登陆");
            }

            @Override
            public void onFailed(String message, String trace) {
                OperatorPlatform.this.onLogin(false, null);
                Log.i("Quick---Log", "登陆失败：" + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i("Quick---Log", "注销成功");
                OperatorPlatform.this.onLogout(true);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("Quick---Log", "注销失败" + message);
                OperatorPlatform.this.onLogout(false);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i("Quick---Log", "切换账号success");
                // The flag is set, a successful logout is reported (clearing hasBind), and then
                // the new user is stored; the next login call reports that user without the SDK
                // UI.
                OperatorPlatform.this.isSwitchUser = true;
                OperatorPlatform.this.onLogout(true);
                OperatorPlatform.this.updateUserInfo(userInfo);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("Quick---Log", "切换账号失败");
                // A failed or cancelled switch is reported to Manager as a failed logout.
                OperatorPlatform.this.onLogout(false);
            }

            @Override
            public void onCancel() {
                OperatorPlatform.this.onLogout(false);
                Log.i("Quick---Log", "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.i("Quick---Log", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                // Success forwards the game's order id; cancel forwards an empty string, and
                // failure forwards the error message.
                OperatorPlatform.this.onPurchase(true, cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                OperatorPlatform.this.onPurchase(false, "");
                Log.i("Quick---Log", "支付取消，cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String errMsg, String extrasParams) {
                Log.i("Quick---Log", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + errMsg);
                OperatorPlatform.this.onPurchase(false, errMsg);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // A successful SDK exit ends the game through the native bridge.
                NativeBridge.exitTheGame();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i("Quick---Log", "退出失败");
            }
        });
    }
    /**
     * 进入区服上传角色信息
     */
    private void reportEnterGame(){
        // 获取角色信息，可自行赋值
        com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();
        // report has already posted this method to the main thread, and the SDK call below is
        // posted once more. The role is sent with false, the same flag used for level_up.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // 游戏中的区服id，需确保每个渠道（应用）下对应的区服是唯一的。（不要以渠道维度去编写；比如es对的1区服务器编号，在应用维度上是唯一的）
        gameRoleInfo.setServerID(userInfo.server_id);
        // 游戏中的区服名称
        gameRoleInfo.setServerName(userInfo.server_name);
        // 游戏中用户的角色名称
        gameRoleInfo.setGameRoleName(userInfo.role_name);
        // 游戏中用的角色id
        gameRoleInfo.setGameRoleID(userInfo.role_id);
        // 游戏中用户的角色等级
        gameRoleInfo.setGameUserLevel(userInfo.role_level);
        // VIP等级，以实际charge等级为准
        gameRoleInfo.setVipLevel(userInfo.vip_level);
        // 玩家账户的游戏币余额
        gameRoleInfo.setGameBalance(userInfo.balance);
        // 所属帮会名称
        gameRoleInfo.setPartyName(userInfo.clan_name);
        // 所属游戏区服角色创建时间
        gameRoleInfo.setRoleCreateTime(userInfo.role_create_time);



        // 帮会/军团ID
        gameRoleInfo.setPartyId("0");
        // 性别
        gameRoleInfo.setGameRoleGender("0");
        // 玩家当前角色总战力
        gameRoleInfo.setGameRolePower(userInfo.attack_num);
        // 当前角色所属帮会ID
        gameRoleInfo.setPartyRoleId("0");
        // 当前角色所属帮会名称
        gameRoleInfo.setPartyRoleName("0");
        // 游戏中用户的职业id
        gameRoleInfo.setProfessionId("0");
        // 游戏中用户的职业名称
        gameRoleInfo.setProfession("0");
        // 游戏好友列表
        gameRoleInfo.setFriendlist("0");

        TaskUtil.runOnMainThread(() -> {
            User.getInstance().setGameRoleInfo(OperatorPlatform.this.context, gameRoleInfo, false);
        });
    }


    private void onInit(boolean success) {
        Log.i(tag, "on init " + success);
        // 一旦初始化成功，后续失败回调不会将其重置
        this.hasInited |= success;
        // Manager is told the result every time, including the repeated success that init sends
        // after initialization.
        Manager.onInit(success);
        // Replays a login that arrived before initialization; waitLogin is cleared only when
        // onLogin runs.
        if (this.hasInited && waitLogin) {
            this.login();
        }
    }

    private void updateUserInfo(UserInfo userInfo) {
        // userInfo must not be null. All three fields are overwritten together, so a null token or
        // name from the SDK replaces an earlier value.
        this.userId = userInfo.getUID();
        this.token = userInfo.getToken();
        this.name = userInfo.getUserName();
        Log.i(tag, "userName=" + name + " uid=" + userId);
    }


    /**
     * Holds a real-name flag, an adult flag and an error text; the constructor is package-private,
     * so only code in this package can create one.
     */
    public class AdultsStatus {
        public boolean isRealName;
        public boolean isAdults;
        public String error;

        AdultsStatus(boolean isRealName, boolean isAdults, String error) {
            this.isRealName = isRealName;
            this.isAdults = isAdults;
            this.error = error;
        }
    }

    private void initSdk(String appid, String token) {
    }

    @Override
    public boolean IsGameCenterEnable() {
        return false;
    }

    @Override
    public void OpenGameCenter() {
    }

    @Override
    public void OpenReviewInfo() {
    }

    @Override
    public void shareToFB(String link, String picLink, String detail) {
    }
}

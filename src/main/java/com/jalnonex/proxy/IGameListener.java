package com.jalnonex.proxy;

/**
 * The game's side of Manager: the game sets it with Manager.SetGameListener and receives each
 * result through it.
 */
public interface IGameListener {
    void OnInit(boolean success);

    void OnLogin(boolean success, String uid, String token, String name, String guid, String extra);

    void OnLogout(boolean success);

    void OnBindAccount(boolean success);

    void OnBindPhone(boolean success);

    void OnSecondVerify(boolean success, String errorInfo);

    void OnPay(boolean success, String orderId, String message);

    void OnShareLink(boolean success, String msg);

    void OnGiveLike(boolean success, String msg);

    void OnShareToFB(boolean success, String errorInfo);

    void OnConnectQQSupport(boolean success, String errorInfo);

    void OnBackPressed();
}

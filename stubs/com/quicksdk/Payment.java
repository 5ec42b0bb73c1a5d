/* Stand-in for the QuickSDK channel SDK (sign-in and billing service), written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * Answers every order unpaid, unless a test's own call to setPaying(true) makes it pay.
 */
public class Payment {
    private static final Payment instance = new Payment();
    private boolean paying;
    private OrderInfo lastOrder;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        lastOrder = order;
        if (paying)
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        else
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid: billing stand-in", order.getExtrasParams());
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }
}

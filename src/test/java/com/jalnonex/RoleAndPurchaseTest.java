/*
 * Checks how Manager hands the game's role to the User stub on reported events, and how a purchase
 * becomes an order on the Payment stub whose result returns as an OnPay call. User and Payment are
 * process-wide singletons, so reported() clears the stored role before each event and the paying
 * flag is reset in a finally block.
 */
package com.jalnonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnonex.proxy.Manager;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;

public class RoleAndPurchaseTest extends AppTest {
    /**
     * Only the gem argument varies between tests; the first test shows "nil" there reading back as
     * "0" for both balance and gem_num.
     */
    private static void updateRole(String gemNum) {
        Manager.updateExtraData("1", "role7", "1700000000", "Hero", "12", "s1", "Server One",
                "NiL", "3", gemNum, "900", "", "Clan");
    }

    private static GameRoleInfo reported(String event) {
        // Clearing first means a null result proves this event handed no role on, rather than
        // showing one left from an earlier report.
        User.getInstance().setGameRoleInfo(null, null, false);
        Manager.report(event);
        idle();
        return User.getInstance().getGameRoleInfo();
    }

    @Test
    public void reportsHandTheRoleOnForItsEventsOnly() {
        updateRole("nil");
        assertEquals("0", Manager.getUserInfo().balance);
        assertEquals("0", Manager.getUserInfo().gem_num);
        // Before startApp has run, even enter_game hands no role on.
        assertNull(reported("enter_game"));

        startApp();
        GameRoleInfo created = reported("create_role");
        assertEquals("role7", created.getGameRoleID());
        assertEquals("Hero", created.getGameRoleName());
        assertEquals("0", created.getGameBalance());
        // Only create_role sets the create flag; level_up and enter_game pass the role with it
        // false.
        assertTrue(User.getInstance().isRoleCreate());
        assertEquals("s1", reported("level_up").getServerID());
        assertFalse(User.getInstance().isRoleCreate());
        assertEquals("role7", reported("enter_game").getGameRoleID());
        assertFalse(User.getInstance().isRoleCreate());
        assertNull(reported("logout"));
    }

    @Test
    public void purchaseIsUnpaidUnlessTheTestPays() {
        startApp();
        updateRole("3");
        // The test expects the price argument 600 to reach the order as amount and price 6.0, a
        // factor of 100.
        Manager.purchase("item1", "60 gems", "gems.60", 600, "cp-1", "ext");
        idle();
        Object[] pay = last("OnPay");
        // With the stub's default of not paying, the call reports false with a non-empty third
        // element.
        assertEquals(false, pay[1]);
        assertTrue(!((String) pay[2]).isEmpty());
        OrderInfo order = Payment.getInstance().getLastOrder();
        assertEquals("cp-1", order.getCpOrderID());
        assertEquals("60 gems", order.getGoodsName());
        assertEquals("gems.60", order.getGoodsID());
        assertEquals(3, order.getCount());
        assertEquals(6.0, order.getAmount(), 0);
        assertEquals(6.0, order.getPrice(), 0);

        // setPaying changes shared singleton state, so the finally block restores the unpaid
        // default even when the purchase throws.
        Payment.getInstance().setPaying(true);
        try {
            Manager.purchase("item1", "60 gems", "gems.60", 600, "cp-2", "ext");
            idle();
        } finally {
            Payment.getInstance().setPaying(false);
        }
        // A paid order reports true with its own cp order id and an empty last element.
        assertArrayEquals(new Object[]{"OnPay", true, "cp-2", ""}, last("OnPay"));
    }
}

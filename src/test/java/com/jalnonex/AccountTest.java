/*
 * Tests sign-in and sign-out through Manager, using com.quicksdk.User's cancelNextLogin and
 * switchAccount to steer the SDK. Each test starts the app with startApp and reads the game's
 * callbacks from calls through last.
 */
package com.jalnonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;
import com.jalnonex.proxy.UserInfo;
import com.quicksdk.User;

import org.junit.Test;

public class AccountTest extends AppTest {
    @Test
    public void loginBeforeInitRunsOnceInitSucceeds() {
        Manager.login();
        // Nothing reaches the game before the app starts, because the login is held rather than
        // rejected.
        assertTrue(calls.isEmpty());
        startApp();

        // OnInit comes first, so the held login ran only after init.
        assertEquals("OnInit", calls.get(0)[0]);
        Object[] login = last("OnLogin");
        UserInfo user = Manager.getUserInfo();
        // After the account fields, the device id and a fixed extra string follow.
        assertArrayEquals(new Object[]{"OnLogin", true, user.uid, user.token, user.name,
                NativeBridge.getDeviceUUID(), "nazhenyh"}, login);
        assertTrue(!user.uid.isEmpty() && !user.token.isEmpty() && !user.name.isEmpty());
    }

    @Test
    public void cancelledSignInFails() {
        startApp();
        User.getInstance().cancelNextLogin();
        Manager.login();
        idle();
        assertEquals(false, last("OnLogin")[1]);
    }

    @Test
    public void logoutReportsTheSdksOutcome() {
        startApp();
        Manager.login();
        idle();
        Manager.logout();
        idle();
        assertArrayEquals(new Object[]{"OnLogout", true}, last("OnLogout"));
        // Once logged out, the account counts as a visitor.
        assertTrue(Manager.isVistor());

        Manager.logout();
        idle();
        // A second logout, with no one signed in, reports false.
        assertArrayEquals(new Object[]{"OnLogout", false}, last("OnLogout"));
    }

    @Test
    public void switchedAccountLogsInAtOnce() {
        startApp();
        Manager.login();
        idle();
        String firstUid = Manager.getUserInfo().uid;

        User.getInstance().switchAccount(activity);
        // Switching accounts tells the game of a logout at once, with no idle() needed.
        assertArrayEquals(new Object[]{"OnLogout", true}, last("OnLogout"));
        int before = calls.size();
        Manager.login();
        // Exactly one callback arrives without idle(), so login after a switch answers
        // synchronously, with a new uid.
        assertEquals(before + 1, calls.size());
        assertEquals(true, last("OnLogin")[1]);
        assertNotEquals(firstUid, last("OnLogin")[2]);
        assertEquals(Manager.getUserInfo().uid, last("OnLogin")[2]);
    }
}

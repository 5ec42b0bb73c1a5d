package com.jalnonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.jalnonex.proxy.Manager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The README's example: Android (Robolectric) starts the app, and this plays the game's part,
 * then prints each callback that Manager handed back. Run: mvn -B -q test -Dtest=GameExample
 */
public class GameExample extends AppTest {
    @Test
    public void play() {
        startApp();
        Manager.init("10001", "quick");
        Manager.login();
        idle();
        Manager.updateExtraData("1", "role1", "1700000000", "Hero", "10", "s1", "Server One",
                "nil", "2", "1", "1200", "", "Clan");
        Manager.report("enter_game");
        Manager.purchase("item1", "60 gems", "gems.60", 600, "order-1", "");
        idle();
        Manager.logout();
        Manager.showExitDialog();
        idle();
        for (Object[] call : calls)
            System.out.println("game <- " + call[0] + Arrays.toString(Arrays.copyOfRange(call, 1, call.length)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("shown: " + shadowOf(exit).getTitle() + " / " + shadowOf(exit).getMessage());
    }
}

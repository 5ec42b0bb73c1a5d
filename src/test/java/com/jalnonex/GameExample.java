package com.jalnonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.jalnonex.op.SplashActivity;
import com.jalnonex.proxy.IGameListener;
import com.jalnonex.proxy.Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/**
 * The README's example: Android (Robolectric) starts the app, and this plays the game's part,
 * printing each callback that Manager hands back. Run: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        Manager.SetGameListener((IGameListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGameListener.class}, (proxy, method, args) -> {
                    System.out.println("game <- " + method.getName() + Arrays.toString(args));
                    return null;
                }));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();

        Manager.init("10001", "quick");
        Manager.login();
        shadowOf(Looper.getMainLooper()).idle();
        Manager.updateExtraData("1", "role1", "1700000000", "Hero", "10", "s1", "Server One",
                "nil", "2", "1", "1200", "", "Clan");
        Manager.report("enter_game");
        Manager.purchase("item1", "60 gems", "gems.60", 600, "order-1", "");
        shadowOf(Looper.getMainLooper()).idle();
        Manager.logout();
        Manager.showExitDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("shown: " + shadowOf(exit).getTitle() + " / " + shadowOf(exit).getMessage());
    }
}

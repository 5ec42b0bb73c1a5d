package com.jalnonex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnonex.op.SplashActivity;
import com.jalnonex.proxy.IGameListener;
import com.jalnonex.proxy.Manager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as Android does and plays the game: it sets an IGameListener that records each
 * callback as {name, args...}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final List<Object[]> calls = new ArrayList<>();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Manager is static: each test starts as a fresh process, with no platform or plugins. */
    @Before
    public void freshProcess() throws Exception {
        staticField("operatePlatform").set(null, null);
        ((Collection<?>) staticField("listeners").get(null)).clear();
        ((Map<?, ?>) staticField("pluginObjects").get(null)).clear();
        Manager.SetGameListener((IGameListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGameListener.class}, (proxy, method, args) -> {
                    Object[] call = new Object[args == null ? 1 : args.length + 1];
                    call[0] = method.getName();
                    if (args != null)
                        System.arraycopy(args, 0, call, 1, args.length);
                    calls.add(call);
                    return null;
                }));
    }

    /** Launches the splash, lets it hand over, and starts the activity it opens. */
    protected MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The last callback of that name the game got, or null. */
    protected Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--)
            if (calls.get(i)[0].equals(name))
                return calls.get(i);
        return null;
    }

    /** Whether r calls System.exit; the exit is stopped, so the test JVM lives on. */
    protected static boolean exits(Runnable r) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            r.run();
            return false;
        } catch (SecurityException e) {
            return e.getMessage().startsWith("exit");
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static Field staticField(String name) throws NoSuchFieldException {
        Field field = Manager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

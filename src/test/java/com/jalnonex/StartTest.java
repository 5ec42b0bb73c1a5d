/*
 * Covers start-up and lifecycle plumbing: the splash handing off to MainActivity, what startApp
 * sets up (platform plugin, context, hidden navigation, boot count, OnInit), forwarding of
 * activity events to listeners registered with Manager, back-press handling with and without a
 * game listener, and concurrency of the background pool.
 */
package com.jalnonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.jalnonex.op.OperatorPlatform;
import com.jalnonex.op.SplashActivity;
import com.jalnonex.proxy.ILifecycleListener;
import com.jalnonex.proxy.Manager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTest {
    @Test
    public void splashShowsWhiteThenOpensMainActivity() {
        // setup() drives the splash through create, start and resume in one call.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View content = splash.findViewById(android.R.id.content);
        View shown = ((android.view.ViewGroup) content).getChildAt(0);
        // The splash's view is the first child of the content frame and is plain white.
        assertEquals(Color.WHITE, ((ColorDrawable) shown.getBackground()).getColor());
        // Nothing is started until the splash delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two seconds of simulated time let the delayed hand-off run.
        idle(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startRegistersPlatformHidesBarsAndInits() {
        startApp();
        assertTrue(Manager.getPlugin("OpPlatform") instanceof OperatorPlatform);
        assertSame(activity, Manager.getContext());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A single start leaves the boot counter at 1, which assumes the preferences begin empty
        // for each test.
        assertEquals(1, activity.getSharedPreferences("jalnonex", 0).getInt("boot_times", 0));
        // The OnInit success is the first call the game receives.
        assertArrayEquals(new Object[]{"OnInit", true}, calls.get(0));

        // A second init adds exactly one call, so the list grows to two, the new one again OnInit
        // true.
        Manager.init("game", "channel");
        assertEquals(2, calls.size());
        assertArrayEquals(new Object[]{"OnInit", true}, last("OnInit"));
    }

    @Test
    public void activityEventsReachListenersAndGame() {
        startApp();
        List<String> events = new ArrayList<>();
        ILifecycleListener probe = (ILifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ILifecycleListener.class}, (proxy, method, args) -> {
                    // equals is answered by identity and kept out of the event list, so a lookup
                    // or removal matches only this probe and does not log a spurious event.
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    events.add(method.getName());
                    // Boolean-returning callbacks answer true; every other call returns null.
                    return method.getReturnType() == boolean.class ? true : null;
                });
        Manager.addListener(probe, "probe");
        assertSame(probe, Manager.getPlugin("probe"));

        // Restart shows up as onReStart followed by onStart and onResume, as the expected list
        // below spells it.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("again"));
        controller.windowFocusChanged(true);
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        controller.saveInstanceState(new Bundle());
        activity.onActivityResult(5, 0, null);
        activity.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{0});
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The touch sets keep-screen-on; neither it nor the saved state adds a listener event.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        activity.onBackPressed();
        // With a game listener present, back is passed on as OnBackPressed and the activity stays
        // open.
        assertArrayEquals(new Object[]{"OnBackPressed"}, last("OnBackPressed"));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        // Exact order of the listener callbacks; the calls before registration and the back press
        // are absent.
        assertEquals(List.of("onPause", "onStop", "onReStart", "onStart", "onResume", "onNewIntent",
                "onWindowFocusChanged", "onConfigurationChanged", "onActivityResult",
                "onRequestPermissionsResult", "onKeyDown", "onPause", "onStop", "onDestroy"), events);

        Manager.removeListener(probe);
        // After removal the probe gets nothing more, so the last event is still onDestroy.
        Manager.onStart();
        assertEquals("onDestroy", events.get(events.size() - 1));
    }

    @Test
    public void backWithoutGameListenerFinishes() {
        startApp();
        // With no game listener, back falls through and finishes the activity.
        Manager.SetGameListener(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundPoolRunsFourTasksAtOnce() throws InterruptedException {
        // Each task counts down and then waits for all four, so done only reaches zero if four
        // tasks run at once; with three threads, the waiting tasks time out after five seconds
        // without counting done, and the check fails.
        CountDownLatch together = new CountDownLatch(4);
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++)
            Manager.executeInBackground(() -> {
                together.countDown();
                try {
                    if (together.await(5, TimeUnit.SECONDS))
                        done.countDown();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException clears.
                    Thread.currentThread().interrupt();
                }
            });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}

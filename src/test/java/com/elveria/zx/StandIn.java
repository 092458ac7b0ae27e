package com.elveria.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.zx.app.AppContext;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.karumi.dexter.Dexter;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Starts the stand-in backend on this machine and points the app at it; waits for the app's answers,
 * which okhttp's threads post to the paused main looper; and does a user's part: signing in,
 * opening a screen the way its opener does, reading what a screen shows.
 */
public final class StandIn {
    private StandIn() {
    }

    public static Backend start() throws Exception {
        freshHost();
        Backend backend = Backend.start(0);
        AppConfig.baseUrl = "http://127.0.0.1:" + backend.getPort() + "/";
        return backend;
    }

    /**
     * Does the host's part for the libraries that keep process state: a device runs one
     * Application a process, a Robolectric run one a test. Dexter 2.x, LocalBroadcastManager
     * (with the receivers of screens a test never closed) and the app's AppContext (the nearby
     * search's location client) keep the first they met, and ButterKnife's click debounce stays
     * off when a test ends before its looper re-enables it.
     */
    private static void freshHost() throws Exception {
        AppContext.instance = new AppContext();
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        Dexter.initialize(RuntimeEnvironment.getApplication());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds, for ten seconds at the most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Signs in as a user does from the start: the home, then the sign-in screen with phone and
     * password; returns the home once the sign-in has stored the user's dictionaries.
     */
    public static MainActivity signIn(String phone, String password) throws Exception {
        MainActivity home = StartTest.home();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        final SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("zhixinsp", Context.MODE_PRIVATE);
        preferences.edit().remove("isLoaded").commit();   // a second user's sign-in is waited for too
        login.findViewById(R.id.btn_login).performClick();
        await(() -> preferences.getBoolean("isLoaded", false));
        return home;
    }

    /** Opens a screen as DispatcherActivity.startFragment does, with its opener's arguments. */
    public static DispatcherActivity open(int layout, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class);
        intent.putExtra("fragmentId", layout);
        intent.putExtras(args == null ? new Bundle() : args);
        return Robolectric.buildActivity(DispatcherActivity.class, intent).setup().get();
    }

    /** The screen a DispatcherActivity (or any activity of the app) shows in its frame. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.base);
    }

    /** The visible texts of an activity's window, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The visible texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps a view inside a list as a finger does (the lists' item listeners read touches, not
     * clicks), then lets the double-tap time pass, so that the next tap counts as one of its own.
     */
    public static void touch(RecyclerView list, View target) {
        Rect at = new Rect();
        target.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(target, at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
    }

    /** Waits until the activity's window shows the text. */
    public static void awaitText(final Activity activity, final String text) throws Exception {
        await(() -> texts(activity).contains(text));
    }
}

package com.elveria.zx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The program's start, run from the README: starts the stand-in backend on this machine (port
 * from -Dport, 8080 by default), points the app at it, starts LauncherActivity with Robolectric as
 * its host and prints what the home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("port", 8080));
        AppConfig.baseUrl = "http://127.0.0.1:" + backend.getPort() + "/";
        System.out.println("stand-in backend: " + AppConfig.baseUrl);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            MainActivity home = StartTest.home();
            home.selectTab(1);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + home.getClass().getSimpleName());
            print(home.getWindow().getDecorView(), "  ");
        } finally {
            backend.stop();
        }
    }

    /** Prints the visible texts of a view tree, one a line. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

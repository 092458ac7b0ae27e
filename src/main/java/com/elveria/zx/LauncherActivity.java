package com.elveria.zx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.elveria.zx.kaoshi.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: asks for the permissions the app works with, then opens the home.
 */
public class LauncherActivity extends Activity {
    /** hasPermissions request codes, as WebActivity passes them. */
    private static final int CAMERA = 0;
    private static final int START = 100;

    private static final String[] START_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request(this, START_PERMISSIONS, START)) {
            openHome();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The home opens whatever the answer; screens that need a permission ask again.
        openHome();
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * True when the permissions for the camera (code 0) or the gallery (code 1) are granted;
     * otherwise asks for them, answering through the activity's onRequestPermissionsResult with
     * the same code, and gives false.
     */
    public static boolean hasPermissions(Activity activity, int requestCode) {
        String[] permissions = requestCode == CAMERA
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        return request(activity, permissions, requestCode);
    }

    private static boolean request(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}

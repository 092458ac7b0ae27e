package com.elveria.zx.kaoshi.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the web shell's activities.
 */
public class BaseActivity extends AppCompatActivity {
}

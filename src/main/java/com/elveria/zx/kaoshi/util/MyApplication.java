package com.elveria.zx.kaoshi.util;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: keeps the one instance and starts what the app needs before any screen.
 */
public class MyApplication extends Application {

	public static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		LitePal.initialize(this);
	}
}

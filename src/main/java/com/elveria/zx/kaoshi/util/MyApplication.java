package com.elveria.zx.kaoshi.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.kaoshi.model.Ksuser;
import com.elveria.zx.utils.http.HttpUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The application: keeps the one instance, the signed-in user and the open activities, and starts
 * what the app needs before any screen. Its static roles (the home grid's access guard, the user,
 * session, account and data caches) are this one object.
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	/** Lets a click through only for a signed-in user; otherwise opens the sign-in. */
	public static MyApplication accessGuard;
	public static MyApplication userCache;
	public static MyApplication sessionStore;
	public static MyApplication accountCache;
	public static MyApplication dataStore;

	public final Status status = new Status();
	public DisplayImageOptions displayOptions;
	public MainActivity mainActivity;

	/** Held weakly, so a finished activity and its views can be collected. */
	private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
	private Ksuser user;
	private SharedPreferences preferences;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = accessGuard = userCache = sessionStore = accountCache = dataStore = this;
		preferences = getSharedPreferences("zhixinsp", Context.MODE_PRIVATE);
		LitePal.initialize(this);
		Dexter.initialize(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** True when no user is signed in: the sign-in opens and the caller stops. */
	public boolean needLogin(Activity activity) {
		if (getLoginUser() != null) {
			return false;
		}
		activity.startActivity(new Intent(activity, LoginActivity.class));
		return true;
	}

	/** The web shell calls needLogin under this name: true when a sign-in is still needed. */
	public boolean isLoggedIn(Activity activity) {
		return needLogin(activity);
	}

	public boolean shouldBlock(Activity activity) {
		return needLogin(activity);
	}

	/** The session the sign-in opened, which the web shell sends as its token; null when signed out. */
	public String getToken() {
		return getLoginUser() == null ? null : HttpUtils.getSessionId();
	}

	public String getTokenName() {
		return getToken() == null ? null : "token";
	}

	public Ksuser getLoginUser() {
		if (user == null && preferences.contains("userJson")) {
			user = new Gson().fromJson(preferences.getString("userJson", null), Ksuser.class);
		}
		return user;
	}

	public void setUser(Ksuser user) {
		this.user = user;
	}

	public void saveUserJson(String json) {
		preferences.edit().putString("userJson", json).commit();
	}

	public void savePhone(String phone) {
		preferences.edit().putString("userphone", phone).commit();
	}

	public void savePassword(String password) {
		preferences.edit().putString("password", password).commit();
	}

	public void saveAccount(String password) {
		savePassword(password);
	}

	/** Forgets the signed-in user. */
	public void clear() {
		user = null;
		preferences.edit().remove("userJson").remove("userphone").remove("password").commit();
	}

	/** The sign-in state the settings screen sets; 0 = signed out. */
	public static class Status {
		private int status;

		public void setStatus(int status) {
			this.status = status;
		}
	}
}

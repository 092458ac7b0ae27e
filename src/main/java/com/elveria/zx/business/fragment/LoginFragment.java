/*
 * Login screen. The phone and password fields are passed to UserPresenter.loginByMobile, and a
 * "code" argument triggers UserPresenter.loginByWechat on each resume. The presenter answers
 * through the UserCallback methods. onUserLoaded stores the account in the preferences editor and
 * in MyApplication.userCache, then broadcasts "reloadPage". onReset sets "isLoaded" and, depending
 * on the isLoginIntercept argument, either just closes the activity or opens the main fragment
 * first. onUserFieldChanged and onRefreshComplete open the bind-phone page tagged "qq" or
 * "weixin". The register and forgotten-password links open the same register layout, told apart by
 * isRegisterPage.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.UserPresenter;
import com.elveria.zx.business.view.UserCallback;
import com.elveria.zx.kaoshi.model.Ksuser;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LoadingDialog2;

public class LoginFragment extends BaseFragment implements UserCallback {
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_password)
	EditText et_password;
	/**
	 * Copied from the "isLoginIntercept" argument in initViews. With 1, onReset only finishes the
	 * activity; an absent argument reads as 0 through Bundle.getInt.
	 */
	private int loginIntercept = 0;

	@Override
	public BasePresenter createPresenter() {
		// Creation goes through onViewBound, which fixes the presenter to a UserPresenter; the
		// casts in login, onResume and onUserLoaded depend on that.
		return onViewBound();
	}

	@OnClick(R.id.tv_register)
	void register() {
		Bundle bundle = new Bundle();
		// Passes 1 to the register layout; forget opens the same layout with 0.
		bundle.putInt("isRegisterPage", 1);
		DispatcherActivity.startFragment(context, R.layout.fragment_register, bundle);
	}

	@OnClick(R.id.tv_forget)
	void forget() {
		Bundle bundle = new Bundle();
		bundle.putInt("isRegisterPage", 0);
		DispatcherActivity.startFragment(context, R.layout.fragment_register, bundle);
	}

	@OnClick(R.id.btn_login)
	void login() {
		try {
			// Hides the soft keyboard, then passes both fields to the presenter exactly as typed,
			// with no trimming or empty check. Any exception, including a failed cast, is only
			// printed.
			KeyboardUtils.hide(getActivity());
			String mPhone = et_phone.getText().toString();
			String mPassword = et_password.getText().toString();
			((UserPresenter) presenter).loginByMobile(mPhone, mPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UserPresenter onViewBound() {
		return new UserPresenter();
	}

	@Override
	public void initViews(View view) {
		showContent();
		// getArguments() is used directly, so the fragment must be started with an arguments
		// Bundle.
		loginIntercept = getArguments().getInt("isLoginIntercept");
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so a "code" left in the arguments calls loginByWechat again each
		// time the fragment returns to the foreground.
		String code = getArguments().getString("code");
		if (code != null) {
			((UserPresenter) presenter).loginByWechat(code);
		}
	}

	//每个子类的自己相关界面
	@Override
	public int getLayoutId() {
		return R.layout.fragment_login;
	}

	@Override
	public void initTitleBar(View view) {
		titleText.setText(R.string.login);
	}

	@Override
	public void onUserLoaded(UserInfo userInfo) {
		// The field-by-field copy into a Ksuser is what ends up in MyApplication.userCache below.
		Ksuser ksuser = new Ksuser();
		// Phone, email and user id go to the preferences editor and are committed synchronously
		// before the cache is written.
		editor.putString("userphone", userInfo.telephone);
		editor.putString("email", userInfo.email);
		editor.putInt("userid", userInfo.userId);
		editor.commit();

		ksuser.avatar = userInfo.avatar;
		ksuser.email = userInfo.email;
		ksuser.email_gongbu = userInfo.email_gongbu;
		ksuser.gender = userInfo.gender;
		ksuser.industry = userInfo.industry;
		ksuser.industryCode = userInfo.industryCode;
		ksuser.money = userInfo.money;
		ksuser.name = userInfo.name;
		ksuser.nickname = userInfo.nickname;
		ksuser.other_phone = userInfo.other_phone;
		ksuser.qq = userInfo.qq;
		ksuser.qq_gongbu = userInfo.qq_gongbu;
		ksuser.tel_gongbu = userInfo.tel_gongbu;
		ksuser.telephone = userInfo.telephone;
		((UserPresenter) presenter).syncBaseData();
		// 固定缓存考试用户信息
		MyApplication.userCache.saveUserJson(new Gson().toJson(ksuser));
		// The cache receives the Ksuser as JSON, the phone on its own and the object itself; the
		// "reloadPage" broadcast that follows tells receivers to refresh.
		MyApplication.userCache.savePhone(userInfo.telephone);
		MyApplication.userCache.setUser(ksuser);
		Intent intent = new Intent();
		intent.setAction("reloadPage");
		getActivity().sendBroadcast(intent);
	}

	@Override
	public void onReset() {
		editor.putBoolean("isLoaded", true);
		editor.commit();

		// 1 closes this activity and returns to whatever lies beneath it; any other value starts
		// the main fragment first and then finishes.
		if (loginIntercept == 1)
			getActivity().finish();
		else {
			DispatcherActivity.startFragment(context, R.layout.fragment_main, new Bundle());
			getActivity().finish();
		}
	}

	@Override
	public void onUserFieldChanged(String access_token, String openid) {//qq用此方法
		// QQ path: the token and openid are forwarded to the bind-phone page with loadingstyle
		// "qq".
		Bundle bundle = new Bundle();
		bundle.putString("access_token", access_token);
		bundle.putString("openid", openid);
		bundle.putString("loadingstyle", "qq");
		DispatcherActivity.startFragment(context, R.layout.fragment_bind_phone, bundle);
	}

	@Override
	public void onRefreshComplete() {
		Bundle bundle = new Bundle();
		// WeChat path: only loadingstyle "weixin" is passed, with no token or openid.
		bundle.putString("loadingstyle", "weixin");
		DispatcherActivity.startFragment(context, R.layout.fragment_bind_phone, bundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any LoadingDialog2 still showing when the fragment leaves the foreground.
		LoadingDialog2.dismiss();
	}
}

/*
 * Runs the settings screen: a change-password dialog, two web pages, an update check and logout.
 * All clicks go through one switch on the view id, and password changes and logout are passed to
 * the AccountPresenter. The InputCallback methods react to outcomes: one shows a message, and two
 * reset the stored login state through the inherited editor and the application's dataStore. Of
 * those two, one then opens the login screen and the other broadcasts a page reload.
 */
package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.AccountPresenter;
import com.elveria.zx.business.view.InputCallback;
import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.kaoshi.util.UpdateChecker;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog;

public class MoreSettingFragment extends BaseFragment implements InputCallback {

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	public AccountPresenter newPresenter() {
		return new AccountPresenter();
	}

	@Override
	public void initViews(View view) {
		showContent();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_more_setting;
	}

	@Override
	public void initTitleBar(View view) {
		titleText.setText(R.string.moresetting);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding here attaches the @OnClick handler through the generated binding class.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick({R.id.layout_more_changesecret, R.id.layout_more_servicepro, R.id.layout_more_cancealpol, R.id.layout_more_upversion, R.id.btn_unload})
	public void onClick(View v) {
		// A new dialog is made on every click, though only the change-password case shows it.
		final Dialog dialog = new Dialog(getActivity());
		// The title feature must be requested before setContentView, which is called further down.
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		switch (v.getId()) {
			case R.id.layout_more_changesecret:
				final View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_changesecret, null);
				final EditText oldSecretEdit = (EditText) view.findViewById(R.id.ed_oldsecret);
				final EditText newSecretEdit = (EditText) view.findViewById(R.id.ed_newsecret);
				final EditText confirmSecretEdit = (EditText) view.findViewById(R.id.ed_secret_again);

				View sure = view.findViewById(R.id.btn_sure);
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String oldSecret = oldSecretEdit.getText().toString();
						String newSecret = newSecretEdit.getText().toString();
						String reSecret = confirmSecretEdit.getText().toString();

						// The checks run in order and stop at the first failure: empty old, new or
						// repeated password, then a mismatch. Only when all of them pass does the
						// presenter get the passwords and the dialog.
						if (ObjectChecker.isEmpty((Object) oldSecret)) {
							ToastUtils.show(context, "请输入原密码！");
						} else if (ObjectChecker.isEmpty((Object) newSecret)) {
							ToastUtils.show(context, "请输入新密码！");
						} else if (ObjectChecker.isEmpty((Object) reSecret)) {
							ToastUtils.show(context, "请再次输入新密码！");
						} else if (!newSecret.equals(reSecret)) {
							ToastUtils.show(context, "新密码不一致！");
						} else {
							((AccountPresenter) presenter).changePassword(oldSecret, newSecret, dialog);
						}
					}
				});
				View cancel = view.findViewById(R.id.btn_cancel);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.setContentView(view);
				// Taps outside do not close the dialog, so a stray touch does not discard the
				// typed passwords.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;
			case R.id.layout_more_servicepro:
				Intent intent = new Intent(context, WebActivity.class);
				// WebActivity gets the page name under the "path" key; the next case differs only
				// in the page.
				intent.putExtra("path", "fwxy.html");
				context.startActivity(intent);
				break;
			case R.id.layout_more_cancealpol:
				Intent in = new Intent(context, WebActivity.class);
				in.putExtra("path", "ysxy.html");
				context.startActivity(in);
				break;
			case R.id.layout_more_upversion:
				// The check runs on its own thread, off the UI thread.
				new Thread(new UpdateChecker(getActivity(), "当前已是最新版本!")).start();
				break;
			case R.id.btn_unload:
				((AccountPresenter) presenter).logout();
				break;
		}
	}


	@Override
	public void onTextEntered(String message) {
		ToastUtils.show(context, message);
	}

	/**
	 * The message is ignored. Stored data is cleared, isLoaded is written at once with commit, the
	 * loading dialog closes, and the login screen starts with tomain set.
	 */
	@Override
	public void onTextCleared(String message) {
		MyApplication.dataStore.clear();
		editor.putBoolean("isLoaded", false);
		editor.commit();
		LoadingDialog.getInstance().dismiss();
		Intent i = new Intent(context, LoginActivity.class);
		i.putExtra("tomain", true);
		context.startActivity(i);
	}

	/**
	 * Resets the same state as onTextCleared but stays on this screen. Status is set to 0 after
	 * the store is cleared, then the "reloadPage" broadcast is sent.
	 */
	@Override
	public void onReset() {
		editor.putBoolean("isLoaded", false);
		editor.commit();
		MyApplication.dataStore.clear();
		MyApplication.dataStore.status.setStatus(0);
		Intent mIntent = new Intent("reloadPage");//刷新
		context.sendBroadcast(mIntent);
		LoadingDialog.getInstance().dismiss();
	}
}

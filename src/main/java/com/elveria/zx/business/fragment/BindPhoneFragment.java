/*
 * Screen that binds a phone number during a third-party login, using the access token, openid and
 * login style passed in the fragment arguments. The get-code view checks the number, starts a
 * 60-second countdown on itself and asks the presenter for a verify code on an endpoint chosen by
 * style. The confirm button sends the phone and code to the presenter. The presenter then calls
 * onUserInfo, which saves the user to preferences and the user cache and broadcasts "reloadPage",
 * and onComplete, which closes the loading dialog and opens the main screen.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.LoginPresenter;
import com.elveria.zx.business.view.UserInfoCallback;
import com.elveria.zx.kaoshi.model.Ksuser;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.CountDownTask;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog;

import java.util.Timer;

/**
 * <p>Package:com.elveria.zx.business.fragment</p>
 * <p>Description:(绑定手机号) </p>
 */

public class BindPhoneFragment extends BaseFragment<UserInfoCallback, LoginPresenter> implements UserInfoCallback
{
    @BindView(R.id.ed_get_code)
    EditText edGetCode;
    @BindView(R.id.textView47)
    TextView textView47;
    @BindView(R.id.ed_phone_num)
    EditText edPhoneNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * The three strings are read from the arguments in onCreateView; loadingStyle must be non-null
     * because onClick calls equals on it.
     */
    private String accessToken;
    private String openId;
    private String loadingStyle;
    /**
     * Kept so resetCountdown can cancel the running countdown.
     */
    private Timer countdownTimer;

    @Override
    public LoginPresenter createPresenter()
    {
        return onViewBound();
    }

    public LoginPresenter onViewBound()
    {
        return new LoginPresenter();
    }

    @Override
    public void initViews(View view)
    {
        showContent();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initTitleBar(View view)
    {
        titleText.setText(R.string.bindphone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills this fragment's bound fields and wires both clickable views to onClick; it needs
        // the view that the base built.
        ButterKnife.bind(this, view);
        // getArguments must not be null here; a missing key just leaves that field null.
        accessToken = getArguments().getString("access_token");
        openId = getArguments().getString("openid");
        loadingStyle = getArguments().getString("loadingstyle");
        return view;
    }

    @OnClick({R.id.btn_sure, R.id.textView47})
    public void onClick(View view)
    {
        // Both inputs are read for either button; only the branch for the clicked view uses them.
        String telephone = edPhoneNum.getText().toString();
        String code = edGetCode.getText().toString();
        switch (view.getId()) {
            case R.id.btn_sure: {
                // Confirm checks only that a code was entered; the phone number is validated only
                // when a code is requested.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(context, "请输入验证码");
                    return;
                } else {
                    // For "qq" the presenter gets the token and openid through loginWithWechat;
                    // any other style uses loginByTelephone with phone and code alone.
                    if (loadingStyle.equals("qq")) {
                        presenter.loginWithWechat(accessToken, openId, telephone, code);
                    } else {
                        presenter.loginByTelephone(telephone, code);
                    }
                }
                break;
            }
            case R.id.textView47: {
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.show(context, "请输入手机号码");
                    return;
                } else if (!StringUtils.isPhoneNumber(telephone)) {
                    ToastUtils.show(context, "请输入合法的手机号码");
                    return;
                }
                // The countdown uses 60 and ticks every 1000 ms starting at once, and it starts
                // before the request, so it runs while the request is in flight; onStatus(false)
                // stops it.
                CountDownTask task = new CountDownTask(getActivity(), 60, textView47);
                countdownTimer = new Timer();
                countdownTimer.schedule(task, 0, 1000);
                if (loadingStyle.equals("qq")) {
                    // The endpoint path sent with the code request depends on the login style.
                    presenter.requestVerifyCode(telephone, "/user/bindQQOpenId");
                } else {
                    presenter.requestVerifyCode(telephone, "/user/bindWXOpenId");
                }
                break;
            }

        }

    }

    @Override
    public void onMessage(String msg)
    {
        ToastUtils.show(context, msg);
    }

    /**
     * Stops further ticks and puts the original label back.
     */
    public void resetCountdown()
    {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        textView47.setText("免费获取");
    }

    @Override
    public void onStatus(boolean succeed)
    {
        // Only failure is handled; on success the countdown keeps running.
        if (!succeed) {
            resetCountdown();
            textView47.setEnabled(true);
            ToastUtils.show(context, "获取验证码失败");
        }
    }

    @Override
    public void onUserInfo(UserInfo user)
    {
        // commit writes synchronously; the keys record the phone, a fixed old-password value, the
        // user id and a flag saying a user is loaded.
        editor.putString("userphone", user.telephone);
        editor.putString("oldpassword", "123456");
        editor.putInt("userid", user.userId);
        editor.putBoolean("isLoaded", true);
        editor.commit();
        // Stored as after a sign-in: the access guard, getToken and the web pages read this user.
        Ksuser ksuser = new Gson().fromJson(new Gson().toJson(user), Ksuser.class);
        // ksuser comes from serialising UserInfo to JSON and parsing it as Ksuser, so only
        // same-named fields carry over; it is saved both as JSON and as the in-memory user.
        MyApplication.userCache.saveUserJson(new Gson().toJson(ksuser));
        MyApplication.userCache.setUser(ksuser);
        // Broadcast with action "reloadPage" so receivers can refresh after the login.
        getActivity().sendBroadcast(new Intent("reloadPage"));
    }

    @Override
    public void onComplete()
    {
        //登录完成。
        LoadingDialog.getInstance().dismiss();
        // The main screen opens with FLAG_ACTIVITY_CLEAR_TOP, which on an intent closes activities
        // above an existing instance of the target.
        DispatcherActivity.startFragmentWithFlags(context, R.layout.fragment_main, new Bundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

}

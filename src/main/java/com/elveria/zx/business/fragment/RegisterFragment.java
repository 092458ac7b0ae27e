/*
 * Runs both account registration and password reset on one form, with the mode taken from the
 * isRegisterPage argument, where 1 means register. The submit button checks the phone, the code
 * and the password in that order, stops at the first failure with a toast, and otherwise calls the
 * presenter's register or resetPassword. The code label starts a 60-step countdown on a Timer
 * ticking each second and requests a code for the path that matches the mode. The SwitchCallback
 * methods report messages, undo the countdown after a failed code request and close the activity.
 */
package com.elveria.zx.business.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.view.SwitchCallback;
import com.elveria.zx.business.presenter.AccountPresenter3;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.CountDownTask;
import com.elveria.zx.widgets.KeyboardUtils;

import java.util.Timer;
import java.util.regex.Pattern;

public class RegisterFragment extends BaseFragment implements SwitchCallback {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_valid_code)
    EditText et_valid_code;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.ll_protocal)
    LinearLayout ll_protocal;
    @BindView(R.id.cb_protocal)
    CheckBox cb_protocal;
    @BindView(R.id.tv_valid_code)
    TextView tv_valid_code;

    private String phone;
    private Timer timer;
    private int registerType = 1;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public AccountPresenter3 onViewBound() {
        return new AccountPresenter3();
    }


    @Override
    public void initViews(View view) {
        showContent();

        // Bundle.getInt yields 0 when the key is absent, so a missing flag selects the reset mode;
        // the arguments bundle itself must be present.
        registerType = getArguments().getInt("isRegisterPage");
        ll_protocal.setVisibility(registerType == 1 ? View.VISIBLE : View.GONE);
        titleText.setText(registerType == 1 ? "注册" : "忘记密码");
        btn_register.setText(registerType == 1 ? "注册" : "完成");
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hide(getActivity());
                String password = et_password.getText().toString();
                String vaildcode = et_valid_code.getText().toString();
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context, "请输入手机号码");
                } else {
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(context, "请输入合法的手机号码");
                    } else {
                        if (TextUtils.isEmpty(vaildcode)) {
                            ToastUtils.show(context, "请输入验证码");
                        } else {
                            // The length is checked first only to give its own message; the
                            // pattern repeats the 6 to 20 bound.
                            if (password.length() >= 6 && password.length() <= 20) {
                                // The lookaheads reject passwords made only of uppercase letters,
                                // only of lowercase letters or only of digits, and \S forbids
                                // whitespace. Example: abcdef fails, abc123 passes, and abc 12
                                // fails on the space.
                                String pwd = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)\\S{6,20}$";
                                if (Pattern.compile(pwd).matcher(password).matches()) {
                                    if (registerType == 1) {
                                        // The agreement box matters only in register mode; its row
                                        // is hidden otherwise.
                                        if (cb_protocal.isChecked()) {
                                            ((AccountPresenter3) presenter).register(password, vaildcode);
                                        } else {
                                            ToastUtils.show(context, "请勾选示例用户协议");
                                        }
                                    } else {
                                        ((AccountPresenter3) presenter).resetPassword(password, vaildcode);
                                    }

                                } else {
                                    ToastUtils.show(context, "密码为6-20位,必须包含大写字母、小写字母和数字其中2种");
                                }
                            } else {
                                ToastUtils.show(context, "请输入6-20位密码");
                            }
                        }
                    }
                }
            }
        });
        tv_valid_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context, "请输入手机号码");
                } else {
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(context, "请输入合法的手机号码");
                    } else {
                        // Any running countdown is cancelled before a new Timer starts, so only
                        // one countdown keeps ticking; the countdown begins before the request's
                        // outcome is known.
                        CountDownTask timerTask = new CountDownTask(getActivity(), 60, tv_valid_code);
                        if (timer != null) timer.cancel();
                        timer = new Timer();
                        timer.schedule(timerTask, 0, 1000);
                        if (registerType == 1) {
                            ((AccountPresenter3) presenter).requestVerifyCode(phone, "/user/register");
                        } else {
                            ((AccountPresenter3) presenter).requestVerifyCode(phone, "/user/resetPassword");
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_protocal)
    void toProtocal() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initTitleBar(View title) {
        titleText.setText("注册");
    }

    /**
     * Called from setSwitch after a failed code request: it stops the countdown and puts the label
     * back.
     */
    public void resetValidCodeButton() {
        if (timer != null) timer.cancel();
        tv_valid_code.setText("免费获取");
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the view goes away, so it stops together with the
        // view.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onSwitchText(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void setSwitch(boolean isChecked) {
        // Only a true flag resets and re-enables the code label; the failure toast is shown either
        // way.
        if (isChecked) {
            resetValidCodeButton();
            tv_valid_code.setEnabled(true);
        }
        ToastUtils.show(context, "获取验证码失败");
    }

    @Override
    public void onSwitchReset() {
        // Closes the hosting activity rather than only this fragment.
        getActivity().finish();
    }
}

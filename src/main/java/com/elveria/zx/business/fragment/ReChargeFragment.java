/*
 * Account top-up screen: the user enters an amount and picks wx or alipay. Submitting converts the
 * amount to 分 (hundredths) and asks ChargeOrderPresenter to create an order. The presenter returns
 * a charge string through onTextOnlyEntered, which hands it to Pingpp. The payment result returns
 * to onActivityResult, which shows a toast and closes the activity on success.
 */
package com.elveria.zx.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ChargeOrderPresenter;
import com.elveria.zx.business.view.TextOnlyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.pingplusplus.android.Pingpp;

public class ReChargeFragment extends BaseFragment implements TextOnlyCallback {


    @BindView(R.id.ed_recharge)
    EditText edRecharge;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;

    @Override
    public BasePresenter createPresenter() {
        // The shared presenter field holds a ChargeOrderPresenter; the submit branch casts it back
        // to call createOrder.
        ChargeOrderPresenter chargeOrderPresenter = onViewBound();
        return chargeOrderPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_re_charge;
    }

    public ChargeOrderPresenter onViewBound() {

        return new ChargeOrderPresenter();
    }

    @Override
    public void initViews(View view) {
        // There is no loading phase; the form is shown at once.
        showContent();
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("账户充值");

    }

    @Override
    public void onTextOnlyEntered(String charge) {
        // Pingpp starts payment from this fragment, so its result comes back to onActivityResult
        // below.
        Pingpp.createPayment(ReChargeFragment.this, charge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not RESULT_OK, are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            //处理返回值
            String result = data.getExtras().getString("pay_result");
            // The four values are checked separately; only "success" closes the activity, and any
            // other value does nothing.
            if (result.equals("success")) {
                //结果result：支付成功
                ToastUtils.show(getActivity(), "支付成功");
                getActivity().finish();

            }
            if (result.equals("fail")) {
                //结果result：支付失败
                ToastUtils.show(getActivity(), "支付失败");
            }
            if (result.equals("cancel")) {
                //结果result：取消支付
                ToastUtils.show(getActivity(), "取消支付");

            }
            if (result.equals("invalid")) {
                //结果result：支付客户端未安装
                ToastUtils.show(getActivity(), "微信客户端未安装");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and @OnClick handlers onto the view returned by
        // the base implementation.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.rb_wechat, R.id.rb_alipay, R.id.btn_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_wechat:
                // The two buttons are kept exclusive by hand: checking one unchecks the other.
                if (rbWechat.isChecked()) {
                    rbAlipay.setChecked(false);
                    rbWechat.setChecked(true);
                }
                break;
            case R.id.rb_alipay:
                if (rbAlipay.isChecked()) {
                    rbWechat.setChecked(false);
                    rbAlipay.setChecked(true);
                }
                break;
            case R.id.btn_submit_order:
                String etAmount = edRecharge.getText().toString();
                // An empty field is rejected here; text that is not a number is rejected below
                // with the same message.
                if (etAmount.equals("")) {
                    ToastUtils.show(context, "请输入充值金额");
                    return;

                }
                //选择微信支付或者支付宝

                String str;
                // "wx" is used only when WeChat is checked; in every other case, including neither
                // being checked, "alipay" is sent.
                if (rbWechat.isChecked())
                    str = "wx";
                else {
                    str = "alipay";
                }

                //调用后台代码

                // 金额换算为分
                double num1;
                // Parsing failure returns before any order is created.
                try {
                    num1 = Double.parseDouble(etAmount);
                } catch (NumberFormatException e) {
                    ToastUtils.show(context, "请输入充值金额");
                    return;
                }
                // Rounding absorbs floating-point error: 0.29 * 100 gives 28.999999999999996,
                // which rounds to 29, and 12.345 gives 1235.
                long rechatge2 = Math.round(num1 * 100);
                ((ChargeOrderPresenter)presenter).createOrder(str, String.valueOf(rechatge2));


                break;
            default:
                break;
        }
    }
}

/*
 * Confirms a report order by showing the report name, its price and the user's phone, then lets
 * the user pay through one of three payment buttons via OrderPresenter. When the balance button is
 * chosen, the submit click only asks the presenter for the balance. The balance comes back in
 * onSecondText, which opens a dialog that checks the price against it before submitting with
 * channel "ye". For the other two buttons, submitCharge is called at once with "wx" or "alipay".
 * The string delivered to onFirstText is handed to Pingpp.createPayment, and the outcome returns
 * through onActivityResult. price, companyId and balance are fields shared by initViews, the
 * dialog and the submit paths, so initViews must have run before any click.
 */
package com.elveria.zx.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.presenter.OrderPresenter;
import com.elveria.zx.business.view.TextPairCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.Presenter;
import com.elveria.zx.utils.ToastUtils;
import com.pingplusplus.android.Pingpp;

/**
 * The TextPairCallback methods carry two unrelated strings: onFirstText gets the payment payload
 * for Pingpp, and onSecondText gets the account balance.
 */
public class ConfirmOrderInfoFragment extends BaseFragment implements TextPairCallback {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * The three payment buttons are kept mutually exclusive by the listeners installed in
     * initViews.
     */
    @BindView(R.id.rb_remainder)
    RadioButton rb_remainder;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;

    /**
     * This is set only by onSecondText and is parsed as a double in the dialog, so it must hold
     * numeric text.
     */
    private String balance;
    private String companyId;
    private String reportName;
    /**
     * This comes from the "reportPrice" argument; it is shown with a ￥ prefix and parsed as a
     * double when paying from balance.
     */
    private String price;


    @OnClick(R.id.btn_submit_order)
    void clickSubmitOrder() {
        // The balance path submits nothing here; it continues asynchronously in onSecondText.
        // Otherwise any state other than WeChat checked, including no button checked, charges with
        // "alipay".
        if (rb_remainder.isChecked()) {
            ((OrderPresenter) presenter).loadBalance();
        } else {
            ((OrderPresenter) presenter).submitCharge(companyId, rb_wechat.isChecked() ? "wx" : "alipay");
        }
    }

    private void showRemainderDialog() {
        // A new dialog is built on every balance callback, so each one shows the balance just
        // received.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_remainder, null);
        TextView account_yue = (TextView) view.findViewById(R.id.tv_account_yue);
        TextView pay_price = (TextView) view.findViewById(R.id.tv_pay_price);
        pay_price.setText("￥" + price);
        account_yue.setText("￥" + balance);
        dialog.setContentView(view);
        // Touches outside do not dismiss it, so the user leaves through cancel, a successful
        // confirm, or the recharge link.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        view.findViewById(R.id.tv_add_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the recharge screen while the dialog stays open with the balance it
                // was built with.
                DispatcherActivity.startFragment(context, R.layout.fragment_re_charge, new Bundle());
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is numeric. For example, price "99.00" against balance "50.5"
                // gives 99.0 > 50.5, so a toast is shown and the dialog stays open. Equal amounts
                // pass. Text that is not numeric throws NumberFormatException.
                if (Double.parseDouble(price) > Double.parseDouble(balance)) {
                    ToastUtils.show(context, "余额不足，请充值");
                } else {
                    ((OrderPresenter) presenter).submitCharge(companyId, "ye");
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public Presenter createPresenter() {
        return onViewBound();
    }

    public OrderPresenter onViewBound() {
        return new OrderPresenter();
    }

    @Override
    public void initViews(View view) {
        showContent();
        // The arguments are read with getSerializable and cast to String, so the caller must
        // supply a Bundle holding String values under these keys.
        reportName = (String) getArguments().getSerializable("reportName");
        price = (String) getArguments().getSerializable("reportPrice");
        companyId = (String) getArguments().getSerializable("compId");
        tv_name.setText(reportName);
        tv_price.setText("￥" + price);
        // This falls back to an empty phone when the "userphone" preference is missing.
        tv_phone.setText(preferences.getString("userphone", ""));
        String email = (String) getArguments().getSerializable("reporeEmail");
        // Each listener acts only when its button becomes checked, and then unchecks the other
        // two. Those unchecks fire the other listeners with isChecked false, which do nothing, so
        // there is no recursion.
        rb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_remainder.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_alipay.setChecked(true);
                }
            }
        });
        rb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_remainder.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_wechat.setChecked(true);
                }
            }
        });
        rb_remainder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_remainder.setChecked(true);
                    rb_alipay.setChecked(false);
                    rb_wechat.setChecked(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_order_info;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("确认订单信息");
    }

    /**
     * This is the same navigation as a successful payment: open the order list, then finish the
     * hosting activity.
     */
    public void onOrderSubmitted() {
        DispatcherActivity.startFragment(context, R.layout.fragment_my_order, new Bundle());
        getActivity().finish();
    }

    @Override
    public void onFirstText(String str) {
        // Passing the fragment routes the payment result back to this fragment's onActivityResult
        // with Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(ConfirmOrderInfoFragment.this, str);
    }

    @Override
    public void onComplete() {
        ToastUtils.show(getActivity(), "支付成功");
        DispatcherActivity.startFragment(getActivity(), R.layout.fragment_my_order, new Bundle());
        getActivity().finish();
    }

    @Override
    public void onSecondText(String str) {
        // The field is stored before the dialog is built, because the dialog reads balance when it
        // fills in its text.
        balance = str;
        showRemainderDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the payment request are handled. In that case "success" opens
        // the order list and finishes the activity; "fail", "cancel" and "invalid" each show a
        // toast and stay on this screen.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    ToastUtils.show(getActivity(), "支付成功");
                    DispatcherActivity.startFragment(getActivity(), R.layout.fragment_my_order, new Bundle());
                    getActivity().finish();
                }
                if (result.equals("fail")) {
                    ToastUtils.show(getActivity(), "支付失败");
                }
                if (result.equals("cancel")) {
                    ToastUtils.show(getActivity(), "取消支付");
                }
                if (result.equals("invalid")) {
                    ToastUtils.show(getActivity(), "微信客户端未安装");
                }
            }
        }
    }
}

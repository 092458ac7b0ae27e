/*
 * Confirms a VIP purchase. The user picks a one-, two- or three-year plan, which sets the price
 * text, and a payment method, then submits through AccountPresenter2. The price TextView is the
 * only state these steps share: it is sent as the order amount and compared with the balance.
 * Paying from balance goes loadBalance, then the onTextEntered dialog, then submitOrder with "ye".
 * Other methods submit directly, and the charge from the presenter goes to Pingpp through
 * onTextCleared. onReset and a "success" payment result both show a toast, open the main screen
 * and finish the activity.
 */
package com.elveria.zx.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.AccountPresenter2;
import com.elveria.zx.business.view.SearchInputCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.pingplusplus.android.Pingpp;

import org.litepal.crud.DataSupport;

public class PayForVipFragment extends BaseFragment implements SearchInputCallback {
    @BindView(R.id.rb_oneyear)
    RadioButton rb_Oneyear;
    @BindView(R.id.rb_twoyear)
    RadioButton rb_Twoyear;
    @BindView(R.id.rb_threeyear)
    RadioButton rb_Threeyear;
    @BindView(R.id.tv_phone)
    TextView tv_Phone;
    @BindView(R.id.rb_remainder)
    RadioButton rb_Remainder;
    @BindView(R.id.rb_wechat)
    RadioButton rb_Wechat;
    @BindView(R.id.rb_alipay)
    RadioButton rb_Alipay;
    @BindView(R.id.tv_price)
    TextView tv_Price;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public AccountPresenter2 onViewBound(){
        return new AccountPresenter2();
    }
    @Override
    public void initViews(View view) {
        showContent();
        // The phone comes from the last stored UserInfo row; if there is no row or no phone, the
        // view keeps its layout text.
        UserInfo userInfo= DataSupport.findLast(UserInfo.class);
        if(userInfo!=null&&userInfo.telephone!=null)
        {
            tv_Phone.setText(userInfo.telephone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_for_vip;
    }

    @Override
    public void initTitleBar(View contentView) {
        titleText.setText("确认订单信息");
    }

    /**
     * Each branch sets all three buttons of its group, so exactly one plan and one payment method
     * end up checked.
     */
    @OnClick({R.id.rb_oneyear, R.id.rb_twoyear, R.id.rb_threeyear, R.id.rb_wechat,
    R.id.rb_alipay,R.id.rb_remainder,R.id.btn_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.rb_remainder:
               rb_Wechat.setChecked(false);
               rb_Alipay.setChecked(false);
               rb_Remainder.setChecked(true);
               break;
            case R.id.rb_wechat:
                rb_Wechat.setChecked(true);
                rb_Alipay.setChecked(false);
                rb_Remainder.setChecked(false);
                break;
            case R.id.rb_alipay:
                rb_Wechat.setChecked(false);
                rb_Alipay.setChecked(true);
                rb_Remainder.setChecked(false);
                break;
            case R.id.btn_submit_order:
                // Paying from balance only fetches the balance here; the order is submitted from
                // the dialog. Any other choice sends "wx" when WeChat is checked, else "alipay".
                // The order names the chosen plan by its price.
                if(rb_Remainder.isChecked())
                {
                    ((AccountPresenter2) presenter).loadBalance();
                }else {
                    ((AccountPresenter2) presenter).submitOrder(tv_Price.getText().toString(), rb_Wechat.isChecked() ? "wx" : "alipay");
                }
                break;
            case R.id.rb_oneyear:
                rb_Oneyear.setChecked(true);
                rb_Twoyear.setChecked(false);
                rb_Threeyear.setChecked(false);
                // The price text is the plan's only record; submitOrder and the balance check both
                // read it back from here.
                tv_Price.setText("299.00");
                break;
            case R.id.rb_twoyear:
                rb_Oneyear.setChecked(false);
                rb_Twoyear.setChecked(true);
                rb_Threeyear.setChecked(false);
                tv_Price.setText("549.00");
                break;
            case R.id.rb_threeyear:
                rb_Oneyear.setChecked(false);
                rb_Twoyear.setChecked(false);
                rb_Threeyear.setChecked(true);
                tv_Price.setText("799.00");
                break;

        }
    }

    /**
     * Receives the balance as a string and shows a dialog with the price and balance that an
     * outside touch does not close. The top-up button opens the recharge screen and closes the
     * dialog. Confirm submits with "ye" only when the price does not exceed the balance: 549.00
     * against 600 submits, while against 500 it shows the top-up toast and leaves the dialog open.
     */
    @Override
    public void onTextEntered(String balance) {
        // 构造dialog
        final Dialog dlg = new Dialog(context);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_remainder, null);
        TextView tvAccountYue=(TextView)v.findViewById(R.id.tv_account_yue);
        TextView tvPaymentPrice=(TextView)v.findViewById(R.id.tv_pay_price);
        tvPaymentPrice.setText("￥"+tv_Price.getText().toString());
        tvAccountYue.setText("￥"+balance);
        dlg.setContentView(v);
        dlg.setCanceledOnTouchOutside(false);

        dlg.show();
        //  “添加按钮”监听
        v.findViewById(R.id.tv_add_money).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DispatcherActivity.startFragment(context, R.layout.fragment_re_charge, new Bundle());
                dlg.dismiss();
            }
        });
        // 取消按钮
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }

        });
        // Both amounts go through Double.parseDouble, so a balance string that is not a number
        // throws when confirm is tapped.
        v.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定按钮
                if (Double.parseDouble(tv_Price.getText().toString()) > Double.parseDouble(balance)) {
                    ToastUtils.show(context, "余额不足，请充值");
                } else {
                   ((AccountPresenter2) presenter).submitOrder(tv_Price.getText().toString(),"ye");
                    dlg.dismiss();
                }
            }

        });

    }



    @Override
    public void onReset() {
        // 提示支付成功
        ToastUtils.show(getActivity(), "您已成功升级VIP");
        DispatcherActivity.startFragment(getActivity(), R.layout.fragment_main, new Bundle());
        getActivity().finish();
    }

    @Override
    public void onTextCleared(String charge) {
        // The charge string is handed to Pingpp, whose outcome comes back through onActivityResult
        // under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(PayForVipFragment.this, charge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * result得到的结果有四种：
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */

                if (result.equals("success")) {
                    // 提示支付成功
                    ToastUtils.show(getActivity(), "您已成功升级VIP");
                    // The main screen starts before this activity finishes, so the user lands
                    // there rather than back on the order page.
                    DispatcherActivity.startFragment(getActivity(), R.layout.fragment_main, new Bundle());
                    getActivity().finish();
                }
                if (result.equals("fail")) {
                    // 提示支付失败
                    ToastUtils.show(getActivity(), "支付失败");
                }
                if (result.equals("cancel")) {
                    // 提示支付取消
                    ToastUtils.show(getActivity(), "取消支付");
                }
                if (result.equals("invalid")) {
                    // 提示够买安装客户端
                    ToastUtils.show(getActivity(), "微信客户端未安装");
                }

            }
        }

    }

}

/*
 * Displays one QianShui record across ten TextViews. The record either comes serialized in the
 * "qianShui" argument or is fetched by the "id" argument from the company/qianshuigonggaoInfo
 * endpoint. In both cases bindDetail fills the views once the record is available. While fetching,
 * a LoadingDialog2 is shown and every callback path dismisses it. Tapping textView64 closes the
 * host activity.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class QianshuiDetailFragment extends Fragment {


    @BindView(R.id.tv_danwei_name)
    TextView tv_danwei_name;
    @BindView(R.id.tv_nashuiren_shibiehao)
    TextView tv_nashuiren_shibiehao;
    @BindView(R.id.tv_fuzeren_name)
    TextView tv_fuzeren_name;
    @BindView(R.id.tv_idcard_no)
    TextView tv_idcard_no;
    @BindView(R.id.tv_fabu_danwei)
    TextView tv_fabu_danwei;
    @BindView(R.id.tv_fabu_riqi)
    TextView tv_fabu_riqi;
    @BindView(R.id.tv_jingying_didian)
    TextView tv_jingying_didian;
    @BindView(R.id.tv_qianshui_shuizhong)
    TextView tv_qianshui_shuizhong;
    @BindView(R.id.tv_qianshui_yuer)
    TextView tv_qianshui_yuer;
    @BindView(R.id.tv_cur_qianshui_yuer)
    TextView tv_cur_qianshui_yuer;
    /**
     * Set from the arguments or from the response data; bindDetail reads only this field.
     */
    private QianShui qianShui;
    private String companyId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qianshui_detail, container, false);
        ButterKnife.bind(this, view);
        // Arguments must be present; a passed object takes precedence over the id.
        qianShui = (QianShui) getArguments().getSerializable("qianShui");
        companyId = getArguments().getString("id");
        // A request is made only when no object was passed and an id exists; otherwise the passed
        // object is bound at once.
        if (qianShui == null && companyId != null) {
            LoadingDialog2.show(getContext(), "正在加载...");
            HashMap<String, String> params = new HashMap<>();
            params.put("id", companyId);
            // The request runs asynchronously, so onCreateView returns the view before the fields
            // are filled.
            HttpUtils.post(ApiUrl.buildUrl("company/qianshuigonggaoInfo"), params, new JsonCallback<BaseEntryBean<QianShui>>(getContext()) {
                @Override
                public void handleSuccess(BaseEntryBean<QianShui> response, int id) {
                    LoadingDialog2.dismiss();
                    // The response data replaces the field before binding, so bindDetail shows the
                    // fetched record.
                    qianShui=response.data;
                    bindDetail();
                }


                @Override
                public void onBusinessError(BaseEntryBean<QianShui> response, int id) {
                    // The parent handler runs first, then the dialog is closed and the server's
                    // errorMessage is shown.
                    super.onBusinessError(response, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(getContext(), response.errorMessage);

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On transport failure the dialog is closed and a generic network message is
                    // shown instead of the exception text.
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(QianshuiDetailFragment.this.getContext(), "网络环境差");
                }
            });

        }else {
            bindDetail();
        }
        return view;
    }

    /**
     * Copies the fields verbatim; only the card number is formatted or replaced.
     */
    private void bindDetail() {
        tv_danwei_name.setText(qianShui.gs_name);
        tv_nashuiren_shibiehao.setText(qianShui.taxnum);
        tv_fuzeren_name.setText(qianShui.resperson);
        // A null or empty card number shows "-" instead of calling StringUtils.formatIdCard.
        if (qianShui.cardno != null && !qianShui.cardno.equals("")) {
            tv_idcard_no.setText(StringUtils.formatIdCard(qianShui.cardno));
        } else {
            tv_idcard_no.setText("-");
        }
        tv_fabu_danwei.setText(qianShui.publishoffice);
        tv_fabu_riqi.setText(qianShui.publishtime);
        tv_jingying_didian.setText(qianShui.manageaddress);
        tv_qianshui_shuizhong.setText(qianShui.taxtype);
        tv_qianshui_yuer.setText(qianShui.taxbalance);
        tv_cur_qianshui_yuer.setText(qianShui.taxnewbalance);
    }


    /**
     * Closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.textView64)
    public void onClick() {
        getActivity().finish();
    }
}

/*
 * Shows new-item counters. onCreateView inflates the layout, shows one of two panels depending on
 * type, and keeps the five counter TextViews. Each onStart then posts to common/totals and writes
 * each returned count into the TextView whose type label matches. Errors get only JsonCallback's
 * default handling.
 */
package com.elveria.zx.business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CountTotals;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The lint check for fragments with a non-default constructor is suppressed. When Android
 * recreates the fragment it uses the no-argument constructor, so type falls back to 0.
 */
@SuppressLint("ValidFragment")
public class MainChildAddFragment extends Fragment {
    /**
     * 0 shows linearlayout1 and hides linearlayout2; any other value does the reverse.
     */
    private int type;
    private TextView tvEnterprise, tvJudgment, tvBlacklist, tvChildAdd, tvToSession;

    public MainChildAddFragment() {
    }

    public MainChildAddFragment(int i) {
        this.type = i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_child_add, container, false);
        LinearLayout linearLayout1 = (LinearLayout) view.findViewById(R.id.linearlayout1);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.linearlayout2);
        if (type == 0) {
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);

        } else {
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        }
        tvEnterprise = (TextView) view.findViewById(R.id.tv_child_add_enterprise);
        tvJudgment = (TextView) view.findViewById(R.id.tv_child_add_judgment);
        tvBlacklist = (TextView) view.findViewById(R.id.tv_child_add_blacklist);
        tvToSession = (TextView) view.findViewById(R.id.tv_child_add_tosession);
        tvChildAdd = (TextView) view.findViewById(R.id.tv_child_add);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both keys are sent with empty values.
        HashMap<String, String> params = new HashMap<>();
        params.put("common", "");
        params.put("totals", "");
        // The request is sent on every onStart, so the counts refresh each time the fragment
        // becomes visible again.
        HttpUtils.post(ApiUrl.buildUrl("common/totals"), params, new JsonCallback<BaseEntryBean<List<CountTotals>>>(getContext()) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CountTotals>> bean, int requestId) {
                List<CountTotals> countList = bean.data;
                // With no data, the TextViews keep the text from the layout.
                if (countList == null)
                    return;
                int length = countList.size();
                for (int i = 0; i < length; i++) {
                    // Each entry is checked against all five labels. An unknown label is ignored,
                    // and a repeated label overwrites the earlier count. For example,
                    // [{新增企业,12},{新增判决书,3}] sets tvEnterprise to "12" and tvJudgment to "3" and
                    // leaves the other three unchanged.
                    if (countList.get(i).type.equals("新增企业")) {
                        tvEnterprise.setText("" + countList.get(i).count);
                    }
                    if (countList.get(i).type.equals("新增判决书")) {
                        tvJudgment.setText("" + countList.get(i).count);
                    }
                    if (countList.get(i).type.equals("新增老赖黑名单")) {
                        tvBlacklist.setText("" + countList.get(i).count);
                    }
                    if (countList.get(i).type.equals("新增经营异常")) {
                        // The "新增经营异常" count goes into tvChildAdd.
                        tvChildAdd.setText("" + countList.get(i).count);
                    }
                    if (countList.get(i).type.equals("新增待开庭")) {
                        tvToSession.setText("" + countList.get(i).count);
                    }
                }


            }

            // Both error overrides only call super, so after a failure the counters keep their
            // current text.
            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CountTotals>> bean, int requestId) {
                super.onBusinessError(bean, requestId);
            }
        });

    }
}

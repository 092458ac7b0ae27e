/*
 * Shows the relation finder screen with a custom title bar and three entry points: search, history
 * and an example page. The title bar's back icon closes the activity. Its store icon opens a VIP
 * dialog, and its share icon only shows a toast. The body clicks are bound through onClick, each
 * opening a page in DispatcherActivity; only the example passes an argument.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.dialog.ToVipDialog;
import com.elveria.zx.business.presenter.MonitorListPresenter;
import com.elveria.zx.business.view.FindRelationView;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

public class FindRelationFragment extends BaseFragment implements FindRelationView {

    /**
     * The presenter comes from onViewBound(); nothing in this screen calls it.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    public MonitorListPresenter onViewBound(){
        return new MonitorListPresenter();
    }

    /**
     * No data is loaded, so content is shown straight away.
     */
    @Override
    public void initViews(View view) {
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_relation;
    }

    @Override
    public void initTitleBar(View title) {

        // Back closes the whole hosting activity rather than popping a fragment.
        title.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        title.findViewById(R.id.tv_right_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToVipDialog().show(getFragmentManager(), "ToVipDialog");
            }
        });

        // Share never shares here; it only shows the toast asking for at least two targets.
        title.findViewById(R.id.tv_right_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(context, "请添加至少两个目标");
            }
        });
    }

    /**
     * Inflated with a null parent, so layout parameters on the title layout's root are not applied
     * by this call.
     */
    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.layout_title_relation, null);
    }

    @OnClick({R.id.btn_relation, R.id.tv_relation_history, R.id.tv_relation_example})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_relation:

                DispatcherActivity.startFragment(context, R.layout.fragment_search_relation, new Bundle());

                break;
            case R.id.tv_relation_history:
                DispatcherActivity.startFragment(context, R.layout.fragment_relation_history, new Bundle());

                break;
            case R.id.tv_relation_example:
                Bundle bundle = new Bundle();
                // The example page receives a fixed url argument with preset query values instead
                // of a search result.
                bundle.putString("url", "https://app.example/xlm2app-demo-0.0.1/zgx.html?key1=1728&key2=张三&type=2");
                DispatcherActivity.startFragment(context, R.layout.fragment_relation, bundle);

                break;
        }
    }


}

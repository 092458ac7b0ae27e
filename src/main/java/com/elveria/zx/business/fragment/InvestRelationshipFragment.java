/*
 * Lists the outside investments of one company in a vertical list. initViews reads the company id
 * from the fragment arguments and asks InvestRelationPresenter to load it. The presenter answers
 * through onInvestRelationsLoaded with the data, or through setLoading, which picks the empty
 * state on true and the error state on false. onRetry repeats the same request. When the id is
 * empty, no request is made and the loading state stays.
 */
package com.elveria.zx.business.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.InvestRelationshipAdapter;
import com.elveria.zx.business.bean.InvestRelationship;
import com.elveria.zx.business.presenter.InvestRelationPresenter;
import com.elveria.zx.business.view.InvestRelationCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.List;

public class InvestRelationshipFragment extends BaseFragment implements InvestRelationCallback {

	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;

	private String compId;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public InvestRelationPresenter onViewBound() {
		return new InvestRelationPresenter();
	}

	@Override
	public void initViews(View base) {
		showLoading();
		// getArguments() must have been set by whoever opened this fragment; the id is kept so
		// onRetry can use it again.
		compId = getArguments().getString("compId");
		if (!TextUtils.isEmpty(compId)) {
			((InvestRelationPresenter) presenter).loadInvestRelations(compId);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invest_relationship;
	}

	@Override
	public void initTitleBar(View base) {
		titleText.setText("对外投资");
	}

	@Override
	public void onInvestRelationsLoaded(List<InvestRelationship> list) {
		// Content is shown even for a null or empty list; in that case no adapter is set, so the
		// list stays blank.
		showContent();
		if (list != null && list.size() > 0) {
			InvestRelationshipAdapter adapter = new InvestRelationshipAdapter(list);
			recycler_view.setLayoutManager(new LinearLayoutManager(context));
			recycler_view.setAdapter(adapter);
			SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
			recycler_view.addItemDecoration(decoration);
		}
	}

	@Override
	public void setLoading(boolean is_su) {
		if (is_su) {
			showEmpty();
		} else {
			showError();
		}
	}

	@Override
	protected void onRetry() {
		super.onRetry();
		showLoading();
		// Does the same as initViews: with an empty id there is no request and the loading state
		// stays.
		if (!TextUtils.isEmpty(compId)) {
			((InvestRelationPresenter) presenter).loadInvestRelations(compId);
		}
	}
}

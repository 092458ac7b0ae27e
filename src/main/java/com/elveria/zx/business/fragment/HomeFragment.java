/*
 * Shows the home screen: a "查询" title and a set of tappable entries, each mapped to a search type
 * that picks which screen DispatcherActivity opens next. onCreateView inflates the layout once and
 * reuses it when the fragment's view is recreated. onActivityCreated runs after that, sets the
 * title and attaches this fragment as click listener to every id in clickIds. onClick first asks
 * the access guard, then turns the tapped id into a type, and sends that type in a Bundle built by
 * createArguments to one of three target layouts.
 */
package com.elveria.zx.business.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.kaoshi.util.MyApplication;

public class HomeFragment extends Fragment implements OnClickListener {

	private View rootView;
	private Activity activity;

	@Override
	@TargetApi(19)
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// rootView is set in onCreateView, which runs before this callback, so the title view can
		// be looked up here.
		TextView viewById = (TextView) rootView.findViewById(R.id.zx_title_text);
		viewById.setText("查询");
		activity = getActivity();
		// The lookups go through the activity's view tree, so each id in clickIds must be present
		// there once the fragment's view is attached.
		for (Integer clickId : clickIds) {
			activity.findViewById(clickId).setOnClickListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent leaves the view unattached; later calls reuse the same
		// instance instead of inflating again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
		}
		// the cached view may still be attached to a previous container
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/*
	 * create bundle
	 */
	public static Bundle createArguments(int type) {
		// Packs the search type under the key "searchType"; for example createArguments(5) gives a
		// Bundle holding searchType=5.
		Bundle bundle = new Bundle();
		bundle.putInt("searchType", type);
		return bundle;
	}

	/**
	 * These are all the ids wired in onActivityCreated; an id added here without a matching case
	 * in onClick reaches default and does nothing.
	 */
	private Integer clickIds[] = { R.id.search_layout, R.id.hmd, R.id.fypj, R.id.jyyc, R.id.ktgg, R.id.smpl, R.id.qsgg,
			R.id.zlcc, R.id.zls, R.id.zfg, R.id.stopimg };

	@Override
	public void onClick(View v) {
		// A blocked click returns before any toast or navigation.
		if (MyApplication.accessGuard.shouldBlock(activity)) {
			return;
		}
		// -1 means "do not navigate": the zls and zfg cases show a toast and leave it unchanged,
		// and so does the default branch.
		int searchType = -1;
		switch (v.getId()) {
		case R.id.stopimg:
			searchType = CompanyFilterConstants.OPTION_0;
			break;
		case R.id.search_layout:
			searchType = CompanyFilterConstants.OPTION_0;
			break;
		case R.id.hmd:
			searchType = CompanyFilterConstants.OPTION_5;
			break;
		case R.id.fypj:
			searchType = CompanyFilterConstants.OPTION_6;
			break;
		case R.id.jyyc:
			searchType = CompanyFilterConstants.OPTION_13;
			break;
		case R.id.ktgg:
			searchType = CompanyFilterConstants.OPTION_7;
			break;
		case R.id.smpl:
			searchType = CompanyFilterConstants.OPTION_20;
			break;
		case R.id.qsgg:
			searchType = CompanyFilterConstants.OPTION_19;
			break;
		case R.id.zlcc:
			searchType = CompanyFilterConstants.OPTION_14;
			break;
		case R.id.zls:
			Toast.makeText(getActivity(), "功能暂未开放!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.zfg:
			Toast.makeText(getActivity(), "功能暂未开放!", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Routing: types 5, 6, 7, 13, 14 and 19 open the risk-service screen, type 20 opens the
		// comment list, and anything else, here OPTION_0 from the search bar or stopimg, opens the
		// history-and-hot screen.
		if (searchType >= 0) {
			if (searchType == CompanyFilterConstants.OPTION_5
					|| searchType == CompanyFilterConstants.OPTION_6
					|| searchType == CompanyFilterConstants.OPTION_7 
					|| searchType == CompanyFilterConstants.OPTION_13
					|| searchType == CompanyFilterConstants.OPTION_14
					|| searchType == CompanyFilterConstants.OPTION_19) {
				DispatcherActivity.startFragment(activity, R.layout.fragment_search_risk_service, createArguments(searchType));
			} else if (searchType == CompanyFilterConstants.OPTION_20) {
				DispatcherActivity.startFragment(activity, R.layout.fragment_shiming_comment_list, createArguments(searchType));
			} else {
				DispatcherActivity.startFragment(activity, R.layout.fragment_search_history_and_hot, createArguments(searchType));
			}
		}
	}
}

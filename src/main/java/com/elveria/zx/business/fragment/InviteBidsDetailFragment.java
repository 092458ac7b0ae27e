/*
 * Shows the details of one tender notice that is passed in the arguments as a serializable
 * InviteBidsInfo under the key "InviteBidsInfo". The title, the publish time and the content are
 * copied straight into three text views. No request is made, so only the ReportPresenter is
 * created.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.presenter.ReportPresenter;
import com.elveria.zx.business.view.ReservedCallbackTwo;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

public class InviteBidsDetailFragment extends BaseFragment implements ReservedCallbackTwo {
	@BindView(R.id.tv_invitebids_title)
	TextView tv_Invitebids_Title;
	@BindView(R.id.tv_invitebids_time)
	TextView tv_Invitebids_Time;
	@BindView(R.id.tv_invitebids_content)
	TextView tv_Invitebids_Content;
	private InviteBidsInfo bidsInfo;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public ReportPresenter onViewBound() {
		return new ReportPresenter();
	}

	@Override
	public void initViews(View base) {
		// If the argument is missing, the cast gives null and the three views keep the text they
		// have in the layout.
		bidsInfo = (InviteBidsInfo) getArguments().getSerializable("InviteBidsInfo");
		if (bidsInfo!=null) {
			tv_Invitebids_Title.setText(bidsInfo.title);
			// The time is shown after the label "发布时间：".
			tv_Invitebids_Time.setText("发布时间："+bidsInfo.fabushijian);
			tv_Invitebids_Content.setText(bidsInfo.content);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_bids_detail;
	}

	@Override
	public void initTitleBar(View base) {
		titleText.setText("招投标");
	}

}

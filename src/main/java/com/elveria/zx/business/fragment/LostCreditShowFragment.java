/*
 * Ranking list of lost-credit companies or persons, chosen by the "showstyle" argument. initViews
 * sets the title from that argument and installs the matching adapter. loadData then posts page 1
 * with 30 entries to company/sxTop, using the style string as the type. Each result replaces the
 * shared dataList that both adapters read, and only the adapter that matches showStyle is
 * notified. onLostShowsLoaded and onLostShowError give LostShowPresenter the same refresh and
 * empty-state paths.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.LostShow;
import com.elveria.zx.business.bean.LostShowInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.presenter.LostShowPresenter;
import com.elveria.zx.business.view.LostShowCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LostCreditShowFragment extends BaseFragment implements LostShowCallback{
	@BindView(R.id.lv_show)ListView lv_show;
	/**
	 * The one backing list for whichever adapter is active; each load clears and refills it rather
	 * than appending.
	 */
	private List<LostShowInfo> dataList=new ArrayList<>();
	private PersonAdapter personAdapter;
	private CompanyAdapter companyAdapter;
	/**
	 * Captured in onCreateView before super runs, and used by both adapters to inflate rows.
	 */
	private LayoutInflater layoutInflater2;
	private String showStyle;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public LostShowPresenter onViewBound() {
		return new LostShowPresenter();
	}

	@Override
	public void initViews(View view) {
		// Only the exact string "失信企业排行" selects the company list; any other value, including the
		// person ranking title, selects the person list. A missing argument leaves showStyle null,
		// and equals then throws in setupAdapter.
		showStyle = getArguments().getString("showstyle");
		titleText.setText(showStyle);
		showContent();
		setupAdapter();
	}

	private void setupAdapter() {
		if(showStyle.equals("失信企业排行")){
			// Adapters are created once and reused if setupAdapter runs again.
			if (companyAdapter == null)
				companyAdapter = new CompanyAdapter();
			lv_show.setAdapter(companyAdapter);
		}else {
			if (personAdapter == null)
				personAdapter = new PersonAdapter();
			lv_show.setAdapter(personAdapter);
		}
		loadData();
	}

	private void loadData() {

			HashMap<String, String> params = new HashMap<>();
			// Only page 1 with a page size of 30 is requested; no later page is ever fetched.
			params.put("pageSize", "30");
			params.put("pageNumber", "1");
			params.put("type", showStyle);

			LoadingDialog2.show(context, "正在加载数据...");
			HttpUtils.post(ApiUrl.buildUrl("company/sxTop"), params, new JsonCallback<BaseEntryBean<LostShow>>(context) {
				@Override
				public void handleSuccess(BaseEntryBean<LostShow> lostshow, int requestId) {
					LoadingDialog2.dismiss();
					// A null data block switches to the empty state; otherwise the returned list
					// replaces the rows.
					if (lostshow.data != null){
						List<LostShowInfo> lostShowInfos=lostshow.data.list;
						dataList.clear();
						dataList.addAll(lostShowInfos);
						if(showStyle.equals("失信企业排行")){
							companyAdapter.notifyDataSetChanged();
						}else {
							personAdapter.notifyDataSetChanged();
						}

					} else
						showEmpty();
				}

				@Override
				public void onError(Call call, Exception e, int requestId) {
					super.onError(call, e, requestId);
					LoadingDialog2.dismiss();
					// On both network and business errors the dialog is closed and a toast is
					// shown; the rows already in the list stay.
					ToastUtils.showToast(context, "加载失败");
				}

				@Override
				public void onBusinessError(BaseEntryBean<LostShow> lostshow, int requestId) {
					super.onBusinessError(lostshow, requestId);
					LoadingDialog2.dismiss();
					ToastUtils.showToast(context, lostshow.errorMessage);
				}
			});
	}

	//每个子类的自己相关界面
	@Override
	public int getLayoutId() {
		return R.layout.fragment_lost_credit_show;
	}

	/**
	 * Left empty because the title depends on showStyle and is set in initViews.
	 */
	@Override
	public void initTitleBar(View view) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater2 = inflater;
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onLostShowsLoaded(List<LostShowInfo> lostShowInfos) {
		// Same refresh as the success path of the direct request in loadData.
		dataList.clear();
		dataList.addAll(lostShowInfos);
		if(showStyle.equals("失信企业排行")){
			companyAdapter.notifyDataSetChanged();
		}else {
			personAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLostShowError() {
		showEmpty();
	}

	private class PersonViewHolder {
		TextView tvIndex, tvTimes, tvName, tvLocation, tvCard;
	}

	private class CompanyViewHolder {
		TextView tvIndex, tvTimes, tvCompany;
	}

	private class PersonAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LostShowInfo lostShowInfo = dataList.get(position);
			PersonViewHolder viewHolder = new PersonViewHolder();
			// A row handed back by the list is reused instead of inflating a new one, but its
			// child views are looked up again on every call.
			if (convertView == null)
				convertView=layoutInflater2.inflate(R.layout.item_lostcredit_person,null);

			viewHolder.tvIndex = (TextView) convertView.findViewById(R.id.tv_lostcredit_index);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_lostcredit_personname);
			viewHolder.tvLocation = (TextView) convertView.findViewById(R.id.tv_lostcredit_personlocation);
			viewHolder.tvCard = (TextView) convertView.findViewById(R.id.tv_lostcredit_personcard);
			viewHolder.tvTimes = (TextView) convertView.findViewById(R.id.tv_lostcredit_times);
			// The rank label is position+1. Ranks 1 to 9 get a leading zero and the red colour
			// (position 0 shows "01"). Rank 10 keeps the red but has no padding ("10"). From 11 on
			// the text is plain grey.
			if(position+1>10){
				viewHolder.tvIndex.setText(""+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#333333"));
			}else if(position+1==10){
				viewHolder.tvIndex.setText(""+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#D74E3C"));
			}else{
				viewHolder.tvIndex.setText("0"+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#D74E3C"));
			}

			viewHolder.tvName.setText("姓名："+lostShowInfo.name);
			viewHolder.tvLocation.setText("地区："+lostShowInfo.province);
			// The ID card number goes through StringUtils.maskCardNo before it is displayed.
			viewHolder.tvCard.setText("身份证号码："+ StringUtils.maskCardNo(lostShowInfo.cardno));
			viewHolder.tvTimes.setText(""+lostShowInfo.data_count);

			return convertView;
		}
	}

	private class CompanyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LostShowInfo lostShowInfo = dataList.get(position);

			CompanyViewHolder viewHolder = new CompanyViewHolder();
			if (convertView == null)
				convertView=layoutInflater2.inflate(R.layout.item_lostcredit_company,null);
			viewHolder.tvIndex = (TextView) convertView.findViewById(R.id.tv_lostcredit_index);
			viewHolder.tvCompany = (TextView) convertView.findViewById(R.id.tv_lostcredit_company);
			viewHolder.tvTimes = (TextView) convertView.findViewById(R.id.tv_lostcredit_times);
			// Same rank numbering and colours as PersonAdapter.
			if(position+1>10){
				viewHolder.tvIndex.setText(""+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#333333"));
			}else if(position+1==10){
				viewHolder.tvIndex.setText(""+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#D74E3C"));
			}else{
				viewHolder.tvIndex.setText("0"+(position+1));
				viewHolder.tvIndex.setTextColor(Color.parseColor("#D74E3C"));
			}

			// The entry's name field is shown as the company name, next to its data_count.
			viewHolder.tvCompany.setText(lostShowInfo.name);
			viewHolder.tvTimes.setText(""+lostShowInfo.data_count);
			return convertView;
		}
	}

}

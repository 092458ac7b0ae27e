/*
 * Builds a business card from a company fetched by id and the locally stored user, then saves it
 * as a MineCardInfo row. initViews reads companyId from the arguments and shows the loading state.
 * onResume asks CompanyPresenter for the company, and onCompanyLoaded fills the three company
 * fields and shows the content, while release shows the error state. The user picks one of three
 * card styles, and the title's save action checks the optional extra phone before writing the row
 * and finishing the activity.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.db.MineCardInfo;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.dialog.ChangeBindDialog;
import com.elveria.zx.business.presenter.CompanyPresenter;
import com.elveria.zx.business.view.CompanyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;

import org.litepal.crud.DataSupport;

/**
 * Desc : 添加我的名片
 */

public class AddMineCardsFragment extends BaseFragment implements CompanyCallback {
	@BindView(R.id.tv_card_company)
	TextView tv_Card_Company;
	@BindView(R.id.tv_card_address)
	TextView tv_Card_Address;
	@BindView(R.id.tv_card_phone)
	TextView tv_Card_Phone;
	@BindView(R.id.img_card_photo)
	ImageView img_Card_Photo;
	@BindView(R.id.tv_card_realname)
	TextView tv_Card_Realname;
	@BindView(R.id.tv_card_telephone)
	TextView tv_Card_Telephone;
	@BindView(R.id.tv_card_position)
	TextView tv_Card_Position;
	@BindView(R.id.ed_card_otherphone)
	EditText ed_Card_Otherphone;
	private UserInfo userInfo;
	@BindView(R.id.rb_card_style1)
	RadioButton rb_Card_Style1;
	@BindView(R.id.rb_card_style2)
	RadioButton rb_Card_Style2;
	@BindView(R.id.rb_card_style3)
	RadioButton rb_Card_Style3;

	/**
	 * The card style defaults to 1 and is set to 1, 2 or 3 by the style rows.
	 */
	private int cardStyle=1;
	private String companyId;

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public CompanyPresenter onViewBound() {
		return new CompanyPresenter();
	}
	@Override
	public void initViews(View v) {
		showLoading();
		// The arguments must carry companyId; it is kept for the request made on each resume.
		companyId = getArguments().getString("companyId");
	}

	@Override
	public void onResume() {
		super.onResume();

		//根据公司ID获取公司名称以及公司地址
		((CompanyPresenter) presenter).loadCompany(companyId);

		// The newest saved UserInfo row supplies the person's details; if there is no row, those
		// fields keep their layout text.
		userInfo = DataSupport.findLast(UserInfo.class);
		if (userInfo != null) {
			// Only avatar values that contain "http" are loaded as images.
			if (userInfo.avatar!=null&&userInfo.avatar.contains("http")) {
				GlideUtils.loadRoundedImage(this, context, userInfo.avatar, img_Card_Photo);
			}
			// The name falls back to the nickname, then to the phone masked as its first three
			// digits, four stars and its last four digits, for example 138****5678.
			if (userInfo.name != null) {
				tv_Card_Realname.setText(userInfo.name);
			} else if (userInfo.nickname != null) {
				tv_Card_Realname.setText(userInfo.nickname);
			} else if (userInfo.telephone != null) {
				tv_Card_Realname.setText(userInfo.telephone.substring(0, 3) + "****" + userInfo.telephone.substring(7, 11));
			}
			if (userInfo.telephone != null) {
				tv_Card_Telephone.setText(userInfo.telephone);
			}
			if (userInfo.zhiwu != null) {
				tv_Card_Position.setText(userInfo.zhiwu);
			}
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_add_mine_cards;
	}

	@Override
	public void initTitleBar(View titleBar) {
		titleText.setText("添加名片");
		titleRightText.setText("保存");
		titleRightText.setTextColor(Color.parseColor("#fd404a"));
		titleRightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String company = tv_Card_Company.getText().toString();
				String address = tv_Card_Address.getText().toString();
				String phone = tv_Card_Phone.getText().toString();
				String realname = tv_Card_Realname.getText().toString();
				String position = tv_Card_Position.getText().toString();
				String telephone = tv_Card_Telephone.getText().toString();
				String otherphone = ed_Card_Otherphone.getText().toString();
				// An empty extra phone is allowed; a non-empty one must pass
				// StringUtils.isPhoneNumber, otherwise a toast is shown and nothing is saved.
				if (!otherphone.equals("") && !StringUtils.isPhoneNumber(otherphone)) {
					ToastUtils.show(context,"请输入正确的手机号");
				}else {
					// The values are read back from the text views, so whatever the company reply
					// and the user row put there is what gets saved.
					MineCardInfo mineCardInfo = new MineCardInfo(company, address, phone, realname, position,
							telephone, otherphone, cardStyle);
					mineCardInfo.save();
					// Finishing the host activity closes the screen once the row is saved.
					getActivity().finish();
				}

			}
		});
	}

	@OnClick({R.id.tv_card_company, R.id.tv_card_address, R.id.tv_card_phone,
			R.id.layout_card_style1,R.id.layout_card_style2,R.id.layout_card_style3})
	public void onClick(View v) {
		// Tapping any of the three company fields opens ChangeBindDialog instead of editing the
		// field in place.
		if (v.getId()==R.id.tv_card_company||v.getId()==R.id.tv_card_address||v.getId()==R.id.tv_card_phone){
				new ChangeBindDialog().show(getFragmentManager(), "changeBindDialog");
		}else if (v.getId()==R.id.layout_card_style1){
			// Each style row checks its own radio button and unchecks the other two by hand, which
			// keeps exactly one selected and cardStyle in step with it.
			rb_Card_Style1.setChecked(true);
			rb_Card_Style2.setChecked(false);
			rb_Card_Style3.setChecked(false);
			cardStyle=1;
		}else if (v.getId()==R.id.layout_card_style2){
			rb_Card_Style1.setChecked(false);
			rb_Card_Style2.setChecked(true);
			rb_Card_Style3.setChecked(false);
			cardStyle=2;
		}else if (v.getId()==R.id.layout_card_style3){
			rb_Card_Style1.setChecked(false);
			rb_Card_Style2.setChecked(false);
			rb_Card_Style3.setChecked(true);
			cardStyle=3;
		}
	}

	@Override
	public void onCompanyLoaded(Company resp) {
		showContent();
		tv_Card_Company.setText(resp.name);
		tv_Card_Address.setText(resp.address);
		tv_Card_Phone.setText(resp.tel);
	}

	@Override
	public void release() {
		// When release is called, the screen switches to the error state instead of the content.
		showError();
	}
}

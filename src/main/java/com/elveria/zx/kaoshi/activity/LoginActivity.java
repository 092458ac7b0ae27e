/*
 * Signs a user in by phone number and password, then copies the returned profile into local
 * storage. The steps run in order: login posts the credentials, and its success starts
 * loadUserInfo. That success rewrites the profile tables and calls applyUserInfo, which starts
 * loadBaseData, whose success starts loadCompanyData. The loading dialog shown in login stays up
 * across these requests until applyUserInfo or an error callback dismisses it. Results reach the
 * rest of the app through the MyApplication instance, the "zhixinsp" preferences file and a
 * "reloadPage" broadcast, and the main screen is reached through app.mainActivity, which is
 * dereferenced without a check.
 */
package com.elveria.zx.kaoshi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.EDU;
import com.elveria.zx.business.bean.db.EDULEVEL;
import com.elveria.zx.business.bean.db.INDUSTRY;
import com.elveria.zx.business.bean.db.JOBTITLE;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.bean.db.WorkLabel;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.bean.db.industries;
import com.elveria.zx.business.bean.db.productLabels;
import com.elveria.zx.business.bean.db.profLabels;
import com.elveria.zx.business.bean.db.scales;
import com.elveria.zx.business.bean.db.types;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.api.UserServiceImpl;
import com.elveria.zx.kaoshi.model.Ksuser;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText phoneEdit;
	private EditText passwordEdit;
	private MyApplication app;
	/**
	 * One service object is reused for every request this screen makes.
	 */
	private UserServiceImpl dataService = new UserServiceImpl();
	/**
	 * Editor on the private preferences file. It is created in onCreate and committed only from
	 * network callbacks and applyUserInfo, all of which run after onCreate.
	 */
	private SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_login);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.tv_forget).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		app = (MyApplication) getApplication();
		initViews();
		getIntent();
		prefsEditor = getSharedPreferences("zhixinsp", MODE_PRIVATE).edit();
	}
	
	// 密码框按回车键时登录
	private EditText.OnKeyListener enterKeyListener = new EditText.OnKeyListener(){
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the key-up half of the press is acted on, so one press of Enter starts one
			// login rather than two.
			if(keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()){
				login();
			}
			// Returning false lets the Enter key event carry on to the field's default handling
			// after login has been started.
			return false;
		}
	};
	
	private View backButton;
	private void initViews(){
		phoneEdit = (EditText)findViewById(R.id.et_phone);
		passwordEdit = (EditText)findViewById(R.id.et_password);
		passwordEdit.setOnKeyListener(enterKeyListener);
		TextView titleText = (TextView) findViewById(R.id.zx_title_text);
		titleText.setText("登录");
		backButton = findViewById(R.id.zx_back);
		backButton.setVisibility(View.VISIBLE);
		findViewById(R.id.zx_back).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.zx_back:
			// With no logged-in user, the main screen is moved to its first tab before this screen
			// closes.
			if(app.getLoginUser() == null){
				app.mainActivity.selectTab(0);
			}
			finish();
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.tv_forget:
			bundle = new Bundle();
			// The same register layout serves both links. The isRegisterPage flag (0 from the
			// forgot link, 1 from the register link) tells it which mode to show.
			bundle.putInt("isRegisterPage", 0);
			DispatcherActivity.startFragment(this, R.layout.fragment_register, bundle);
			break;
		case R.id.tv_register:
			bundle = new Bundle();
			bundle.putInt("isRegisterPage", 1);
			DispatcherActivity.startFragment(this, R.layout.fragment_register, bundle);
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            if(app.getLoginUser() == null){
				app.mainActivity.selectTab(0);
			}
            finish();
            // Back is consumed here and behaves like the title-bar back button, so the superclass
            // never handles it.
            ret = true;
		}else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	public void login(){
		final String phone = phoneEdit.getText().toString();
		final String password = passwordEdit.getText().toString();
		// Phone is checked before password, so when both are empty only the phone prompt appears
		// and no request is sent.
		if(TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, "请输入手机号码");
		}else if(TextUtils.isEmpty(password)){
			ToastUtils.show(this, "请输入密码");
		}else{
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mobile", phone);
			params.put("password", password);
			LoadingDialog2.show(LoginActivity.this, "登录中...");
			dataService.loadUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(LoginActivity.this){
				@Override
				public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
					// A success callback with no data is still treated as a failed login.
					if (response.data != null) {
						// The password is stored only after the server accepts it. The dialog
						// stays open because loadUserInfo continues the sequence.
						MyApplication.sessionStore.savePassword(password);
						loadUserInfo();
					} else {
						LoadingDialog2.dismiss();
						Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				public void onBusinessError(BaseEntryBean<UserInfo> response,
						int id) {
					super.onBusinessError(response, id);
					LoadingDialog2.dismiss();
					// Error code 102 gets a fixed wrong-credentials message, and any other code
					// shows the server's own message.
					if(response.error == 102){
						Toast.makeText(LoginActivity.this, "帐号或密码有误，请重新输入", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(LoginActivity.this, response.errorMessage, Toast.LENGTH_SHORT).show();
					}
				}

				
				@Override
				public void onError(Call call, Exception e, int id) {
					super.onError(call, e, id);
					LoadingDialog2.dismiss();
					Toast.makeText(LoginActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
				}
				
			});
			
		}
	}
	
	public void loadUserInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", "");
		params.put("getUserInfo", "");
		dataService.loadUserProfile(params, new JsonCallback<BaseEntryBean<UserInfo>>(LoginActivity.this) {
			@Override
			public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
				if (response.data != null) {
					// Old rows are deleted before the new ones are saved, so the local tables hold
					// one profile only. Without this step, records from an earlier account would
					// be mixed in.
					DataSupport.deleteAll(UserInfo.class);
					DataSupport.deleteAll(WorkLabel.class);
					DataSupport.deleteAll(eduExps.class);
					DataSupport.deleteAll(workExps.class);
					response.data.save();
					List<profLabels> labels = response.data.profLabels;
					for (int i = 0; i < labels.size(); i++) {
						// Each profLabels entry is copied into a WorkLabel row using its pl_id and
						// name.
						WorkLabel label = new WorkLabel(labels.get(i).pl_id, labels.get(i).name);
						label.save();
					}
					List<eduExps> eduExps = response.data.eduExps;
					for (int i = 0; i < eduExps.size(); i++) {
						eduExps.get(i).save();
					}
					List<workExps> workExps = response.data.workExps;
					for (int i = 0; i < workExps.size(); i++) {
						workExps.get(i).save();
					}
					// applyUserInfo continues the chain and closes this screen.
					applyUserInfo(response.data);
				} else {
					LoadingDialog2.dismiss();
					ToastUtils.show(LoginActivity.this, "登录失败");
				}
			}
			
			@Override
			public void onBusinessError(BaseEntryBean<UserInfo> response,
					int id) {
				super.onBusinessError(response, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, response.errorMessage);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, "网络不给力");
			}
			
		});
	}

	public void loadCompanyData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", "");
		params.put("companyBaseData", "");
		dataService.loadChooseData(params, new JsonCallback<BaseEntryBean<BaseChooseDataInfo>>(LoginActivity.this) {

			@Override
			public void handleSuccess(BaseEntryBean<BaseChooseDataInfo> response, int id) {
				if (response.data != null) {
					// Uses the same replace-then-save pattern as the profile tables, here for
					// industries, product labels, scales and types.
					DataSupport.deleteAll(industries.class);
					DataSupport.deleteAll(productLabels.class);
					DataSupport.deleteAll(scales.class);
					DataSupport.deleteAll(types.class);
					List<industries> industries = response.data.industries;
					for (int i = 0; i < industries.size(); i++) {
						industries.get(i).save();
					}
					List<productLabels> productLabels = response.data.productLabels;
					for (int i = 0; i < productLabels.size(); i++) {
						productLabels.get(i).save();
					}
					List<scales> scales = response.data.scales;
					for (int i = 0; i < scales.size(); i++) {
						scales.get(i).save();
					}
					List<types> types = response.data.types;
					for (int i = 0; i < types.size(); i++) {
						types.get(i).save();
					}
				}
				// The isLoaded flag is committed even when the response carries no data. Only the
				// two error callbacks leave it unset.
				prefsEditor.putBoolean("isLoaded", true);
				prefsEditor.commit();
			}
			
			@Override
			public void onBusinessError(BaseEntryBean<BaseChooseDataInfo> response,
					int id) {
				super.onBusinessError(response, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, response.errorMessage);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, "网络不给力");
			}
			
		});
	}

	public void loadBaseData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", "");
		params.put("baseData", "");
		dataService.loadBaseData(params, new JsonCallback<BaseEntryBean<Basedate>>(LoginActivity.this) {

			@Override
			public void handleSuccess(BaseEntryBean<Basedate> response, int id) {
				if (response.data != null) {
					// The lists are read before the tables are cleared, and saveAll then writes
					// each list in one call.
					List<EDU> edus = response.data.EDU;
					List<EDULEVEL> edulevels = response.data.EDULEVEL;
					List<INDUSTRY> industrys = response.data.INDUSTRY;
					List<JOBTITLE> jobtitles = response.data.JOBTITLE;
					DataSupport.deleteAll(EDU.class);
					DataSupport.deleteAll(EDULEVEL.class);
					DataSupport.deleteAll(INDUSTRY.class);
					DataSupport.deleteAll(JOBTITLE.class);
					DataSupport.saveAll(edus);
					DataSupport.saveAll(edulevels);
					DataSupport.saveAll(industrys);
					DataSupport.saveAll(jobtitles);
				}
				// The company data request follows whether or not this response had data. An error
				// callback ends the chain instead, so isLoaded is not set.
				loadCompanyData();
			}

			@Override
			public void onBusinessError(BaseEntryBean<Basedate> response, int id) {
				super.onBusinessError(response, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, response.errorMessage);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				LoadingDialog2.dismiss();
				ToastUtils.show(LoginActivity.this, "网络不给力");
			}
		});
	}
	
	public void applyUserInfo(UserInfo user) {
		// Phone, email and user id go to preferences, and the Ksuser copy below carries the wider
		// profile for the application object.
		prefsEditor.putString("userphone", user.telephone);
		prefsEditor.putString("email", user.email);
		prefsEditor.putInt("userid", user.userId);
		prefsEditor.commit();
		Gson gson = new Gson();
		// Ksuser gets a field-by-field copy of the profile, so a new profile field reaches the
		// saved JSON only if it is also copied here.
		Ksuser info = new Ksuser();
		info.avatar = user.avatar;
		info.email = user.email;
		info.email_gongbu = user.email_gongbu;
		info.gender = user.gender;
		info.industry = user.industry;
		info.industryCode = user.industryCode;
		info.money = user.money;
		info.name = user.name;
		info.nickname = user.nickname;
		info.other_phone = user.other_phone;
		info.qq = user.qq;
		info.qq_gongbu = user.qq_gongbu;
		info.tel_gongbu = user.tel_gongbu;
		info.telephone = user.telephone;
		
		// loadBaseData only starts its request here. The lines after it run at once, without
		// waiting for base or company data.
		loadBaseData();

		// The user is stored as JSON and set on the application. Then the dialog is closed, the
		// main screen goes back to its first tab and listeners are told to reload before this
		// screen finishes.
		app.saveUserJson(gson.toJson(info));
		app.savePhone(user.telephone);
		app.setUser(info);
		LoadingDialog2.dismiss();
		app.mainActivity.selectTab(0);
		sendBroadcast(new Intent("reloadPage"));
		finish();
	}
}

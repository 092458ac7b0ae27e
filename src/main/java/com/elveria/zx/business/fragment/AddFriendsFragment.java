/*
 * Lists contacts stored in the local LitePal table of AddFriendInfo rows and filters them as the
 * user types. initViews loads every saved row into friendList and their phone numbers into
 * phoneList, then builds the adapter over friendList. onFriendsLoaded appends and saves one more
 * row when FriendPresenter returns a result. The invite button opens the invite screen and asks
 * for contact-read permission on Android 6.0 and above.
 */
package com.elveria.zx.business.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.PermissionToken;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.AddFriendAdapter;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.db.AddFriendInfo;
import com.elveria.zx.business.presenter.FriendPresenter;
import com.elveria.zx.business.view.FriendCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.PermissionHelper;
import com.elveria.zx.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Desc : 添加好友页面
 */

public class AddFriendsFragment extends BaseFragment implements FriendCallback {
	@BindView(R.id.ed_add_search_friend)
	EditText ed_Add_Search_Friend;
	@BindView(R.id.recycler_add_friends)
	RecyclerView recycler_Add_Friends;
	private AddFriendAdapter adapter;
	/**
	 * friendList is the adapter's backing list, so rows added to it appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<AddFriendInfo> friendList = new ArrayList<>();
	/**
	 * Reused for each filter pass and cleared before it is refilled.
	 */
	private ArrayList<AddFriendInfo> searchResults = new ArrayList<>();
	private ArrayList<String> phoneList = new ArrayList<>();

	@Override
	public BasePresenter createPresenter() {
		return onViewBound();
	}

	public FriendPresenter onViewBound() {
		return new FriendPresenter();
	}

	@Override
	public void initViews(View v) {
		// Both lists are cleared first so that a repeated initViews does not duplicate rows.
		phoneList.clear();
		friendList.clear();
		//本地数据库数据
		List<AddFriendInfo> alreadyList = DataSupport.findAll(AddFriendInfo.class);
		if (alreadyList != null) {
			int size1 = alreadyList.size();
			for (int i = 0; i < size1; i++) {
				phoneList.add(alreadyList.get(i).phone);
			}
		}
		friendList.addAll(alreadyList);
		showContent();
		// The adapter is created only after friendList has been filled, because it is handed that
		// list.
		initRecycler();
		//加好友
		recycler_Add_Friends.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.tv_add_statue) {
					// Only rows whose type is not "1" react to a tap on the add-status view.
					if (!((AddFriendInfo) adapter.getData().get(position)).type.equals("1")) {
						new Thread() {
							@Override
							public void run() {
								super.run();
							}
						}.start();


					}
				}
			}
		});
		//监听搜索
		ed_Add_Search_Friend.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit resets the adapter, then shows the matches, the full list, or nothing
				// when no friends are stored.
				searchResults.clear();
				adapter.setNewData(new ArrayList<AddFriendInfo>());
				if (friendList != null && friendList.size() != 0) {
					// The query is trimmed, and a row matches when its name or phone contains it;
					// for example, the query 138 matches the phone 13812345678.
					String searchData = ed_Add_Search_Friend.getText().toString().trim();
					if (searchData != null && !searchData.equals("")) {
						int size = friendList.size();
						for (int i = 0; i < size; i++) {
							if (friendList.get(i).name.contains(searchData) || friendList.get(i).phone.contains(searchData)) {
								searchResults.add(friendList.get(i));
							}
						}
						adapter.setNewData(searchResults);
					} else {
						// An empty query restores the full list.
						adapter.setNewData(friendList);
					}
				}

			}
		});

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}


	@Override
	public void onFriendsLoaded(List<FriendInfo> resp, String phone) {
		// Only the first result in the response is used.
		FriendInfo info = resp.get(0);
		//搜索好友
		AddFriendInfo addFriendInfo = new AddFriendInfo(info.tel, info.realname == null ? (info.nicheng == null ? info.tel.substring(0, 3) + "****" + info.tel.substring(7, 11) : info.nicheng) : info.realname, phone, String.valueOf(info.head), "0");
		friendList.add(addFriendInfo);
		adapter.notifyDataSetChanged();
		// The row is also saved so that the next initViews reloads it from the database.
		addFriendInfo.save();
	}

	private void initRecycler() {
		recycler_Add_Friends.setLayoutManager(new LinearLayoutManager(context));
		recycler_Add_Friends.setHasFixedSize(true);
		SpaceItemDecoration itemDecoration = new SpaceItemDecoration(2, false, false, false, true);
		recycler_Add_Friends.addItemDecoration(itemDecoration);
		adapter = new AddFriendAdapter(friendList);
		recycler_Add_Friends.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_add_friends;
	}

	@Override
	public void initTitleBar(View titleBar) {
		titleText.setText("添加好友");
	}

	@OnClick({R.id.tv_add_friend})
	public void onClick() {
		// Runtime permissions start at API 23, so older versions open the invite screen directly.
		if (Build.VERSION.SDK_INT >= 23) {
			com.karumi.dexter.Dexter.checkPermission(new com.karumi.dexter.listener.single.PermissionListener() {
						 @Override
						 public void onPermissionGranted(PermissionGrantedResponse response) {
							 DispatcherActivity.startFragment(context, R.layout.fragment_invite_friends, new Bundle());
						 }

						 // If permission is denied, the user stays on this screen.
						 @Override
						 public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
						 }

						 @Override
						 public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest request, PermissionToken token) {
							 // The rationale dialog is handed the Dexter token, which lets the
							 // pending request be continued or cancelled.
							 PermissionHelper.showPermissionRationale(context, request, token);
						 }
					 },
					"android.permission.READ_CONTACTS");
		} else {
			DispatcherActivity.startFragment(context, R.layout.fragment_invite_friends, new Bundle());
		}
	}
}

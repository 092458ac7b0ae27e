package com.elveria.zx.business.fragment;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.FriendInviteAdapter;
import com.elveria.zx.business.bean.ContactsInfo;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.presenter.FriendCheckPresenter;
import com.elveria.zx.business.view.FriendListCallback2;
import com.elveria.zx.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 通讯录好友页面. Opened from AddFriendsFragment once READ_CONTACTS is granted: the phone's
 * contacts, matched with the users registered under their numbers. A user can be added ("0"),
 * anyone else invited ("-1").
 */
public class InviteFriendsFragment extends BaseFragment<FriendListCallback2, FriendCheckPresenter> implements FriendListCallback2 {
	private RecyclerView recycler_Invite_Friends;
	private List<ContactsInfo> contacts = new ArrayList<>();

	@Override
	public FriendCheckPresenter createPresenter() {
		return new FriendCheckPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_friends;
	}

	@Override
	public void initTitleBar(View titleBar) {
		titleText.setText("通讯录好友");
	}

	@Override
	public void initViews(View v) {
		recycler_Invite_Friends = (RecyclerView) v.findViewById(R.id.recycler_invite_friends);
		recycler_Invite_Friends.setLayoutManager(new LinearLayoutManager(context));
		showLoading();
		//本地通讯录, 号码去掉空格和横线
		List<String> phones = new ArrayList<>();
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
				null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ContactsInfo info = new ContactsInfo();
				info.name = cursor.getString(0);
				info.phone = cursor.getString(1).replaceAll("[\\s-]", "");
				info.type = "-1";
				contacts.add(info);
				phones.add(info.phone);
			}
			cursor.close();
		}
		if (contacts.isEmpty()) {
			showEmpty();
		} else {
			presenter.checkFriends(phones);
		}
	}

	@Override
	public void onFriendsLoaded(List<FriendInfo> friends) {
		// A contact whose number belongs to a user can be added; the rest keep "-1" (invite).
		if (friends != null) {
			for (ContactsInfo info : contacts) {
				for (FriendInfo friend : friends) {
					if (info.phone.equals(friend.tel)) {
						info.type = "0";
					}
				}
			}
		}
		showContacts();
	}

	@Override
	public void onFriendsEmpty() {
		// No answer to match with: every contact is offered for inviting.
		showContacts();
	}

	private void showContacts() {
		showContent();
		recycler_Invite_Friends.setAdapter(new FriendInviteAdapter(contacts));
	}
}

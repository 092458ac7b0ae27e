/*
 * Robolectric tests for following and monitoring companies, the follow groups and their members,
 * friends from the phone's contacts and business cards, all run against a local backend that is
 * started before and stopped after each test. Each test signs in as one of the seeded users, opens
 * screens through StandIn, and acts on them through helpers that scroll and touch rows, wait for
 * adapters, dialog fragments and toasts, and drive ListView context menus with real touch events.
 * Many steps reopen a screen to check that a change was stored by the server and not only shown
 * locally. PhoneBook stands in for the platform contacts provider, so the invite screen reads a
 * fixed set of contacts.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.elveria.zx.DispatcherActivity;
import com.karumi.dexter.DexterActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.dialog.ChangeBindDialog;
import com.elveria.zx.business.dialog.ConcernDialog;
import com.elveria.zx.business.dialog.OverInfoBindDialog;
import com.elveria.zx.business.dialog.UpgradeVipDialog;
import com.elveria.zx.widgets.CycleWheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/**
 * Area E, follow and monitor: the monitor list and a company's changes, "may interest you" with
 * follow, monitor and the monitor limit, who follows me, the follow groups and their members,
 * friends from the phone's contacts, and business cards.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowMonitorTest {
    /**
     * One server per test; the tests here never restart it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Unlike the tab tests, setUp signs no one in, so each test picks its user, and the
        // monitor test can start signed out.
        backend = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife re-enables clicks from the looper
        backend.stop();
    }

    /** Taps a row of a list (its child view childId, or the row itself for 0) as a finger does. */
    static void tap(RecyclerView list, int row, int childId) throws Exception {
        // A childId of 0 taps the whole row; otherwise it taps the child view found within the
        // row.
        View item = row(list, row);
        StandIn.touch(list, childId == 0 ? item : item.findViewById(childId));
    }

    /** A row of a list, scrolled into sight as a user does. */
    static View row(RecyclerView list, int row) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // no double tap, no fling
        list.scrollToPosition(row);
        // Scrolling only requests a layout, so the test waits until the layout manager actually
        // holds a view for the position.
        await(() -> list.getLayoutManager().findViewByPosition(row) != null);
        return list.getLayoutManager().findViewByPosition(row);
    }

    static int rows(RecyclerView list) {
        // Returns 0 while the list has no adapter yet, so awaits on a count can start before the
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void awaitToast(String text) throws Exception {
        // Only the most recent toast is compared, so a wait for a text that an earlier step
        // already toasted is satisfied at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog fragment shown under tag, once its view is made. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity screen, String tag) throws Exception {
        // A fragment transaction commits asynchronously, so the test waits until the fragment is
        // both added under the tag and has created its view.
        await(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView monitors(DispatcherActivity screen, int count) throws Exception {
        // Waits for the exact count, which also proves a removal or an addition has been
        // reflected.
        RecyclerView list = screen.findViewById(R.id.recycler_monitor);
        await(() -> rows(list) == count);
        return list;
    }

    @Test
    public void monitoredCompaniesShowTheirChangesAndMonitoringCanBeCancelled() throws Exception {
        StandIn.open(R.layout.fragment_monitor, new Bundle());
        // Signed out, the monitor screen only toasts that the user must log in first.
        awaitToast("请先登录");
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_monitor, new Bundle());
        // This user monitors two companies.
        RecyclerView list = monitors(screen, 2);
        awaitText(screen, "松石食品有限公司");
        assertTrue(StandIn.texts(screen).contains("远帆物流股份有限公司"));

        tap(list, 0, R.id.content_view);
        // Tapping a row's content opens the monitor detail with that company's changes.
        DispatcherActivity detail = StandIn.follow(screen, DispatcherActivity.class);
        assertTrue(StandIn.shown(detail) instanceof MonitorDetailFragment);
        awaitText(detail, "苏吴市监罚〔2023〕0088号");
        String changes = StandIn.texts(detail);
        assertTrue(changes, changes.contains("2023-07-20") && changes.contains("生产不合格食品被罚款5万元。"));
        detail.findViewById(R.id.tv_right).performClick();             // "详情": the company itself
        Bundle company = StandIn.follow(detail, DispatcherActivity.class).getIntent().getExtras();
        assertEquals(R.layout.fragment_company_detail, company.getInt("fragmentId"));
        // The row tapped was company 3, and its detail opens the company screen under that id.
        assertEquals("3", company.getString("compId"));

        // The row's right-hand action cancels monitoring, and the row drops from the list.
        tap(list, 0, R.id.right_view);
        await(() -> rows(list) == 1);
        // Reopening reloads from the server, which proves the cancellation was stored there.
        DispatcherActivity reread = StandIn.open(R.layout.fragment_monitor, new Bundle());
        monitors(reread, 1);
        awaitText(reread, "远帆物流股份有限公司");
        assertFalse(StandIn.texts(reread).contains("松石食品有限公司"));

        // The upgrade banner leads to the pay-for-VIP screen.
        screen.findViewById(R.id.layout_updata_vip).performClick();
        assertTrue(StandIn.shown(StandIn.follow(screen, DispatcherActivity.class)) instanceof PayForVipFragment);
    }

    @Test
    public void interestsFollowAndMonitorUntilTheLimitThenOfferVip() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");   // monitors 2 of 3
        DispatcherActivity screen = StandIn.open(R.layout.fragment_feel_interset, new Bundle());
        RecyclerView list = screen.findViewById(R.id.recycler_feel_interset);
        // Four suggested companies, in the server's order.
        await(() -> rows(list) == 4);
        // The adapter's live list: later awaits read its flags as the screen updates them in
        // place.
        List<FeelInterestInfo> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals("明川建设工程有限公司", shown.get(0).name);
        assertEquals("青禾云软件有限公司", shown.get(1).name);

        tap(list, 0, R.id.img_interset_monitor);   // the third of three
        // A monitor tap that succeeds sets the row's flag to "1".
        await(() -> "1".equals(shown.get(0).isJiankong));
        tap(list, 1, R.id.img_interset_monitor);   // past the limit: 100032
        // Past the limit, the upgrade-VIP dialog appears and the row's monitor flag stays "0".
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("upgradeVipDialog") instanceof UpgradeVipDialog);
        assertEquals("0", shown.get(1).isJiankong);

        tap(list, 1, R.id.img_interset_favor);     // followed: cancels at once
        await(() -> "0".equals(shown.get(1).isGuanzhu));
        tap(list, 0, R.id.img_interset_favor);     // not followed: pick a group
        // Following needs a group, picked from the concern dialog's list; row 1 is a group other
        // than the first.
        ConcernDialog concern = dialog(screen, "concernDialog");
        RecyclerView groups = concern.getView().findViewById(R.id.recycler_view);
        await(() -> rows(groups) > 1);
        tap(groups, 1, 0);
        concern.getView().findViewById(R.id.btn_sure).performClick();
        awaitToast("关注成功");
        await(() -> "1".equals(shown.get(0).isGuanzhu));

        DispatcherActivity again = StandIn.open(R.layout.fragment_feel_interset, new Bundle());
        RecyclerView reread = again.findViewById(R.id.recycler_feel_interset);
        await(() -> rows(reread) == 4);
        List<FeelInterestInfo> now = ((BaseQuickAdapter) reread.getAdapter()).getData();
        // Flags as follow/monitor for rows 0 and 1: row 0 is followed and monitored, and row 1 is
        // neither.
        assertEquals("1/1 0/0", now.get(0).isGuanzhu + "/" + now.get(0).isJiankong + " " + now.get(1).isGuanzhu + "/" + now.get(1).isJiankong);
        DispatcherActivity monitored = StandIn.open(R.layout.fragment_monitor, new Bundle());
        // The list now holds three companies, the new one among them.
        RecyclerView monitors = monitors(monitored, 3);
        awaitText(monitored, "开庭公告");             // newly monitored: its newest change
        tap(monitors, 0, R.id.content_view);
        assertTrue(StandIn.shown(StandIn.follow(monitored, DispatcherActivity.class)) instanceof MonitorDetailFragment);
    }

    @Test
    public void whoFollowsMyCompanyIsListedAndSearchedByName() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");    // owns company 1, followed by two users
        DispatcherActivity screen = StandIn.open(R.layout.fragment_attention_my, new Bundle());
        RecyclerView all = screen.findViewById(R.id.recycler_view);
        await(() -> rows(all) == 2);
        awaitText(screen, "阿石");
        assertTrue(StandIn.texts(all).contains("小周"));
        ((EditText) screen.findViewById(R.id.ed_attention_searchattentionmy)).setText("小周");
        RecyclerView found = screen.findViewById(R.id.recycler_search);
        await(() -> rows(found) == 1);
        assertFalse(StandIn.texts(screen).contains("阿石"));

        StandIn.signIn("13800000003", "songshi789");   // owns no company: nobody follows
        DispatcherActivity none = StandIn.open(R.layout.fragment_attention_my, new Bundle());
        // With no followers the empty panel becomes visible instead of a list.
        await(() -> none.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    /** Long-presses a row of a list as a finger does, which opens the row's context menu. */
    private static void longPress(ListView list, int row) {
        // setSelection brings the row on screen; after idling, its view is the child at its offset
        // from the first visible position.
        list.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.getChildAt(row - list.getFirstVisiblePosition());
        Rect rect = new Rect();
        item.getDrawingRect(rect);
        // Turns the row's bounds into list coordinates so the touch lands on the row's centre.
        list.offsetDescendantRectToMyCoords(item, rect);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0);
        list.dispatchTouchEvent(down);
        // Holding the press for two seconds outlasts the long-press timeout, so the list fires its
        // long click before the up event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0);
        list.dispatchTouchEvent(up);
    }

    /** The groups a list shows, as "name(members)" each. */
    private static String groups(ListView list) {
        StringBuilder out = new StringBuilder();
        // Reads from the adapter rather than from views, so rows scrolled out of sight are counted
        // too; the order is the adapter's.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AttentionGroupsInfo g = (AttentionGroupsInfo) list.getAdapter().getItem(i);
            // gz_num is the group's member count.
            out.append(g.groupname).append('(').append(g.gz_num).append(") ");
        }
        return out.toString().trim();
    }

    private static Dialog groupDialog(View opener, int field, String name) {
        // The click shows a dialog; the latest dialog is taken as the one it opened, its field is
        // filled and it is confirmed.
        opener.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(name);
        dialog.findViewById(R.id.btn_sure).performClick();
        return dialog;
    }

    /** Long-presses a row and picks the context menu's item of that title. */
    private static void menu(ListView list, int row, String title) {
        longPress(list, row);
        // The context menu shows as a popup window whose content is a ListView of MenuItems.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString())) {
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        // Reached only when no item carries the title.
        fail("no menu item " + title);
    }

    @Test
    public void followGroupsAreAddedRenamedAndDeletedThroughTheirDialogs() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_my_attention, new Bundle());
        ListView list = screen.findViewById(R.id.lv_attention_groups);
        // The five groups and their member counts as the server holds them before any change.
        String before = "默认分组(0) 合作伙伴(1) 潜在客户(0) 竞争对手(0) 重点客户(1)";
        await(() -> groups(list).equals(before));
        View add = screen.findViewById(R.id.layout_attention_addgroup);

        // An empty name leaves the dialog open and toasts a request for a group name.
        assertTrue(groupDialog(add, R.id.ed_groupname, "").isShowing());
        awaitToast("请输入组名");
        groupDialog(add, R.id.ed_groupname, "供应商");
        // A new group is appended at the end with no members.
        await(() -> groups(list).equals(before + " 供应商(0)"));

        // Row 5 is the group just added; the rename dialog opens filled with its current name.
        menu(list, 5, "修改分组名称");
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("供应商", ((EditText) rename.findViewById(R.id.ed_changegroupname)).getText().toString());
        ((EditText) rename.findViewById(R.id.ed_changegroupname)).setText("核心供应商");
        rename.findViewById(R.id.btn_sure).performClick();
        await(() -> groups(list).endsWith("重点客户(1) 核心供应商(0)"));

        // The rename and delete picks on row 1 are both refused, each with its own toast.
        menu(list, 1, "修改分组名称");
        awaitToast("默认分组不可修改");
        menu(list, 1, "删除该分组");
        awaitToast("默认分组不可删除");
        // Row 4 has one member, so deleting it is refused.
        menu(list, 4, "删除该分组");
        awaitToast("分组数不为0不可删除！");
        menu(list, 5, "删除该分组");
        // The empty group added earlier asks for confirmation, and once deleted the list is back
        // to the first state.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        await(() -> groups(list).equals(before));

        ((EditText) screen.findViewById(R.id.ed_attention_searchgroup)).setText("客户");
        ListView found = screen.findViewById(R.id.lv_attention_searchgroups);
        // Typing filters the groups by name into a separate list, keeping the main list's order.
        assertEquals("潜在客户(0) 重点客户(1)", groups(found));
        found.performItemClick(found.getChildAt(1), 1, 1);
        MyAttentionListFragment members = StandIn.shown(StandIn.follow(screen, DispatcherActivity.class));
        // The hit opens the members screen with the group's id as "gzgroup_id".
        assertEquals(100, members.getArguments().getInt("gzgroup_id"));
        // a search hit opens its group as the list does: its name and member count
        assertTrue(StandIn.texts(members.getView()).contains("重点客户") && StandIn.texts(members.getView()).contains("分组成员(1)"));
    }

    private static String members(DispatcherActivity screen) {
        // Members as the member list's joined texts.
        return StandIn.texts(screen.findViewById(R.id.recyclerview_attentionlist));
    }

    @Test
    public void aGroupsMembersOpenMoveToAnotherGroupAndStopBeingFollowed() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity groupsScreen = StandIn.open(R.layout.fragment_my_attention, new Bundle());
        ListView list = groupsScreen.findViewById(R.id.lv_attention_groups);
        await(() -> groups(list).endsWith("重点客户(1)"));
        // performItemClick passes the same position the adapter uses, so child 1 stands for
        // adapter row 1.
        list.performItemClick(list.getChildAt(1), 1, 1);                 // 合作伙伴: 远帆物流
        DispatcherActivity screen = StandIn.follow(groupsScreen, DispatcherActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerview_attentionlist);
        await(() -> rows(rows) == 1);
        assertTrue(StandIn.texts(screen).contains("合作伙伴") && StandIn.texts(screen).contains("分组成员(1)"));
        awaitText(screen, "远帆物流股份有限公司");

        tap(rows, 0, R.id.content_view);
        Bundle detail = StandIn.follow(screen, DispatcherActivity.class).getIntent().getExtras();
        assertEquals(R.layout.fragment_company_detail, detail.getInt("fragmentId"));
        // Tapping a member's content opens that company's detail under its id.
        assertEquals("2", detail.getString("compId"));

        ((EditText) screen.findViewById(R.id.ed_groupname)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitToast("默认分组不可修改");

        tap(rows, 0, R.id.tv_change);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();   // the group the wheel shows
        awaitToast("移动成功");
        // The member still counts in its group, so the wheel's first choice was its own group and
        // the move left it in place.
        ListView shown = StandIn.open(R.layout.fragment_my_attention, new Bundle()).findViewById(R.id.lv_attention_groups);
        await(() -> groups(shown).startsWith("默认分组(0) 合作伙伴(1)"));
        tap(rows, 0, R.id.tv_change);
        Dialog move = ShadowDialog.getLatestDialog();
        ((CycleWheelView) move.findViewById(R.id.cycleWheelView_group)).setSelection(0);   // turned to the first group
        move.findViewById(R.id.btn_sure).performClick();
        // Once moved to group 0, the member leaves this group's list.
        await(() -> rows(rows) == 0);
        DispatcherActivity again = StandIn.open(R.layout.fragment_my_attention, new Bundle());
        ListView reread = again.findViewById(R.id.lv_attention_groups);
        // The server now counts the member in the first group and none in the second.
        await(() -> groups(reread).startsWith("默认分组(1) 合作伙伴(0)"));

        reread.performItemClick(reread.getChildAt(0), 0, 0);
        DispatcherActivity moved = StandIn.follow(again, DispatcherActivity.class);
        RecyclerView movedRows = moved.findViewById(R.id.recyclerview_attentionlist);
        await(() -> rows(movedRows) == 1);
        // Deleting unfollows the company: it leaves the list, the header's count goes to zero and
        // so does its group's count.
        tap(movedRows, 0, R.id.tv_delete);
        await(() -> rows(movedRows) == 0);
        assertTrue(StandIn.texts(moved).contains("分组成员(0)"));
        ListView last = StandIn.open(R.layout.fragment_my_attention, new Bundle()).findViewById(R.id.lv_attention_groups);
        await(() -> groups(last).startsWith("默认分组(0) 合作伙伴(0)"));
    }

    /** The phone's contacts, as the platform's contacts provider answers a query for their numbers. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.addRow(new Object[]{"林总", "138 0000 0001"});
            rows.addRow(new Object[]{"小周", "138-0000-0002"});
            rows.addRow(new Object[]{"王师傅", "13912345678"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsWhoAreUsersCanBeAddedAndTheRestInvited() throws Exception {
        // Registered under the contacts authority so the app's contacts queries reach this
        // provider.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StandIn.signIn("13800000003", "songshi789");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_add_friends, new Bundle());
        screen.findViewById(R.id.tv_add_friend).performClick();
        StandIn.follow(screen, DexterActivity.class);   // asks for READ_CONTACTS, which the user grants
        DispatcherActivity contacts = StandIn.follow(screen, DispatcherActivity.class);
        assertTrue(StandIn.shown(contacts) instanceof InviteFriendsFragment);
        RecyclerView list = contacts.findViewById(R.id.recycler_invite_friends);
        await(() -> rows(list) == 3);
        // The first two numbers belong to registered users and offer "add"; the third does not and
        // offers an invitation.
        assertEquals("林总\n13800000001\n添加\n小周\n13800000002\n添加\n王师傅\n13912345678\n邀请\n", StandIn.texts(list));
    }

    @Test
    public void aCardIsMadeForTheBoundCompanySharedAndDeleted() throws Exception {
        // SEND_SMS is granted up front alongside the permissions from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        StandIn.signIn("13800000002", "yuanfan456");   // a bound member of company 1
        DispatcherActivity screen = StandIn.open(R.layout.fragment_mine_cards, new Bundle());
        RecyclerView cards = screen.findViewById(R.id.recycler_mine_card);
        await(() -> rows(cards) == 1);                   // only the add-card footer
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_card).performClick();
        // The add button starts the add-card screen asynchronously, so the test waits for the
        // intent before following it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        DispatcherActivity add = StandIn.follow(screen, DispatcherActivity.class);
        // The card form opens for the company this user is bound to, id "1", and fills the user's
        // name and phones from it.
        assertEquals("1", add.getIntent().getStringExtra("companyId"));
        awaitText(add, "青禾云软件有限公司");
        String form = StandIn.texts(add);
        assertTrue(form, form.contains("周小舟") && form.contains("13800000002") && form.contains("0571-86000001"));

        add.findViewById(R.id.tv_card_company).performClick();
        ChangeBindDialog change = dialog(add, "changeBindDialog");
        // Confirming the change-bind dialog opens the my-company screen with "changebind" set.
        change.getView().findViewById(R.id.btn_sure).performClick();
        Bundle rebind = StandIn.follow(add, DispatcherActivity.class).getIntent().getExtras();
        assertEquals(R.layout.fragment_my_company, rebind.getInt("fragmentId"));
        assertTrue(rebind.getBoolean("changebind"));

        EditText other = add.findViewById(R.id.ed_card_otherphone);
        // A number that is too short fails phone validation, so saving toasts and the screen stays
        // open.
        other.setText("0571");
        add.findViewById(R.id.tv_right).performClick();
        awaitToast("请输入正确的手机号");
        assertFalse(add.isFinishing());
        other.setText("13912345678");
        add.findViewById(R.id.layout_card_style2).performClick();
        // With a valid number and the second style picked, saving finishes the screen.
        add.findViewById(R.id.tv_right).performClick();
        assertTrue(add.isFinishing());

        DispatcherActivity mine = StandIn.open(R.layout.fragment_mine_cards, new Bundle());
        RecyclerView saved = mine.findViewById(R.id.recycler_mine_card);
        await(() -> rows(saved) == 1 && StandIn.texts(saved).contains("青禾云软件有限公司"));
        assertTrue(StandIn.texts(saved).contains("13912345678"));
        // Sharing a card asks for permissions through Dexter first.
        tap(saved, 0, R.id.btn_card_share);
        StandIn.follow(mine, DexterActivity.class);      // the three permissions are granted
        tap(saved, 0, R.id.btn_card_delete);
        // Deleting asks for confirmation; after it the list is empty, and once reloaded it shows
        // only the add-card footer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        await(() -> rows(saved) == 0);
        RecyclerView none = StandIn.open(R.layout.fragment_mine_cards, new Bundle()).findViewById(R.id.recycler_mine_card);
        await(() -> rows(none) == 1 && StandIn.texts(none).contains("添加名片"));
    }

    /** The add-card buttons of an empty card list, tapped by a user of that phone. */
    private static OverInfoBindDialog addCardAs(String phone, String password) throws Exception {
        StandIn.signIn(phone, password);
        DispatcherActivity screen = StandIn.open(R.layout.fragment_mine_cards, new Bundle());
        // The title's right-hand action shows a dialog stating what the user still lacks before a
        // card can be made.
        screen.findViewById(R.id.tv_right).performClick();
        return dialog(screen, "overInfoBindDialog");
    }

    @Test
    public void aCardNeedsTheUsersNameAndACompanyTheyAreBoundTo() throws Exception {
        View noName = addCardAs("13800000003", "songshi789").getView();          // no name yet
        // For a user without a name only the confirm button is enabled; for a user who owns a
        // company but is bound to none only the cancel button is enabled.
        assertTrue(noName.findViewById(R.id.btn_sure).isEnabled());
        assertFalse(noName.findViewById(R.id.btn_cancel).isEnabled());
        View notBound = addCardAs("13800000001", "qinghe123").getView();         // owns, bound to none
        assertTrue(notBound.findViewById(R.id.btn_cancel).isEnabled());
        assertFalse(notBound.findViewById(R.id.btn_sure).isEnabled());
    }
}

/*
 * Opens a company detail screen the way a search result does, with compId as a string, and acts on
 * it as a user would. The static helpers are reused by other screen tests: press idles the main
 * looper before clicking, click waits for a toast, tap touches a row of a list, started reads the
 * next launched intent, and dialog finds a DialogFragment by tag after pending transactions run.
 * Each test signs in or stays a guest first. The state it changes (follow, monitor, groups) is
 * checked again by opening a new detail screen, because that state is loaded from company/info.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.dialog.ConcernDialog;
import com.elveria.zx.business.dialog.MonitorCompanyDialog;
import com.elveria.zx.business.dialog.UpgradeVipDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * The company detail as a search result opens it (compId as text): its header, follow, monitor,
 * share and the grid entries that open the company's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {
    /**
     * A new backend for each test, so follow, monitor and group changes from one test do not carry
     * into another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Permissions granted before screens open; share still goes through Dexter's own request,
        // which answerPermissions answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens company compId's detail as SearchResultFragment does and waits for its header. */
    static DispatcherActivity detail(String compId, String name) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("compId", compId);
        // Opens DispatcherActivity on the detail layout with compId in the bundle, just as a
        // search result passes it.
        DispatcherActivity screen = StandIn.open(R.layout.fragment_company_detail, bundle);
        // Waiting for the company name means company/info has answered and the header is bound.
        StandIn.awaitText(screen, name);
        return screen;
    }

    /** Clicks a view once the clicks before it have settled. */
    static void press(View view) {
        // Idles first so earlier clicks' posted work and fragment transactions settle.
        // performClick returns true only when the view has a click listener, so the assert also
        // catches an entry that does nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }

    /** Clicks a view and waits until a toast shows the text. */
    static void click(View view, String toast) throws Exception {
        // Reset first so an earlier toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        press(view);
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row at position of a list whose item clicks a touch listener hears. */
    static void tap(RecyclerView list, int position) {
        tap(list, position, 0);
    }

    /** Taps the child view childId (the whole row when 0) of the row at position of a list. */
    static void tap(RecyclerView list, int position, int childId) {
        // Scrolls and idles so the row at position is laid out. Otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        StandIn.touch(list, childId == 0 ? row : row.findViewById(childId));
    }

    /** The intent of the screen the activity started last. */
    static Intent started(FragmentActivity from) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each press in a
        // loop is checked against its own intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The dialog shown with this tag, once the fragment transactions before it have run. */
    static <T extends DialogFragment> T dialog(FragmentActivity screen, String tag) {
        // Idles so a show() or dismiss still pending has committed before the lookup. A dismissed
        // dialog then returns null.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T found = (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    @Test
    public void theHeaderShowsTheCompanyAndWhetherTheUserFollowsAndMonitorsIt() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        String texts = StandIn.texts(screen);
        // The entries cover owner, capital, date, status, phone, investment and change counts, and
        // the follow and monitor states for a company the user does neither to.
        for (String shown : new String[] {"林知远", "1000.0 万元", "2012-05-18", "存续", "0571-86000001",
                "2个对外投资", "有2次变更记录", "绑定公司", "关注\n", "监控\n"}) {
            assertTrue(shown, texts.contains(shown));
        }
        press(screen.findViewById(R.id.tv_phone));
        // The phone entry starts a dial intent carrying that number as a tel: URI.
        assertEquals("tel:0571-86000001", started(screen).getDataString());
        // The address shows in the detail panel, which the check opens and closes.
        assertFalse(texts.contains("文三路100号"));
        // The check opens the panel with the full address, and pressing it again hides it.
        press(screen.findViewById(R.id.cb_check));
        assertTrue(StandIn.texts(screen).contains("浙江省杭州市西湖区文三路100号8楼"));
        press(screen.findViewById(R.id.cb_check));
        assertFalse(StandIn.texts(screen).contains("文三路100号"));

        // The follow and monitor states come with company/info: 13800000001 follows company 2 and monitors 3.
        assertTrue(StandIn.texts(detail("2", "远帆物流股份有限公司")).contains("已关注"));
        // Company 3 shows monitored and also offers a different ownership label from company 1.
        texts = StandIn.texts(detail("3", "松石食品有限公司"));
        assertTrue(texts.contains("已监控") && texts.contains("认领公司"));
    }

    @Test
    public void followPicksAGroupInConcernDialogOrANewOneFromAddNewGroupDialogAndAClickUnfollows() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        // Company 1 is not followed, so the follow button opens the group dialog rather than
        // unfollowing.
        press(screen.findViewById(R.id.iv_concern));
        ConcernDialog concern = dialog(screen, "concernDialog");
        await(() -> StandIn.texts(concern.getView()).contains("重点客户"));
        // Groups are listed in that order, starting with the default group.
        assertTrue(StandIn.texts(concern.getView()).startsWith("默认分组\n合作伙伴\n潜在客户\n竞争对手\n重点客户"));

        // The new-group dialog is a child fragment of the concern dialog, tagged addnewgroup.
        press(concern.getView().findViewById(R.id.tv_new_group));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment add = (DialogFragment) concern.getChildFragmentManager().findFragmentByTag("addnewgroup");
        // An empty name, an existing name and a new name each produce their own toast; only the
        // last adds a group.
        click(add.getView().findViewById(R.id.btn_sure), "请输入新建分组");
        ((EditText) add.getView().findViewById(R.id.et_group_name)).setText("重点客户");
        click(add.getView().findViewById(R.id.btn_sure), "分组名称已存在");
        ((EditText) add.getView().findViewById(R.id.et_group_name)).setText("供应商");
        click(add.getView().findViewById(R.id.btn_sure), "新建分组成功");
        await(() -> StandIn.texts(concern.getView()).contains("供应商"));

        // With five groups at positions 0 to 4, the newly added group is the row at position 5.
        tap((RecyclerView) concern.getView().findViewById(R.id.recycler_view), 5);
        click(concern.getView().findViewById(R.id.btn_sure), "关注成功");
        assertTrue(StandIn.texts(screen).contains("已关注"));
        // A new screen reloads the company from the backend, so the follow is stored, not only
        // shown.
        DispatcherActivity again = detail("1", "青禾云软件有限公司");
        assertTrue(StandIn.texts(again).contains("已关注"));

        // A followed company is unfollowed at once, without the dialog.
        press(again.findViewById(R.id.iv_concern));
        await(() -> !StandIn.texts(again).contains("已关注"));
        // No concern dialog was shown for the unfollow.
        assertNull(dialog(again, "concernDialog"));
        assertFalse(StandIn.texts(detail("1", "青禾云软件有限公司")).contains("已关注"));
    }

    @Test
    public void monitorAddsAndCancelsAndPastTheLimitError100032OpensUpgradeVipDialog() throws Exception {
        // The second user, so company 1 starts out unmonitored for this account.
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        click(screen.findViewById(R.id.rl_monitor), "添加监控成功");
        assertTrue(StandIn.texts(screen).contains("已监控"));
        assertTrue(StandIn.texts(detail("1", "青禾云软件有限公司")).contains("已监控"));
        // Monitoring is toggled off, and a new screen confirms the backend dropped it.
        press(screen.findViewById(R.id.rl_monitor));
        await(() -> !StandIn.texts(screen).contains("已监控"));
        assertFalse(StandIn.texts(detail("1", "青禾云软件有限公司")).contains("已监控"));

        // Three monitors are the most for a user who is not VIP.
        click(screen.findViewById(R.id.rl_monitor), "添加监控成功");
        // On company 4, the add is refused past the limit with error 100032. The upgrade dialog
        // opens in its place, and the screen stays unmonitored.
        DispatcherActivity fourth = detail("4", "明川建设工程有限公司");
        press(fourth.findViewById(R.id.rl_monitor));
        await(() -> dialog(fourth, "upgradeVipDialog") != null);
        assertFalse(StandIn.texts(fourth).contains("已监控"));
        UpgradeVipDialog upgrade = dialog(fourth, "upgradeVipDialog");
        press(upgrade.getView().findViewById(R.id.btn_sure));
        // The upgrade dialog's confirm starts the VIP payment screen by its layout id.
        assertEquals(R.layout.fragment_pay_for_vip, started(fourth).getIntExtra("fragmentId", 0));
    }

    @Test
    public void monitorCompanyDialogClosesOrOpensTheVipPage() throws Exception {
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        // Shown directly by the test, so the dialog works apart from the monitor button.
        new MonitorCompanyDialog().show(screen.getSupportFragmentManager(), "monitor");
        MonitorCompanyDialog monitor = dialog(screen, "monitor");
        press(monitor.getView().findViewById(R.id.btn_cancel));
        assertNull(dialog(screen, "monitor"));
        // Cancel dismisses the dialog and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        new MonitorCompanyDialog().show(screen.getSupportFragmentManager(), "monitor");
        press(((MonitorCompanyDialog) dialog(screen, "monitor")).getView().findViewById(R.id.btn_sure));
        assertNull(dialog(screen, "monitor"));
        assertEquals(R.layout.fragment_pay_for_vip, started(screen).getIntExtra("fragmentId", 0));
    }

    /**
     * Answers the permission request that Dexter's screen puts to the system (when one is not
     * granted yet), as the user would;
     * Dexter allows one request at a time, so each test finishes the one it starts.
     */
    static void answerPermissions(FragmentActivity from, boolean allow) {
        // Builds the DexterActivity that the screen started. If nothing was left to ask for, there
        // is no recorded request, and only the idle runs.
        DexterActivity dexter = StandIn.follow(from, DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        if (request != null) {
            // One result per requested permission, all granted or all denied.
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            dexter.onRequestPermissionsResult(42, request.requestedPermissions, results);
        }
        // Idles so Dexter's answer reaches the fragment and its follow-up, such as a toast or the
        // share call, runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareAsksForItsPermissionsAndTheShareServiceAnswersCancelled() throws Exception {
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        CompanyDetailFragment shown = StandIn.shown(screen);
        final List<String> heard = new ArrayList<>();
        // The fragment's listener is replaced so share outcomes are recorded here.
        shown.shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                heard.add("result");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                heard.add("error");
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                heard.add("cancel");
            }
        };
        press(shown.titleRightText);
        // Denying shows the permission toast and never calls the share service.
        answerPermissions(screen, false);
        assertEquals("未获取读取或短信权限，请设置权限", ShadowToast.getTextOfLatestToast());
        assertTrue(heard.isEmpty());

        press(shown.titleRightText);
        answerPermissions(screen, true);
        await(() -> !heard.isEmpty());
        // With permission, the share service reports only a cancel in this setup.
        assertEquals(Arrays.asList("cancel"), heard);

        // A company that has not loaded (the server lacks it) has nothing to share yet.
        DispatcherActivity unknown = detail("99", "加载失败");
        // Company 99 fails to load, and the share attempt leaves the screen on its failure text.
        CompanyDetailFragment failed = StandIn.shown(unknown);
        press(failed.titleRightText);
        answerPermissions(unknown, true);
        assertTrue(StandIn.texts(unknown).contains("加载失败"));
    }

    @Test
    public void everyGridEntryOpensItsScreenWithTheCompanyAndAsksAGuestToSignInFirst() throws Exception {
        // Each pair is a grid entry and the layout id its screen must be opened with in the
        // fragmentId extra.
        int[][] entries = {
            {R.id.ll_invest_relationship, R.layout.fragment_invest_relationship},
            {R.id.ll_company_report, R.layout.fragment_company_report},
            {R.id.ll_guquan_jiegou, R.layout.fragment_company_guquan_jiegou},
            {R.id.ll_yisi_guanxi, R.layout.fragment_company_yisi_guanxi},
            {R.id.ll_company_fazhan_licheng, R.layout.fragment_company_fzlc},
            {R.id.ll_company_product, R.layout.fragment_company_product},
            {R.id.ll_company_desc, R.layout.fragment_company_desc},
            {R.id.ll_company_domain, R.layout.fragment_company_domain},
            {R.id.ll_company_news, R.layout.fragment_company_news},
            {R.id.ll_company_patent, R.layout.fragment_company_patent},
            {R.id.ll_company_gongxu, R.layout.fragment_company_gongxu},
            {R.id.ll_company_financial, R.layout.fragment_other_heimingdan},
            {R.id.ll_enterprise_qualification, R.layout.fragment_company_enterprise_zizhi},
            {R.id.ll_company_bi_jia, R.layout.fragment_company_note},
            {R.id.tv_company_comment_num, R.layout.fragment_company_comment_list},
            {R.id.tv_company_comment_list, R.layout.fragment_buy_report},
            {R.id.ll_company_error, R.layout.fragment_company_error},
            {R.id.ll_company_chufa, R.layout.fragment_company_chufa},
            {R.id.ll_company_check, R.layout.fragment_company_check},
            {R.id.ll_company_gqcz, R.layout.fragment_company_gqcz},
            {R.id.ll_company_dcdy, R.layout.fragment_company_dcdy},
            {R.id.ll_company_shixbzxr, R.layout.fragment_company_shixbzxr},
            {R.id.ll_company_decision, R.layout.fragment_company_decision},
            {R.id.ll_company_announcement, R.layout.fragment_company_announcement},
            {R.id.ll_company_taxation, R.layout.fragment_company_taxation},
        };
        // A guest sees the company, but its tabs (other than business details and contacts) ask for sign-in.
        DispatcherActivity guest = detail("1", "青禾云软件有限公司");
        // As a guest, every entry opens the login screen with isLoginIntercept set to 1 instead of
        // its own screen.
        for (int[] entry : entries) {
            press(guest.findViewById(entry[0]));
            Intent next = started(guest);
            assertEquals(R.layout.fragment_login, next.getIntExtra("fragmentId", 0));
            assertEquals(1, next.getIntExtra("isLoginIntercept", 0));
        }
        // These two entries open for a guest too and carry the Company with compId 1.
        for (int entry : new int[] {R.id.ll_business_info, R.id.ll_company_contact}) {
            press(guest.findViewById(entry));
            assertEquals(1, ((Company) started(guest).getSerializableExtra("company")).compId);
        }

        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity screen = detail("1", "青禾云软件有限公司");
        // Signed in, every entry carries compId as a string, the company name and the Company
        // object itself.
        for (int[] entry : entries) {
            press(screen.findViewById(entry[0]));
            Intent next = started(screen);
            assertEquals(entry[1], next.getIntExtra("fragmentId", 0));
            assertEquals("1", next.getStringExtra("compId"));
            assertEquals("青禾云软件有限公司", next.getStringExtra("companyname"));
            assertEquals(1, ((Company) next.getSerializableExtra("company")).compId);
        }
        press(screen.findViewById(R.id.ll_company_atlas));
        // The two chart entries open web pages whose url ends with the company id.
        assertEquals("https://h5.example/app/qytp.html?id=1", started(screen).getStringExtra("url"));
        press(screen.findViewById(R.id.ll_touzi_zupu));
        assertEquals("https://h5.example/app/tztp.html?id=1", started(screen).getStringExtra("url"));

        press(screen.findViewById(R.id.iv_back));
        Intent home = started(screen);
        assertEquals(R.layout.fragment_main, home.getIntExtra("fragmentId", 0));
        // Back returns to the main layout. The equality shows that CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}

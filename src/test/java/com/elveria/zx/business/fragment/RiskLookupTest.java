/*
 * Drives the risk lookup screens end to end under Robolectric, against a backend that is started
 * for each test and stopped after it. A test reaches a screen either through the signed-in home
 * grid (signedIn, then hub) or by building a DispatcherActivity straight from a layout id and an
 * argument Bundle (StandIn.open or controller). It then follows each activity a click starts with
 * StandIn.follow and waits for the text it expects. The helpers at the end share one list lookup,
 * which tap and tapRow build on; ShimingCreditTest and SupplyDemandTest reuse list, tap, tapRow
 * and controller. Guest tests start from StartTest.home, sign in partway through, and pause and
 * resume their ActivityController so the screen reloads.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.StartTest;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.kaoshi.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Area D1, the risk lookups: the home grid's entries open SearchRiskServiceFragment on their list,
 * its search opens the search screen of its type, and a row opens its detail; the browsing history
 * reopens a record by its id; a guest sees a first page (or a first row) and is asked to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiskLookupTest {
    /**
     * Held in a field and not a local because one test stops it and starts a new one, and tearDown
     * must stop whichever instance is current.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Grants the runtime permissions before any activity is built, so screens that check them
        // find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachRiskEntryOfTheHomeGridListsItsRecords() throws Exception {
        MainActivity home = signedIn();
        // The arrays entries, firstRows and hints run in parallel: index i in each belongs to the
        // same grid entry.
        int[] entries = {R.id.hmd, R.id.fypj, R.id.jyyc, R.id.ktgg, R.id.qsgg, R.id.zlcc};
        String[] firstRows = {"案号：(2022)苏0506执1201号", "(2023)粤03民终2001号",
                "列入原因：未依照《企业信息公示暂行条例》第八条规定的期限公示年度报告", "深圳市南山区人民法院",
                "西郊汽车维修有限公司", "芝麻薄饼"};
        String[] hints = {"请输入企业名称或人名", "请输入企业名称、人名", "请输入企业名称、行业", "请输入企业名称、人名",
                "请输入企业名称", "请输入企业名称"};
        for (int i = 0; i < entries.length; i++) {
            // Each pass opens a new hub from the same home; hub clears earlier started activities,
            // so follow returns only the one this click starts.
            DispatcherActivity hub = hub(home, entries[i]);
            awaitText(hub, firstRows[i]);
            // The search field's hint differs by entry type, which shows the hub was opened with
            // that entry's search type.
            assertEquals(hints[i], ((EditText) hub.findViewById(R.id.et_key)).getHint().toString());
        }
    }

    @Test
    public void debtorSearchListsTheDebtorsAndOpensOne() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.hmd), "松石");
        awaitText(found, "案号：(2022)苏0506执1202号");
        // The header shows the hit count, two here, on the line after its label.
        assertTrue(texts(found).contains("家老赖信息\n2\n"));
        // Position 1 is the second data row; tap adds the adapter's header count to it.
        DispatcherActivity detail = tapRow(found, 1);
        awaitText(detail, "违反财产报告制度");
        assertTrue(texts(detail).contains("陈禾\n"));
        assertTrue(texts(detail).contains("承担连带清偿责任"));
    }

    @Test
    public void personsSubjectToEnforcementOpenThroughTheirEntryId() throws Exception {
        signedIn();
        // Opened straight from the layout id and search arguments, without the grid; the earlier
        // signedIn only supplies the session.
        DispatcherActivity found = StandIn.open(R.layout.fragment_search_shixin,
                searchArgs("陈禾", CompanyFilterConstants.OPTION_23));
        awaitText(found, "执行标的：18000元");
        assertTrue(texts(found).contains("个被执行人信息"));
        DispatcherActivity detail = tapRow(found, 0);
        // The detail is keyed by the tapped row's bzxId extra, which it then uses to load the
        // record.
        assertEquals("4@ZX2023060002", detail.getIntent().getStringExtra("bzxId"));
        awaitText(detail, "(2023)苏0506执411号");
        assertTrue(texts(detail).contains("3205**********2468"));
    }

    @Test
    public void judgementSearchOpensTheJudgementById() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.fypj), "松石");
        awaitText(found, "(2022)苏0506民初88号");
        DispatcherActivity detail = tapRow(found, 0);
        awaitText(detail, "<p>判决被告支付原告货款86000元。</p>");
        assertTrue(texts(detail).contains("苏州示例包装有限公司与松石食品有限公司买卖合同纠纷一审民事判决书"));
    }

    @Test
    public void hearingSearchCountsPendingHearingsAndOpensOne() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.ktgg), "人民法院");
        // The header counts all hearings and the pending ones separately: 3 found, of which 2 are
        // still to be heard.
        awaitText(found, "搜索到3条开庭公告,2条待开庭信息");
        DispatcherActivity detail = tapRow(found, 0);
        awaitText(detail, "原告：某劳务公司；被告：明川建设工程有限公司。");
        assertTrue(texts(detail).contains("2024-07-02 10:00"));
    }

    @Test
    public void abnormalOperationSearchOpensTheEntryAndItsRemoval() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.jyyc), "松石");
        awaitText(found, "已移出");
        DispatcherActivity listed = tapRow(found, 0);
        awaitText(listed, "未依照《企业信息公示暂行条例》第八条规定的期限公示年度报告");
        // The first row is an entry that is still listed, so its removal block lin_yc_jg stays
        // hidden.
        assertEquals(View.GONE, listed.findViewById(R.id.lin_yc_jg).getVisibility());
        DispatcherActivity removed = tapRow(found, 1);
        awaitText(removed, "已补报并更正");
        assertTrue(texts(removed).contains("2019-05-10\n通过登记的住所或者经营场所无法联系"));
    }

    @Test
    public void qualityCheckSearchTellsFailedFromPassedAndOpensOne() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.zlcc), "松石");
        awaitText(found, "桂花糕");
        String rows = texts(found);
        // The row text is passed as the failure message, so a failing run prints what the list
        // actually showed.
        assertTrue(rows, rows.contains("芝麻薄饼\n不合格") && rows.contains("桂花糕\n合格"));
        DispatcherActivity detail = tapRow(found, 0);
        awaitText(detail, "菌落总数超标");
        assertTrue(texts(detail).contains("GB 7100-2015"));
    }

    @Test
    public void taxArrearsSearchOpensTheNoticeWithItsTaxNumberAndBalances() throws Exception {
        DispatcherActivity found = search(hub(signedIn(), R.id.qsgg), "陈禾");
        awaitText(found, "国家税务总局苏州市吴中区税务局");
        assertTrue(texts(found).contains("91320507MA1SS00003"));
        DispatcherActivity detail = tapRow(found, 0);
        awaitText(detail, "91320507MA1SS00003");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("增值税\n42000") && shown.contains("12000"));
        assertTrue(shown.contains("3205**********2468"));
    }

    /** Each type's history reopens the tapped record from its own detail path. */
    @Test
    public void theHistoryReopensEachTappedRecordById() throws Exception {
        // names and reloaded run in parallel with entries: the first name the history should show
        // and a text the reopened detail must load.
        MainActivity home = signedIn();
        int[] entries = {R.id.hmd, R.id.fypj, R.id.jyyc, R.id.ktgg, R.id.qsgg, R.id.zlcc};
        String[] names = {"松石食品有限公司", "某劳务公司与明川建设工程有限公司建设工程分包合同纠纷二审民事判决书", "松石食品有限公司",
                "明川建设工程有限公司", "西郊汽车维修有限公司", "苏州市吴中区某超市"};
        String[] reloaded = {"有履行能力而拒不履行生效法律文书确定义务", "<p>驳回上诉，维持原判。</p>",
                "苏州市吴中区市场监督管理局", "原告：某劳务公司；被告：明川建设工程有限公司。", "9100000000TN00012", "菌落总数超标"};
        for (int i = 0; i < entries.length; i++) {
            DispatcherActivity hub = hub(home, entries[i]);
            await(() -> list(hub) != null);
            // Clears toasts left by earlier passes of the loop, so the next assertion reads only
            // the toast from this click.
            ShadowToast.reset();
            hub.findViewById(R.id.iv_more_choose).performClick();
            // With nothing browsed yet, iv_more_choose shows a toast instead of the history
            // dialog.
            assertEquals("无浏览历史", ShadowToast.getTextOfLatestToast());
            // Tapping the first row records that record in the history; the detail this opens is
            // not used.
            tapRow(hub, 0);
            hub.findViewById(R.id.iv_more_choose).performClick();
            await(() -> hub.getSupportFragmentManager().findFragmentByTag("SearchHistoryCompanyDialog") != null);
            DialogFragment dialog = (DialogFragment) hub.getSupportFragmentManager()
                    .findFragmentByTag("SearchHistoryCompanyDialog");
            // The dialog's view is built asynchronously, so the test waits for its list before
            // reading it.
            await(() -> list(dialog.getView()) != null);
            assertTrue(texts(dialog.getView()).startsWith(names[i]));
            tap(list(dialog.getView()), 0);
            DispatcherActivity detail = StandIn.follow(hub, DispatcherActivity.class);
            // The reopened detail carries either an id or an sxbzxId extra, depending on the
            // record type.
            assertTrue(detail.getIntent().hasExtra("id") || detail.getIntent().hasExtra("sxbzxId"));
            awaitText(detail, reloaded[i]);
        }
    }

    /** A guest sees the first page and a sign-in footer; once signed in the list pages on. */
    @Test
    public void aGuestIsAskedToSignInForMorePagesAndAMemberPagesOn() throws Exception {
        // Starts from the home as a guest, with no sign-in.
        StartTest.home();
        Bundle args = new Bundle();
        args.putInt("searchType", CompanyFilterConstants.OPTION_19);
        // The controller is kept so the same activity can be paused and resumed after the sign-in
        // below.
        ActivityController<DispatcherActivity> controller = controller(R.layout.fragment_search_risk_service, args);
        DispatcherActivity hub = controller.get();
        await(() -> list(hub) != null);
        // A guest's first page holds 10 rows.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) list(hub).getAdapter()).getData().size());
        // Scrolling to position 10, one past the last row, brings the btn_need_login footer into
        // view.
        list(hub).scrollToPosition(10);
        await(() -> hub.findViewById(R.id.btn_need_login) != null);
        hub.findViewById(R.id.btn_need_login).performClick();
        DispatcherActivity login = StandIn.follow(hub, DispatcherActivity.class);
        assertEquals(R.layout.fragment_login, login.getIntent().getIntExtra("fragmentId", 0));
        // The login screen is opened with isLoginIntercept set to 1.
        assertEquals(1, login.getIntent().getIntExtra("isLoginIntercept", 0));

        StandIn.signIn("13800000002", "yuanfan456");
        // Pausing and resuming is what makes the screen reload with the new session, which removes
        // the footer.
        controller.pause().resume();
        await(() -> hub.findViewById(R.id.btn_need_login) == null && list(hub) != null);
        RecyclerView rows = list(hub);
        // Scrolling to row 9 of the first page loads the next page, which brings the total to 12.
        rows.scrollToPosition(9);
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 12);
    }

    /** A guest's search shows its first hit, the searches left (company/searchCount) and a sign-in button. */
    @Test
    public void aGuestSearchShowsOneHitAndTheSearchesLeft() throws Exception {
        StartTest.home();
        ActivityController<DispatcherActivity> controller = controller(R.layout.fragment_search_shixin,
                searchArgs("松石", CompanyFilterConstants.OPTION_5));
        DispatcherActivity found = controller.get();
        await(() -> found.findViewById(R.id.btn_need_login) != null);
        RecyclerView rows = list(found);
        // A guest's search result holds a single row, even though the signed-in check at the end
        // finds two.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        found.findViewById(R.id.iv_search).performClick();
        // A repeated search shows how many searches are left, 3 here, ahead of the sign-in prompt.
        await(() -> texts(found).contains("3\n登录后查看"));
        DispatcherActivity hearings = controller(R.layout.fragment_search_daikaiting,
                searchArgs("人民法院", CompanyFilterConstants.OPTION_7)).get();
        await(() -> hearings.findViewById(R.id.btn_need_login) != null);
        hearings.findViewById(R.id.iv_search).performClick();
        // Waits for the loading dialog to close before counting rows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(hearings).getAdapter()).getData().size());

        StandIn.signIn("13800000001", "qinghe123");
        controller.pause().resume();
        await(() -> list(found) != null && ((BaseQuickAdapter<?, ?>) list(found).getAdapter()).getData().size() == 2);
        assertNull(found.findViewById(R.id.btn_need_login));
    }

    @Test
    public void riskScreensShowTheirOwnMessagesAndRecover() throws Exception {
        MainActivity home = signedIn();
        DispatcherActivity hub = hub(home, R.id.fypj);
        awaitText(hub, "(2023)粤03民终2001号");
        hub.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索的关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        DispatcherActivity found = search(hub, "无此企业");
        // A key that matches nothing shows the ll_empty pane.
        await(() -> found.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        ((EditText) found.findViewById(R.id.et_key)).setText("");
        found.findViewById(R.id.iv_search).performClick();
        // The search screen's empty-key toast is worded differently from the hub's, and no loading
        // dialog opens.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        DispatcherActivity debtors = search(hub(home, R.id.hmd), "松石");
        ((EditText) debtors.findViewById(R.id.et_key)).setText("");
        debtors.findViewById(R.id.iv_search).performClick();
        // The debtor search screen likewise opens no loading dialog for an empty key.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Bundle unknown = new Bundle();
        unknown.putString("id", "99");
        // An id the backend does not know makes the detail screen show its ll_error pane.
        DispatcherActivity missing = StandIn.open(R.layout.fragment_company_decision_detail, unknown);
        await(() -> missing.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);

        // With the backend stopped, a newly opened hub fails its load and shows ll_error.
        backend.stop();
        DispatcherActivity offline = hub(home, R.id.jyyc);
        await(() -> offline.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        // Reassigns the field so that tearDown stops the restarted backend.
        backend = StandIn.start();
        // iv_fail retries the load, which now succeeds against the restarted backend.
        offline.findViewById(R.id.iv_fail).performClick();
        awaitText(offline, "列入机关：苏州市吴中区市场监督管理局");
    }

    // ---- helpers ----

    private static MainActivity signedIn() throws Exception {
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        // Tab 1 of MainActivity is the one whose view holds the grid entries the tests click.
        home.selectTab(1);
        return home;
    }

    /** Clicks a grid entry of the home and builds the hub it opens. */
    private static DispatcherActivity hub(MainActivity home, int entry) {
        // Clears earlier started activities so that follow returns the activity started by this
        // click.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(entry).performClick();
        return StandIn.follow(home, DispatcherActivity.class);
    }

    /** Types the key into the hub's search box and builds the search screen it opens. */
    private static DispatcherActivity search(DispatcherActivity hub, String key) throws Exception {
        // Waits for the hub's list before typing, so the search starts from a loaded screen.
        await(() -> list(hub) != null);
        ((EditText) hub.findViewById(R.id.et_key)).setText(key);
        hub.findViewById(R.id.iv_search).performClick();
        return StandIn.follow(hub, DispatcherActivity.class);
    }

    /**
     * Bundles the searchKey and searchType arguments that the search screens read.
     */
    static Bundle searchArgs(String key, int type) {
        Bundle args = new Bundle();
        args.putString("searchKey", key);
        args.putInt("searchType", type);
        return args;
    }

    /**
     * Builds a DispatcherActivity that shows the fragment for this layout id, with args merged
     * into the intent. setup runs it through create, start, resume and visible, and the controller
     * is returned for later lifecycle calls.
     */
    static ActivityController<DispatcherActivity> controller(int layout, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class);
        intent.putExtra("fragmentId", layout);
        intent.putExtras(args);
        return Robolectric.buildActivity(DispatcherActivity.class, intent).setup();
    }

    /** Taps the row of the screen's list at this data position and builds the screen it opens. */
    static DispatcherActivity tapRow(Activity screen, int position) throws Exception {
        // tap finds its row through findViewByPosition, which returns a view only once rows are
        // laid out, so the test waits for at least one child.
        await(() -> list(screen) != null && list(screen).getChildCount() > 0);
        tap(list(screen), position);
        return StandIn.follow(screen, DispatcherActivity.class);
    }

    static void tap(RecyclerView list, int position) {
        // Converts a data position to an adapter position by adding the header count: with one
        // header, data position 0 is adapter position 1.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        StandIn.touch(list, list.getLayoutManager().findViewByPosition(header + position));
    }

    /** The shown list (the visible RecyclerView with an adapter) of a screen. */
    static RecyclerView list(Activity screen) {
        // Starts from the window's decor view, so the search covers the whole screen, including
        // dialogs attached to that window.
        return list(screen.getWindow().getDecorView());
    }

    static RecyclerView list(View view) {
        // Stops at any view that is not VISIBLE, so a list under a hidden or gone parent, such as
        // one behind an error pane, is never returned.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A RecyclerView counts only once it has an adapter; until then its children are still
        // searched.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth first in child order and returns the first match, so where views
            // sit in the layout decides which list is found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

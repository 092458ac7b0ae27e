/*
 * Robolectric tests that open each tab reachable from company 1's detail grid against a local
 * backend and check what each tab lists and where its rows lead. Screens are reached three ways:
 * tab presses a grid entry on a fresh detail screen and follows the started activity, next follows
 * whatever a screen started last, and offered or StandIn.open builds a screen directly from a
 * layout and a Bundle. Every helper waits for an expected text before returning, because lists and
 * details fill asynchronously from the backend. The Backend held in the field is the one tearDown
 * stops, so tests that stop it mid-way must put a fresh instance back in the field.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.business.fragment.CompanyDetailTest.answerPermissions;
import static com.elveria.zx.business.fragment.CompanyDetailTest.click;
import static com.elveria.zx.business.fragment.CompanyDetailTest.detail;
import static com.elveria.zx.business.fragment.CompanyDetailTest.press;
import static com.elveria.zx.business.fragment.CompanyDetailTest.started;
import static com.elveria.zx.business.fragment.CompanyDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.CompanyContact;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.ListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The company's tabs as the detail's grid opens them (or, for those nothing opens, through
 * DispatcherActivity with the arguments they read), each with its list and its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyTabsTest {
    /**
     * Reassigned by tests that stop and restart the server, so that tearDown stops the instance
     * started last rather than one that is already stopped.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Granting these on the shadow application makes permission checks pass, so screens that
        // ask for them go straight on without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Each test signs in anew as the owner of company 1, because Robolectric gives every test
        // a fresh application.
        StandIn.signIn("13800000001", "qinghe123");
    }

    @After
    public void tearDown() {
        // Stops whichever backend the field holds at the end of the test.
        backend.stop();
    }

    /** Opens company 1's detail, clicks a grid entry and builds the screen it opens, once it shows the text. */
    private static DispatcherActivity tab(int entry, String text) throws Exception {
        // Company "1" is the company every tab test looks at; the detail helper returns once the
        // company's name is on screen.
        DispatcherActivity detail = detail("1", "青禾云软件有限公司");
        press(detail.findViewById(entry));
        // follow builds the activity from the intent that the press started, so the grid entry
        // must start a DispatcherActivity or this fails.
        DispatcherActivity screen = StandIn.follow(detail, DispatcherActivity.class);
        // Waiting on a text that only the loaded data contains ensures the backend's answer has
        // been bound before the caller reads the views.
        StandIn.awaitText(screen, text);
        return screen;
    }

    /** Builds the screen a click on a screen started, once it shows the text. */
    static DispatcherActivity next(DispatcherActivity from, String text) throws Exception {
        DispatcherActivity screen = StandIn.follow(from, DispatcherActivity.class);
        StandIn.awaitText(screen, text);
        return screen;
    }

    /** The items of a list. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(DispatcherActivity screen, int list) {
        // Works only when the view is a RecyclerView whose adapter is a BaseQuickAdapter; the cast
        // to T is unchecked, so a wrong element type fails only when an item is used. The list
        // holds whatever the adapter has loaded at this moment.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData();
    }

    /** The text views under a view. */
    static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        // A TextView subclass such as an EditText or a Button counts as one text view; its own
        // children are not searched.
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            // Walks depth first in child order, so the result follows the on-screen order of the
            // layout tree; views that are neither text views nor groups add nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens a screen that nothing opens, with the company's id as the detail hands it on. */
    private static DispatcherActivity offered(int layout, String text) throws Exception {
        Bundle args = new Bundle();
        // Same key and string form as the detail screen hands on, so the screen loads company 1
        // just as it would if the detail had opened it.
        args.putString("compId", "1");
        DispatcherActivity screen = StandIn.open(layout, args);
        StandIn.awaitText(screen, text);
        return screen;
    }

    @Test
    public void businessInfoShowsTheRegistrationShareholdersManagersAndChangesInSectionsThatFold() throws Exception {
        // The shareholder section header marks that the registration data has been bound.
        DispatcherActivity screen = tab(R.id.ll_business_info, "股东信息");
        String texts = StandIn.texts(screen);
        for (String shown : new String[] {"91330106MA2QH00001", "2042-05-17", "执行董事兼总经理", "900万元", "远帆物流股份有限公司"}) {
            // The missing value itself is the failure message, which shows which field did not
            // render.
            assertTrue(shown, texts.contains(shown));
        }
        // The scope header toggles: the first press folds the section and hides the scope text,
        // the second press unfolds it again.
        press(screen.findViewById(R.id.ctv_scope));
        assertFalse(StandIn.texts(screen).contains("数据处理服务"));
        press(screen.findViewById(R.id.ctv_scope));
        assertTrue(StandIn.texts(screen).contains("数据处理服务"));
    }

    @Test
    public void descriptionShowsTheCompanysIntroduction() throws Exception {
        // Nothing else is asserted: the test passes once the introduction text appears.
        tab(R.id.ll_company_desc, "青禾云专注于企业协同办公与数据分析软件");
    }

    @Test
    public void contactsListTheCompanysPeopleAndLeaveOneAMessage() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_contact, "0571-86000001");
        // The header with the phone number can appear before the people list fills, so the test
        // waits for both rows.
        await(() -> rows(screen, R.id.recycler_view).size() == 2);
        List<CompanyContact> people = rows(screen, R.id.recycler_view);
        assertEquals("林知远", people.get(0).realName);
        assertEquals("周小舟", people.get(1).realName);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The first row is the signed-in user, and the leave-message button on that row answers
        // with a refusal instead of opening the input.
        click(list.getChildAt(0).findViewById(R.id.tv_leave_msg), "这是你本人");

        // Row 1 may be off screen; scrolling and then idling the main looper lets the layout pass
        // run, so findViewHolderForAdapterPosition returns a holder rather than null.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Sending with an empty message asks for one; once text is set, sending succeeds and the
        // input panel is hidden.
        click(row.findViewById(R.id.btn_leave), "请输入留言");
        ((EditText) row.findViewById(R.id.et_leave)).setText("想了解协同办公软件的报价");
        click(row.findViewById(R.id.btn_leave), "留言成功");
        assertEquals(View.GONE, row.findViewById(R.id.ll_leave).getVisibility());
    }

    @Test
    public void productsDomainsAndInvestmentsListTheCompanysRecords() throws Exception {
        // Each tab call opens a new detail screen, so the three lists are checked independently of
        // one another.
        assertTrue(StandIn.texts(tab(R.id.ll_company_product, "青禾协同办公")).contains("青禾数据看板"));
        String domains = StandIn.texts(tab(R.id.ll_company_domain, "qinghe-cloud.example"));
        assertTrue(domains.contains("help.qinghe-cloud.example"));
        String invested = StandIn.texts(tab(R.id.ll_invest_relationship, "松石食品有限公司"));
        assertTrue(invested.contains("15%") && invested.contains("明川建设工程有限公司"));
    }

    @Test
    public void newsListsTheCompanysArticlesNewestFirstAndARowOpensTheArticle() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_news, "青禾云获评高新技术企业");
        String texts = StandIn.texts(screen);
        // The texts are in screen order, so a smaller index for the later date means the newest
        // article comes first.
        assertTrue(texts.indexOf("2022-12-28") < texts.indexOf("2019-03-10"));
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 1);
        Intent article = started(screen);
        // Row 1 opens the web-view fragment with its article's url as the "url" extra.
        assertEquals(R.layout.fragment_web_view, article.getIntExtra("fragmentId", 0));
        assertEquals("https://news.example/qinghe-3", article.getStringExtra("url"));
    }

    @Test
    public void shareholdingShowsEachShareholdersPartAndCapital() throws Exception {
        String texts = StandIn.texts(tab(R.id.ll_guquan_jiegou, "苏晚晴"));
        // StandIn.texts joins the views with newlines, so this checks that each shareholder's
        // percentage, name and capital sit in adjacent views.
        assertTrue(texts.contains("60%\n林知远\n600万元") && texts.contains("10%\n远帆物流股份有限公司\n100万元"));
    }

    @Test
    public void suspectedRelationsTakeTwoTargetsFromTheCompanyItsPeopleAndOpenTheRelationGraph() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_yisi_guanxi, "股东");
        // The shareholder list is given its adapter after the header text shows, so the test waits
        // before tapping into it.
        await(() -> ((RecyclerView) screen.findViewById(R.id.recycler_gudong)).getAdapter() != null);
        // With no target picked, the relation button refuses and asks for at least two targets.
        click(screen.findViewById(R.id.btn_relation), "最少需要两个目标");
        // The first press adds the company and the second adds its person; the company's add label
        // then turns into its cancel form.
        press(screen.findViewById(R.id.tv_add_name));
        press(screen.findViewById(R.id.tv_add_lowname));
        assertEquals("-取消", ((TextView) screen.findViewById(R.id.tv_add_name)).getText().toString());
        // A third pick from the shareholder list is refused because two targets is the maximum.
        tap((RecyclerView) screen.findViewById(R.id.recycler_gudong), 1, R.id.tv_add_reduce);
        assertEquals("最多只能添加两个目标", ShadowToast.getTextOfLatestToast());

        press(screen.findViewById(R.id.btn_relation));
        Intent graph = started(screen);
        assertEquals(R.layout.fragment_relation, graph.getIntExtra("fragmentId", 0));
        // The graph url carries the company id as key1, the person's name as key2 and type 2.
        assertTrue(graph.getStringExtra("url").endsWith("zgx.html?key1=1&key2=林知远&type=2"));

        // Taking the person back frees a place for one of the shareholders.
        press(screen.findViewById(R.id.tv_add_lowname));
        // The second picked target is now a shareholder, so key2 in the url becomes that
        // shareholder's name.
        tap((RecyclerView) screen.findViewById(R.id.recycler_gudong), 1, R.id.tv_add_reduce);
        press(screen.findViewById(R.id.btn_relation));
        assertTrue(started(screen).getStringExtra("url").endsWith("key1=1&key2=苏晚晴&type=2"));
    }

    @Test
    public void historyGroupsTheCompanysEventsByYearAndAnEventOpensItsRecord() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_fazhan_licheng, "青禾云获评高新技术企业");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The adapter mixes year header rows with ListBean event rows, which is why the search
        // below skips anything that is not a ListBean.
        List<Object> rows = rows(screen, R.id.recycler_view);
        // This array and types are parallel: the event type at index t must open the layout at
        // index t.
        int[] opens = {R.layout.fragment_company_patent_detail, R.layout.fragment_copy_right_detail,
            R.layout.fragment_search_trade_mark_detail, R.layout.fragment_company_enterprise_zizhi,
            R.layout.fragment_company_decision_detail};
        String[] types = {"ZHUANLI", "ZHUZUOQUAN", "SHANGBIAO", "ZIZHIRENZHENG", "FALVSUSONG"};
        for (int t = 0; t < types.length; t++) {
            int at = 0;
            // Finds the first event of the type; if the list has none, rows.get runs past the end
            // and throws.
            while (!(rows.get(at) instanceof ListBean) || !((ListBean) rows.get(at)).type.equals(types[t])) {
                at++;
            }
            // Scrolling and then idling makes sure the row has a view holder before it is pressed.
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            press(list.findViewHolderForAdapterPosition(at).itemView);
            Intent next = started(screen);
            assertEquals(types[t], opens[t], next.getIntExtra("fragmentId", 0));
            // The qualification event (index 3) opens by company id "1" under "compId"; the other
            // types pass the event's own id under "id".
            assertEquals(types[t], t == 3 ? "1" : String.valueOf(((ListBean) rows.get(at)).id),
                    next.getStringExtra(t == 3 ? "compId" : "id"));
        }
    }

    @Test
    public void aPatentOrCopyrightEventOfTheHistoryLoadsItsDetailById() throws Exception {
        Bundle patent = new Bundle();
        patent.putString("id", "1");
        // Detail screens reached from the history can be opened directly, with the record id as a
        // string.
        StandIn.awaitText(StandIn.open(R.layout.fragment_company_patent_detail, patent), "CN201810000001.1");
        Bundle work = new Bundle();
        work.putString("id", "2");
        DispatcherActivity copyright = StandIn.open(R.layout.fragment_copy_right_detail, work);
        StandIn.awaitText(copyright, "浙作登字-2020-F-00000002");
        assertFalse(StandIn.texts(copyright).contains("版本号"));
    }

    @Test
    public void annualReportsListTheYearsAndAYearOpensItsReportWithSectionsThatFold() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_report, "2022年度报告");
        // The newer year is listed first.
        assertTrue(StandIn.texts(screen).indexOf("2023年度报告") < StandIn.texts(screen).indexOf("2022年度报告"));
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 0);
        // The report's registered capital is the sign that its detail has loaded.
        DispatcherActivity report = next(screen, "3200万元");
        assertTrue(StandIn.texts(report).contains("2023年度") && StandIn.texts(report).contains("56人"));
        // Pressing the base-info header folds that section, which hides the employee count.
        press(report.findViewById(R.id.ctv_base_info));
        assertFalse(StandIn.texts(report).contains("56人"));

        // A report that failed to load shows once a retry loads it.
        backend.stop();
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 0);
        DispatcherActivity failed = next(screen, "加载失败");
        // The field gets the new instance so that tearDown stops it.
        backend = StandIn.start();
        // The retry icon reloads the report, and once the server is up again it finishes with the
        // report's data.
        press(failed.findViewById(R.id.iv_fail));
        StandIn.awaitText(failed, "3200万元");
    }

    @Test
    public void patentsListNewestFirstAndAPatentOpensItsDetail() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_patent, "一种基于任务看板的协同办公方法");
        List<CompanyPatent> patents = rows(screen, R.id.recycler_view);
        // Row 0 is the patent the backend marks as newest, not the one whose name the tab waits
        // for.
        assertEquals("数据报表生成装置", patents.get(0).famingname);
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 1);
        // Row 1 opens its detail, identified by its publication number.
        DispatcherActivity patent = next(screen, "CN108000001A");
        assertTrue(StandIn.texts(patent).contains("本发明公开了一种基于任务看板的协同办公方法"));
    }

    @Test
    public void aFailedFirstPageOfAListShowsTheErrorAndARetryLoadsIt() throws Exception {
        // The detail loads while the server is up, so the grid entries exist before the server is
        // stopped.
        DispatcherActivity detail = detail("1", "青禾云软件有限公司");
        backend.stop();
        press(detail.findViewById(R.id.ll_company_patent));
        // The decor view holds the whole screen, so the error panel and the retry icon can be
        // found in it later.
        View patents = StandIn.follow(detail, DispatcherActivity.class).getWindow().getDecorView();
        press(detail.findViewById(R.id.ll_company_gongxu));
        // The supply-and-demand screen holds two child fragments, the supply page and the demand
        // page, and each loads its own first page.
        List<Fragment> gongxu = StandIn.shown(StandIn.follow(detail, DispatcherActivity.class))
                .getChildFragmentManager().getFragments();
        Bundle args = new Bundle();
        args.putString("compId", "1");
        View marks = StandIn.open(R.layout.fragment_company_trademark, args).getWindow().getDecorView();
        // This array and the one below are parallel: each list must show its matching row text
        // once the retry has succeeded.
        View[] lists = {patents, marks, gongxu.get(0).getView(), gongxu.get(1).getView()};
        String[] rows = {"一种基于任务看板的协同办公方法", "禾办公", "协同办公软件年度订阅", "采购仓储货架"};
        for (View list : lists) {
            // Every list must show its error panel before the server comes back, because each
            // first page failed.
            await(() -> list.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        }
        backend = StandIn.start();
        for (int i = 0; i < lists.length; i++) {
            View list = lists[i];
            // Copied into locals so the lambda captures effectively final values.
            String row = rows[i];
            press(list.findViewById(R.id.iv_fail));
            await(() -> StandIn.texts(list).contains(row));
        }
    }

    @Test
    public void trademarksListTheCompanysMarksAndAMarkOpensItsDetailUnderItsName() throws Exception {
        DispatcherActivity screen = offered(R.layout.fragment_company_trademark, "禾办公");
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 1);
        DispatcherActivity mark = next(screen, "软件即服务(SaaS)");
        // The detail's title is the mark's own name, not a fixed heading.
        assertEquals("禾办公", ((CompanyTrademarkDetailFragment) StandIn.shown(mark)).titleText.getText().toString());
        assertTrue(StandIn.texts(mark).contains("注册申请中"));
    }

    @Test
    public void copyrightsShowInTheirPagerTabs() throws Exception {
        DispatcherActivity screen = offered(R.layout.fragment_company_copyright_viewpager, "青禾品牌吉祥物");
        // Each tab lists its own type: the works first, the software second.
        List<Fragment> pages = StandIn.shown(screen).getChildFragmentManager().getFragments();
        // The software page loads on its own, so the test waits for its row before checking that
        // neither page shows the other's rows.
        await(() -> StandIn.texts(pages.get(1).getView()).contains("青禾协同办公平台V3.0"));
        assertFalse(StandIn.texts(pages.get(0).getView()).contains("青禾协同办公平台V3.0"));
        assertFalse(StandIn.texts(pages.get(1).getView()).contains("青禾品牌吉祥物"));
        String texts = StandIn.texts(screen);
        // The tab titles appear in this order, followed by the software's registration number.
        assertTrue(texts.contains("作品著作权\n软件著作权\n") && texts.contains("2019SR0000001"));
    }

    @Test
    public void qualificationsFilterByTypeAndARowUnfoldsItsDetails() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_enterprise_qualification, "QMS-2021-0001");
        // Unfiltered, the list holds both of company 1's qualifications.
        assertEquals(2, rows(screen, R.id.recycler_view).size());
        CompanyEnterpriseZizhiFragment shown = StandIn.shown(screen);
        // The title's right-hand text opens the type filter panel.
        press(shown.titleRightText);
        StandIn.awaitText(screen, "高新技术企业");
        TextView type = null;
        // If several options carry the text, the last one wins; if none does, type stays null and
        // the press below fails.
        for (TextView order : textViews(screen.findViewById(R.id.flowlay))) {
            if (order.getText().toString().equals("高新技术企业")) {
                type = order;
            }
        }
        press(type);
        // Confirming the filter reloads the list with only the chosen type.
        press(screen.findViewById(R.id.tv_sure));
        await(() -> rows(screen, R.id.recycler_view).size() == 1);
        assertEquals("GR202233000001", ((CompanyZhiZiInfo) rows(screen, R.id.recycler_view).get(0)).zhengshubianhao);

        View details = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.linearlayout_detail);
        // Comparing against the visibility before the tap proves the tap toggles the detail panel,
        // whichever way it starts.
        int folded = details.getVisibility();
        tap((RecyclerView) screen.findViewById(R.id.recycler_view), 0, R.id.img_unfold);
        assertTrue(folded != ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.linearlayout_detail).getVisibility());
    }

    @Test
    public void credentialsOfATypeListAndOneOpensItsCertificate() throws Exception {
        Bundle args = new Bundle();
        args.putString("compId", "1");
        // typeId picks the credential type and titleName supplies the screen's title; the second
        // qualification does not belong to type "1", so its number must not show.
        args.putString("typeId", "1");
        args.putString("titleName", "管理体系认证");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_credential_detail, args);
        StandIn.awaitText(screen, "QMS-2021-0001");
        assertFalse(StandIn.texts(screen).contains("GR202233000001"));
        ListView list = (ListView) screen.findViewById(R.id.lv_credential);
        // The list is a ListView, so the item click is performed directly instead of through a
        // RecyclerView tap.
        list.performItemClick(list.getChildAt(0), 0, 0);
        DispatcherActivity certificate = next(screen, "GB/T 19001-2016");
        assertTrue(StandIn.texts(certificate).contains("软件开发与技术服务"));
    }

    @Test
    public void supplyAndDemandTabsShowTheCompanysOffersAndNeeds() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_gongxu, "采购仓储货架");
        List<Fragment> pages = StandIn.shown(screen).getChildFragmentManager().getFragments();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        // Page titles come from the pager's adapter: index 0 is supply and index 1 is demand.
        assertEquals("供应", pager.getAdapter().getPageTitle(0));
        assertTrue(StandIn.texts(pages.get(0).getView()).contains("协同办公软件年度订阅"));
        assertFalse(StandIn.texts(pages.get(0).getView()).contains("采购仓储货架"));
        assertEquals("需求", pager.getAdapter().getPageTitle(1));
        assertTrue(StandIn.texts(pages.get(1).getView()).contains("采购仓储货架"));
    }

    @Test
    public void blacklistShowsTheCompanysEntriesAndACompanyWithNoneShowsTheEmptyPanel() throws Exception {
        DispatcherActivity screen = tab(R.id.ll_company_financial, "拖欠社保");
        assertTrue(StandIn.texts(screen).contains("税收违法"));
        // That date does not belong to any of company 1's blacklist entries.
        assertFalse(StandIn.texts(screen).contains("2022-09-10"));

        // Company 4 has no blacklist entries, so its tab ends on the empty panel.
        DispatcherActivity other = detail("4", "明川建设工程有限公司");
        press(other.findViewById(R.id.ll_company_financial));
        StandIn.awaitText(next(other, "其他黑名单"), "暂无数据");
    }

    @Test
    public void atlasAndInvestmentGraphLoadTheirPageAndSaveOrShareIt() throws Exception {
        // The atlas and the investment graph share one flow: a web page for the company, then save
        // and share buttons that both ask for permissions.
        for (int entry : new int[] {R.id.ll_company_atlas, R.id.ll_touzi_zupu}) {
            DispatcherActivity screen = tab(entry, "青禾云软件有限公司");
            WebView page = (WebView) screen.findViewById(R.id.progress_webview);
            // The page is loaded with the company id as its query.
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith(".html?id=1"));
            press(screen.findViewById(R.id.tv_right_store));
            // Granting the request leads to the image-saved toast; denying the share request leads
            // to the toast asking the user to set permissions.
            answerPermissions(screen, true);
            assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
            press(screen.findViewById(R.id.tv_right_share));
            answerPermissions(screen, false);
            assertEquals("未获取读取或短信权限，请设置权限", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void financialRankAndSupplyDemandScreensOpenWithWhatTheyOffer() throws Exception {
        Bundle company = new Bundle();
        // A blank Company bean is enough for the financial screen to show its heading.
        company.putSerializable("company", new Company());
        StandIn.awaitText(StandIn.open(R.layout.fragment_company_financial, company), "财务数据");

        DispatcherActivity rank = StandIn.open(R.layout.fragment_company_rank, new Bundle());
        // Each pair is a ranking entry's view id and the TopCompanyStyle it must pass to the
        // top-company screen.
        int[][] entries = {{R.id.tv_registermoney, 2}, {R.id.tv_shareholder, 3}, {R.id.tv_outinvestment, 4},
            {R.id.tv_patentmoney, 8}, {R.id.tv_searchmost, 10}};
        for (int[] entry : entries) {
            press(rank.findViewById(entry[0]));
            Intent top = started(rank);
            assertEquals(R.layout.fragment_top_company, top.getIntExtra("fragmentId", 0));
            assertEquals(entry[1], top.getIntExtra("TopCompanyStyle", 0));
        }

        DispatcherActivity market = StandIn.open(R.layout.fragment_company_supply_demand, new Bundle());
        StandIn.awaitText(market, "协同办公软件年度订阅");
        EditText key = (EditText) market.findViewById(R.id.et_key);
        key.setText("货架");
        // The search IME action runs the keyword search, and afterwards only the matching demand
        // remains.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> StandIn.texts(market).contains("采购仓储货架") && !StandIn.texts(market).contains("协同办公"));
        press(market.findViewById(R.id.iv_more_supply));
        // The more-supply icon opens the release-supply screen.
        assertEquals(R.layout.fragment_release_supply, started(market).getIntExtra("fragmentId", 0));
    }

    @Test
    public void aCompanyTheServerLacksShowsTheErrorPanelAndAnEmptyListTheEmptyPanel() throws Exception {
        Bundle unknown = new Bundle();
        // The backend has no company with id 99.
        unknown.putString("compId", "99");
        for (int layout : new int[] {R.layout.fragment_company_detail, R.layout.fragment_company_desc,
                R.layout.fragment_company_fzlc}) {
            // The detail, description and history screens all show the error panel with its retry
            // hint.
            DispatcherActivity screen = StandIn.open(layout, unknown);
            StandIn.awaitText(screen, "加载失败，点击图标重试");
        }
        DispatcherActivity desc = StandIn.open(R.layout.fragment_company_desc, unknown);
        StandIn.awaitText(desc, "加载失败");
        // A retry clears the failure text while it reloads, then shows it again because the
        // company is still unknown.
        press(desc.findViewById(R.id.iv_fail));
        assertFalse(StandIn.texts(desc).contains("加载失败"));
        StandIn.awaitText(desc, "加载失败");
        // The qualification screen treats the unknown company as an empty list and shows the empty
        // panel, not the error.
        StandIn.awaitText(StandIn.open(R.layout.fragment_company_enterprise_zizhi, unknown), "暂无数据");
    }
}

/*
 * Opens ranking, new-company, industry-report and sample screens through StandIn or as their
 * openers do, and checks what they list and which screen each tap starts. Navigation is checked
 * with assertOpened, which reads the next intent an activity started together with its fragmentId
 * and extras, or by following the started activity with StandIn.follow. Report downloads go
 * through download, which waits for the download dialog to reach full progress. A download leaves
 * a LitePal record and a file that the downloads page and the viewer then use. The static helpers
 * child, row and tap are shared with PickersTest.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.db.IndestryReportInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;

/**
 * Rankings, new companies by area, industry reports and the sample reports, each opened as its
 * opener does and run against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RankingsReportsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs what a click left posted, such as ButterKnife's re-enabling of clicks, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the posted work has run.
        backend.stop();
    }

    @Test
    public void aRankingFromTheMenuListsCompaniesByItsFigureAndOpensOne() throws Exception {
        DispatcherActivity menu = StandIn.open(R.layout.fragment_company_rank, new Bundle());
        // Each menu entry starts a ranking screen; this one ranks and labels companies by
        // registered capital.
        menu.findViewById(R.id.tv_registermoney).performClick();
        DispatcherActivity top = StandIn.follow(menu, DispatcherActivity.class);
        awaitText(top, "明川建设工程有限公司");
        assertEquals("注册资金最多的企业前50名", title(top));
        RecyclerView list = top.findViewById(R.id.lv_topcompany);
        // Rows are in descending order of the figure: 20000 comes before 5000.
        assertEquals("注册资金：20000万元", label(list, 0, R.id.tv_topcompany_label));
        assertEquals("注册资金：5000万元", label(list, 1, R.id.tv_topcompany_label));

        // Tapping row 1 opens the detail of that row's company, id 2.
        tap(list, 1, 0);
        assertOpened(top, R.layout.fragment_company_detail, "compId", "2");

        // The same menu also opens the most-searched ranking, labelled by search count.
        menu.findViewById(R.id.tv_searchmost).performClick();
        DispatcherActivity searched = StandIn.follow(menu, DispatcherActivity.class);
        awaitText(searched, "明川建设工程有限公司");
        assertEquals("搜索量210", label(searched.findViewById(R.id.lv_topcompany), 0, R.id.tv_topcompany_label));
    }

    @Test
    public void newCompaniesOpenFromAProvinceCellThroughItsCityToACompany() throws Exception {
        DispatcherActivity picker = StandIn.open(R.layout.fragment_increased_company_selected, new Bundle());
        awaitText(picker, "浙江省");
        // The province cell is found by its text, since the test has no id for it.
        withText(picker.getWindow().getDecorView(), "浙江省").performClick();
        DispatcherActivity province = StandIn.follow(picker, DispatcherActivity.class);
        awaitText(province, "宁波市");
        assertEquals("浙江省新增企业", title(province));
        // The province total counts its two companies.
        assertEquals("2家", ((TextView) province.findViewById(R.id.tv_total1)).getText().toString());

        // The first city row opens that city's list, which holds one company.
        tap(province.findViewById(R.id.recycler_view), 0, 0);
        DispatcherActivity city = StandIn.follow(province, DispatcherActivity.class);
        awaitText(city, "青禾云软件有限公司");
        assertEquals("杭州市新增企业", title(city));
        assertEquals("1", ((TextView) city.findViewById(R.id.tv_total)).getText().toString());
        tap(city.findViewById(R.id.recycler_city_increase), 0, 0);
        assertOpened(city, R.layout.fragment_company_detail, "compId", "1");

        // The see-all control opens the province-wide list, passing the province's code.
        province.findViewById(R.id.relation_all).performClick();
        assertOpened(province, R.layout.fragment_city_increased_company, "code", "330000");
    }

    @Test
    public void aHotCityOpensItsCompaniesAndTheRecentPageListsThePicksNewestFirst() throws Exception {
        // Kept as a controller so the screen can be taken away and back before the recent page is
        // read.
        ActivityController<DispatcherActivity> shown = opened(R.layout.fragment_increased_company_selected, new Bundle());
        DispatcherActivity picker = shown.get();
        IncreasedCompanySelectedFragment selected = StandIn.shown(picker);
        ViewPager pager = picker.findViewById(R.id.pager2);
        // Page 1 of the pager holds the hot cities.
        pager.setCurrentItem(1);
        final HotCitiesFragment hot = child(selected, HotCitiesFragment.class);
        // Five hot cities.
        await(() -> hot.recycler_view.getChildCount() == 5);

        // Tapping the second city starts its list, which the test follows.
        tap(hot.recycler_view, 1, R.id.tv_cityname);
        DispatcherActivity city = StandIn.follow(picker, DispatcherActivity.class);
        awaitText(city, "远帆物流股份有限公司");
        assertEquals("宁波市新增企业", title(city));
        tap(hot.recycler_view, 0, R.id.tv_cityname);
        // Row 0 and row 1 open the city list with codes 330100 and 330200.
        assertOpened(picker, R.layout.fragment_city_increased_company, "code", "330100");
        tap(hot.recycler_view, 1, R.id.tv_cityname);
        assertOpened(picker, R.layout.fragment_city_increased_company, "code", "330200");

        // Leaving and returning reloads the recent page with the cities opened above.
        shown.pause().stop().restart().start().resume();
        pager.setCurrentItem(2);
        final RecentCitiesFragment recent = child(selected, RecentCitiesFragment.class);
        await(() -> recent.recycler_view.getChildCount() == 2);
        // The picks were row 1, row 0, then row 1 again, so the second city is the newest and is
        // listed only once, ahead of the first.
        assertEquals("宁波市\n杭州市\n", texts(recent.recycler_view));
        tap(recent.recycler_view, 1, R.id.tv_cityname);
        // The recent page passes the city by name under CityNmae rather than by code.
        assertOpened(picker, R.layout.fragment_city_increased_company, "CityNmae", "杭州市");
    }

    @Test
    public void listsShowTheirErrorViewWithoutTheServerAndTheirEmptyViewWithoutRecords() throws Exception {
        // With the server down, each of the three lists must show its error panel.
        backend.stop();
        Bundle ranking = new Bundle();
        // Opens a ranking directly with its style and title; its label below reads the shareholder
        // count.
        ranking.putInt("TopCompanyStyle", 3);
        ranking.putString("TitleName", "股东最多的企业前50名");
        DispatcherActivity top = StandIn.open(R.layout.fragment_top_company, ranking);
        final TopCompanyFragment topScreen = StandIn.shown(top);
        Bundle place = new Bundle();
        place.putString("CityNmae", "浙江省");
        place.putString("code", "330000");
        final ProvinceIncreasedCompanyFragment province = StandIn.shown(
                StandIn.open(R.layout.fragment_province_increased_company, place));
        final ReportLabelFragment labels = StandIn.shown(StandIn.open(R.layout.fragment_report_label, new Bundle()));
        await(() -> shows(topScreen, R.id.ll_error) && shows(province, R.id.ll_error) && shows(labels, R.id.ll_error));

        // A new server; the error panel's retry then reloads the ranking.
        backend = StandIn.start();
        top.findViewById(R.id.iv_fail).performClick();
        awaitText(top, "青禾云软件有限公司");
        assertEquals("股东人数3人", label(topScreen.lvTopcompany, 0, R.id.tv_topcompany_label));

        // A city with no new companies shows the empty panel rather than the error one.
        place.putString("CityNmae", "广州市");
        place.putString("code", "440100");
        final CityIncreasedCompanyFragment city = StandIn.shown(
                StandIn.open(R.layout.fragment_city_increased_company, place));
        await(() -> shows(city, R.id.ll_empty));
    }

    @Test
    public void anIndustryReportIsFoundDownloadedAndOpenedFromTheList() throws Exception {
        DispatcherActivity reports = StandIn.open(R.layout.fragment_indestry_search_report, new Bundle());
        IndestrySearchReportFragment screen = StandIn.shown(reports);
        final AllIndestryReportFragment all = child(screen, AllIndestryReportFragment.class);
        // Three reports before any keyword is entered.
        await(() -> all.recycler_All_Report.getChildCount() == 3);
        assertEquals("市政工程招投标年度回顾(1.8M)", label(all.recycler_All_Report, 0, R.id.tv_report_name));
        // The keyword narrows the list to the one matching report.
        all.ed_Report_Find.setText("物流");
        await(() -> all.recycler_All_Report.getChildCount() == 1);

        // Downloading stores a LitePal record of the report and marks its row as downloaded.
        download(screen.getChildFragmentManager(), all.recycler_All_Report, 0);
        assertEquals("长三角仓储物流市场观察", DataSupport.findFirst(IndestryReportInfo.class).title);
        assertEquals(View.VISIBLE, row(all.recycler_All_Report, 0).findViewById(R.id.tv_isDownload).getVisibility());
        // A downloaded report opens the PDF screen with its name and its download address.
        tap(all.recycler_All_Report, 0, 0);
        Bundle args = assertOpened(reports, R.layout.fragment_show_pdf, "ReportName", "长三角仓储物流市场观察");
        assertTrue(args.getString("DownloadUrl").endsWith("/files/industry-report-2.pdf"));

        // A keyword that finds nothing empties the list and keeps the search box.
        all.ed_Report_Find.setText("无此报告");
        await(() -> all.recycler_All_Report.getChildCount() == 0);
        assertTrue(all.ed_Report_Find.isShown());
    }

    @Test
    public void aLabelListsItsReportsAndADownloadedOneOpensInTheViewer() throws Exception {
        DispatcherActivity reports = StandIn.open(R.layout.fragment_indestry_search_report, new Bundle());
        ((TextView) reports.findViewById(R.id.tv_right)).performClick();
        // The right title-bar button starts the labels screen.
        DispatcherActivity labels = StandIn.follow(reports, DispatcherActivity.class);
        awaitText(labels, "建筑工程");
        // Labels are found by their text.
        withText(labels.getWindow().getDecorView(), "物流仓储").performClick();
        DispatcherActivity labelled = StandIn.follow(labels, DispatcherActivity.class);
        final LabelReportFragment list = StandIn.shown(labelled);
        await(() -> list.recycler_All_Report.getChildCount() == 1);
        assertEquals("物流仓储", title(labelled));
        // The label lists one report, its name followed by its size.
        assertEquals("长三角仓储物流市场观察(2.4M)", label(list.recycler_All_Report, 0, R.id.tv_report_name));

        download(labelled.getSupportFragmentManager(), list.recycler_All_Report, 0);
        tap(list.recycler_All_Report, 0, 0);
        assertOpened(labelled, R.layout.fragment_show_pdf, "ReportName", "长三角仓储物流市场观察");
    }

    @Test
    public void theDownloadsPageListsADownloadedReportAndDeletesIt() throws Exception {
        DispatcherActivity reports = StandIn.open(R.layout.fragment_indestry_search_report, new Bundle());
        IndestrySearchReportFragment screen = StandIn.shown(reports);
        final AllIndestryReportFragment all = child(screen, AllIndestryReportFragment.class);
        final DownLoadReportFragment downloads = child(screen, DownLoadReportFragment.class);
        await(() -> all.recycler_All_Report.getChildCount() == 3);
        // The downloads page starts on its empty view.
        assertTrue(downloads.viewEmpty.isShown());
        // Downloads row 2 from the list page.
        download(screen.getChildFragmentManager(), all.recycler_All_Report, 2);

        ((ViewPager) reports.findViewById(R.id.pager2)).setCurrentItem(1);
        final RecyclerView list = downloads.recycler_Download_Report;
        // After switching to page 1, the downloads page lists that report.
        await(() -> list.getChildCount() == 1);
        assertEquals("2023年企业协同软件行业报告(1.2M)", label(list, 0, R.id.tv_report_name));
        // The download is saved under myReport in external storage, named after the report.
        File file = new File(Environment.getExternalStorageDirectory(), "myReport/2023年企业协同软件行业报告.pdf");
        assertTrue(file.length() > 0);
        tap(list, 0, R.id.report_item);
        assertOpened(reports, R.layout.fragment_show_pdf, "ReportName", "2023年企业协同软件行业报告");

        // Deleting asks first. Confirming removes the row, the file and the LitePal record, and
        // the list page's downloaded mark is hidden again.
        tap(list, 0, R.id.img_delete_report);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        await(() -> list.getChildCount() == 0);
        assertFalse(file.exists());
        assertTrue(DataSupport.findAll(IndestryReportInfo.class).isEmpty());
        assertEquals(View.GONE, row(all.recycler_All_Report, 2).findViewById(R.id.tv_isDownload).getVisibility());
    }

    @Test
    public void theViewerShowsTheDownloadedReportAndSharingAsksASignedOutUserToSignIn() throws Exception {
        DispatcherActivity reports = StandIn.open(R.layout.fragment_indestry_search_report, new Bundle());
        IndestrySearchReportFragment screen = StandIn.shown(reports);
        final AllIndestryReportFragment all = child(screen, AllIndestryReportFragment.class);
        await(() -> all.recycler_All_Report.getChildCount() == 3);
        // Downloads row 1 and then opens it in the viewer.
        download(screen.getChildFragmentManager(), all.recycler_All_Report, 1);
        tap(all.recycler_All_Report, 1, 0);

        DispatcherActivity viewer = StandIn.follow(reports, DispatcherActivity.class);
        ShowPdfFragment pdf = StandIn.shown(viewer);
        assertEquals("长三角仓储物流市场观察", title(viewer));
        // The viewer shows the PDF view for the downloaded file.
        assertTrue(pdf.pdfView.isShown());
        ((TextView) viewer.findViewById(R.id.tv_right)).performClick();
        // Sharing while signed out starts the login screen with isLoginIntercept set to 1.
        assertOpened(viewer, R.layout.fragment_login, "isLoginIntercept", "1");
    }

    @Test
    public void aReportOnSaleShowsItsSpecimenAndTheSampleCaseShowsItsVersion() throws Exception {
        // A company built in the test and passed to the report list among its extras.
        Company company = new Company();
        company.compId = 1;
        company.name = "青禾云软件有限公司";
        Bundle args = new Bundle();
        args.putSerializable("company", company);
        args.putString("companyname", company.name);
        args.putString("compId", "1");
        DispatcherActivity buy = StandIn.open(R.layout.fragment_buy_report, args);
        final RecyclerView list = buy.findViewById(R.id.recycler_view);
        // Three reports on sale.
        await(() -> list.getChildCount() == 3);
        tap(list, 0, R.id.tv_look_simple);
        // Each sample tap opens the specimen screen, and the colour of one pixel tells the two
        // specimen images apart.
        assertEquals(0xffcfd8dc, specimenColour(StandIn.follow(buy, DispatcherActivity.class)));
        tap(list, 1, R.id.tv_look_simple);
        assertEquals(0xffffe082, specimenColour(StandIn.follow(buy, DispatcherActivity.class)));

        Bundle pro = new Bundle();
        pro.putInt("isProfessionVersion", 1);
        // isProfessionVersion 1 picks the pro sample image; without it the base image shows.
        assertEquals(R.drawable.simple_preview_pro, sampleImage(StandIn.open(R.layout.fragment_look_report_simple, pro)));
        assertEquals(R.drawable.simple_preview_base, sampleImage(StandIn.open(R.layout.fragment_look_report_simple, new Bundle())));
    }

    /**
     * Asserts that the screen is the specimen, then reads one pixel of its image at x 30, y 40.
     * The drawable must be a BitmapDrawable.
     */
    private static int specimenColour(DispatcherActivity specimen) {
        assertEquals("样本预览", title(specimen));
        ImageView image = specimen.findViewById(R.id.img_specimen);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(30, 40);
    }

    private static int sampleImage(DispatcherActivity sample) {
        assertEquals("样本案例", title(sample));
        // Robolectric's shadow records the resource id the drawable was created from.
        return shadowOf(((ImageView) sample.findViewById(R.id.iv_preview)).getDrawable()).getCreatedFromResId();
    }

    // ---- helpers ----

    private static boolean shows(Fragment screen, int panel) {
        // isShown is true only if the panel and all of its ancestors are visible.
        return screen.getView().findViewById(panel).isShown();
    }

    /** Taps a report not yet downloaded, waits for the dialog to finish the download and closes it. */
    private static void download(FragmentManager manager, RecyclerView list, int position) throws Exception {
        // Tapping a report that is not downloaded shows the download dialog under this tag.
        tap(list, position, 0);
        final DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("downLoadReportDialog");
        final TextView button = dialog.getView().findViewById(R.id.btn_dialog_cancel);
        // The dialog's button text turns to the confirm label once the download is done, so that
        // text is what the test waits for.
        await(() -> "确定".equals(button.getText().toString()));
        assertEquals("已下载100%", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
        // Closes the dialog, then idles so the work it posts has run.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen as StandIn.open does, keeping its controller to take it through a return to it. */
    private static ActivityController<DispatcherActivity> opened(int layout, Bundle args) {
        // Built as StandIn.open builds it: fragmentId picks the layout, and args become extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class);
        intent.putExtra("fragmentId", layout);
        intent.putExtras(args);
        return Robolectric.buildActivity(DispatcherActivity.class, intent).setup();
    }

    /** The child screen of the given type that host shows (a pager's page, a panel). */
    static <T> T child(Fragment host, Class<T> type) {
        // Searches only the host's direct child fragments; the first one of the type wins.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The first visible text view under root that shows text. */
    private static TextView withText(View root, String text) {
        // A view that is not visible is skipped along with its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first, so the first match in child order is returned.
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String label(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Null when the row has no view holder yet, so callers tap only rows that are laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position (on its child view id, or anywhere on it with 0) as a finger does. */
    static void tap(RecyclerView list, int position, int childId) {
        View target = row(list, position);
        if (childId != 0) {
            target = target.findViewById(childId);
        }
        // The touch is sent through the list so that its item touch listener sees it.
        StandIn.touch(list, target);
    }

    /** The screen that the activity started last is the given DispatcherActivity layout, with key = value. */
    private static Bundle assertOpened(Activity from, int layout, String key, String value) {
        // getNextStartedActivity consumes the intent, so each start can be asserted only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(layout, next.getIntExtra("fragmentId", -1));
        // Compared as text, so an int extra matches its digits.
        assertEquals(value, String.valueOf(next.getExtras().get(key)));
        return next.getExtras();
    }
}

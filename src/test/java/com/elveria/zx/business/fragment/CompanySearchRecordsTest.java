package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.CompanySearchTest.extras;
import static com.elveria.zx.business.fragment.CompanySearchTest.list;
import static com.elveria.zx.business.fragment.CompanySearchTest.next;
import static com.elveria.zx.business.fragment.CompanySearchTest.press;
import static com.elveria.zx.business.fragment.CompanySearchTest.results;
import static com.elveria.zx.business.fragment.CompanySearchTest.search;
import static com.elveria.zx.business.fragment.CompanySearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The record searches of the services grid: copyrights by type, patents by type and time, tenders
 * by year and city, and the detail each row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchRecordsTest {
    /**
     * Assigned by setUp for each test and stopped by tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** How many rows a screen's result list holds (-1 before its first answer). */
    private static int rows(DispatcherActivity screen) {
        // Here the list is the screen's first recycler_view found by id, not one inside
        // fl_search_result as in the other test classes.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Returning -1 while the adapter is null keeps "no answer yet" apart from an answer with
        // no rows (0), which the patent test waits for.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The current text of a condition label, read as a String so it can be compared with the
     * expected pick.
     */
    private static String label(DispatcherActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCopyrightSearchNarrowsByTypeAndOpensTheRecord() throws Exception {
        // results also asserts that the results screen got the same searchType and idles 300 ms
        // for its delayed first search.
        DispatcherActivity screen = results(CompanyFilterConstants.OPTION_35, "青禾");
        assertTrue(StandIn.shown(screen) instanceof CopyRightFragment);
        await(() -> rows(screen) == 2);
        press(screen.findViewById(R.id.ct_condition_type));
        View types = screen.findViewById(R.id.fl_search_copyright_type);
        assertEquals(View.VISIBLE, types.getVisibility());
        // Picking row 2 of the panel's only list closes the panel and puts the type name on the
        // label.
        tap(list(types, 0), 2);
        assertEquals(View.GONE, types.getVisibility());
        assertEquals("软件著作权", label(screen, R.id.ct_condition_type));
        await(() -> rows(screen) == 1);
        // After the pick the single remaining row shows the registration number followed by the
        // work's name.
        assertTrue(texts(screen).contains("2019SR0000001\n青禾协同"));

        tap(screen.findViewById(R.id.recycler_view), 0);
        DispatcherActivity detail = next(screen);
        assertTrue(StandIn.shown(detail) instanceof CopyRightDetailFragment);
        assertEquals("2019SR0000001", ((CopyRightInfo) extras(detail).getSerializable("CopyRightInfo")).dengjihao);
    }

    @Test
    public void thePatentSearchNarrowsByTimeAndTypeOnItsPinnedClickIds() throws Exception {
        // the numbers SearchZhuanliFragment's clicks are written with stand for these views
        assertEquals(2131690375, R.id.ct_condition_type);
        // A change in the generated R ids makes these assertions fail before the screen is driven,
        // since the fragment's click handling is tied to the numbers pinned here.
        assertEquals(2131690449, R.id.ct_condition_time);
        assertEquals(2131690778, R.id.fl_search_zhuangli_type);
        assertEquals(2131690779, R.id.fl_search_zhuangli_time);

        DispatcherActivity screen = results(CompanyFilterConstants.OPTION_9, "装置");
        assertTrue(StandIn.shown(screen) instanceof SearchZhuanliFragment);
        await(() -> rows(screen) == 2);
        // The total label shows the same count as the rows the first answer returned.
        assertEquals("2", label(screen, R.id.tv_total));

        press(screen.findViewById(R.id.ct_condition_time));
        View times = screen.findViewById(R.id.fl_search_zhuangli_time);
        assertEquals(View.VISIBLE, times.getVisibility());
        // The two panels exclude each other: opening the type panel hides the open time panel.
        press(screen.findViewById(R.id.ct_condition_type));
        assertEquals(View.GONE, times.getVisibility());
        View kinds = screen.findViewById(R.id.fl_search_zhuangli_type);
        assertEquals(View.VISIBLE, kinds.getVisibility());
        // Reopening the time panel and picking row 2 sets a year range on the label and leaves one
        // patent.
        press(screen.findViewById(R.id.ct_condition_time));
        tap(list(times, 0), 2);
        assertEquals("2001-2005", label(screen, R.id.ct_condition_time));
        await(() -> rows(screen) == 1);
        assertTrue(texts(screen).contains("一种桥梁预制构件吊装定位装置"));

        // a type with nothing in those years
        press(screen.findViewById(R.id.ct_condition_type));
        // Row 2 of the type list, combined with the time range still in force, yields zero rows
        // and a no-data toast.
        tap(list(kinds, 0), 2);
        // The count is 0 rather than -1 because the adapter already exists from earlier answers.
        await(() -> rows(screen) == 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        press(screen.findViewById(R.id.ct_condition_type));
        // Row 4 of the type list brings back one row with the time range unchanged.
        tap(list(kinds, 0), 4);
        await(() -> rows(screen) == 1);

        tap(screen.findViewById(R.id.recycler_view), 0);
        DispatcherActivity detail = next(screen);
        assertTrue(StandIn.shown(detail) instanceof CompanyPatentDetailFragment);
        // The detail screen gets a CompanyPatent under "companyPatent", and the application number
        // identifies which patent was tapped.
        assertEquals("CN200420000003.X", ((CompanyPatent) extras(detail).getSerializable("companyPatent")).zl_shenqinghao);
    }

    @Test
    public void theTenderSearchNarrowsByYearAndCityAndShowsTheTender() throws Exception {
        DispatcherActivity screen = results(CompanyFilterConstants.OPTION_34, "工程");
        assertTrue(StandIn.shown(screen) instanceof InviteBidsFragment);
        // Two tenders match the keyword before any year or place is picked.
        await(() -> rows(screen) == 2);

        press(screen.findViewById(R.id.ct_condition_time));
        View years = screen.findViewById(R.id.fl_search_invitebids_time);
        RecyclerView yearList = list(years, 0);
        // The year list loads on its own, so the test waits for its three items before tapping.
        await(() -> yearList.getAdapter().getItemCount() == 3);
        // The years are listed newest first, with 2024 directly above 2023.
        assertTrue(texts(years).contains("2024\n2023"));
        // Row 2 narrows the results to one 2023 tender and puts the year on the label.
        tap(yearList, 2);
        assertEquals("2023", label(screen, R.id.ct_condition_time));
        await(() -> rows(screen) == 1);
        assertTrue(texts(screen).contains("滨海大道改造工程施工中标结果公示"));
        press(screen.findViewById(R.id.ct_condition_time));
        // Row 0 lifts the year filter, which the count returning to two shows.
        tap(yearList, 0);
        await(() -> rows(screen) == 2);

        // A new keyword typed into the results screen's own title box searches again on the same
        // screen.
        search(screen, "中标");
        await(() -> rows(screen) == 2);
        press(screen.findViewById(R.id.ct_condition_location));
        View places = screen.findViewById(R.id.fl_search_invitebids_location);
        // Picking a province in list 0 only sets the label, and the panel stays open until a city
        // is picked in list 1.
        tap(list(places, 0), 1);
        assertEquals("广东省", label(screen, R.id.ct_condition_location));
        tap(list(places, 1), 1);
        assertEquals(View.GONE, places.getVisibility());
        assertEquals("深圳市", label(screen, R.id.ct_condition_location));
        // Province and city together leave one tender.
        await(() -> rows(screen) == 1);

        tap(screen.findViewById(R.id.recycler_view), 0);
        DispatcherActivity detail = next(screen);
        // The detail screen gets an InviteBidsInfo whose zb_id is 2 and renders its publish time
        // and winning-bid text.
        assertEquals(2, ((InviteBidsInfo) extras(detail).getSerializable("InviteBidsInfo")).zb_id);
        assertTrue(texts(detail).contains("发布时间：2023-10-30"));
        assertTrue(texts(detail).contains("第一中标候选人：明川建设工程有限公司；投标报价：3.2亿元。"));
    }
}

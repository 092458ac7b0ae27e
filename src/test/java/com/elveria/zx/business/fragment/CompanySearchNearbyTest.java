/*
 * Drives the nearby-companies screen and three related screens under Robolectric, each opened
 * through DispatcherActivity against the backend that StandIn starts for each test. The nearby
 * test first puts a simulated GPS fix into the shadow LocationManager, then signs in and polls the
 * result list until the backend's rows appear. It narrows those rows by pressing a condition label
 * and tapping or clicking inside the panel it opens, using the helpers imported from
 * CompanySearchTest. Those helpers press, tap list rows, find a panel's nested lists, click by
 * text and follow the activity a click started. setUp grants the permissions before any screen
 * opens, and tearDown stops the backend.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.CompanySearchTest.click;
import static com.elveria.zx.business.fragment.CompanySearchTest.extras;
import static com.elveria.zx.business.fragment.CompanySearchTest.list;
import static com.elveria.zx.business.fragment.CompanySearchTest.next;
import static com.elveria.zx.business.fragment.CompanySearchTest.press;
import static com.elveria.zx.business.fragment.CompanySearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.SearchResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Nearby companies around the device's last fix, with their industry and filter panels.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchNearbyTest {
    /**
     * Assigned by setUp and stopped by tearDown, so each test gets its own backend run.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Unlike the other two search test classes, this one also grants coarse location, so the
        // screen has both location permissions when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The companies the nearby list holds, in its order. */
    private static String rows(DispatcherActivity screen) {
        // The list is taken from inside fl_search_result, so any other recycler_view on the screen
        // is not read.
        RecyclerView list = screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        // Before the first answer the adapter is null and the result is the empty string, which is
        // what the no-fix test compares against.
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                // Each row is cast to SearchResult, so a list holding another bean type would
                // throw ClassCastException here.
                out.append(((SearchResult) row).compName).append('\n');
            }
        }
        // Every name ends with a newline, so four rows give "A\nB\nC\nD\n", and split("\n") on
        // that yields length 4 because Java drops trailing empty parts.
        return out.toString();
    }

    @Test
    public void nearbyCompaniesComeNearestFirstAndNarrowByFilterAndIndustry() throws Exception {
        // the device's last GPS fix: West Lake, Hangzhou
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Reported as the GPS provider's location, at latitude 30.25 and longitude 120.14.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.14);
        // The provider is enabled before the location is simulated, so the fix is reported by an
        // enabled provider when the screen asks for it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        // The nearby search runs as a signed-in user, and the same account is used by the other
        // search tests.
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_nearly_company_condition, new Bundle());
        // Polls until the list holds exactly these four names in this order, the nearest-first
        // order the test's name refers to.
        await(() -> rows(screen).equals("青禾云软件有限公司\n松石食品有限公司\n远帆物流股份有限公司\n明川建设工程有限公司\n"));
        // The count label must agree with the four rows just listed.
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_num_company)).getText().toString());
        // At least one row shows a distance in kilometres computed from the simulated fix.
        assertTrue(texts(screen).contains("3.5km"));

        // Pressing the label opens the filter panel, and its options load from the backend, hence
        // the await before the click.
        press(screen.findViewById(R.id.ct_conditin_choose));
        View choose = screen.findViewById(R.id.fl_condition_choose);
        await(() -> texts(choose).contains("新三板"));
        click(choose, "新三板");
        press(choose.findViewById(R.id.btn_sure));
        // After confirming the one filter option only a single company remains.
        await(() -> rows(screen).equals("远帆物流股份有限公司\n"));
        press(screen.findViewById(R.id.ct_conditin_choose));
        // Reset followed by sure clears the filter; press idles after each click, so each click's
        // handler has run before the next click.
        press(choose.findViewById(R.id.btn_reset));
        press(choose.findViewById(R.id.btn_sure));
        await(() -> rows(screen).split("\n").length == 4);

        // The industry picker has two lists: list 0 holds top-level industries, list 1 the
        // sub-industries of the one picked.
        press(screen.findViewById(R.id.ct_conditin_category));
        View industries = screen.findViewById(R.id.fl_condition_industry);
        tap(list(industries, 0), 1);
        // Picking a sub-industry closes the panel and puts that sub-industry's name on the
        // category label.
        tap(list(industries, 1), 0);
        assertEquals(View.GONE, industries.getVisibility());
        assertEquals("食品制造", ((TextView) screen.findViewById(R.id.ct_conditin_category)).getText().toString());
        await(() -> rows(screen).equals("松石食品有限公司\n"));

        // Tapping the first data row opens the detail screen, whose extras carry the company id as
        // a String.
        tap(screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view), 0);
        DispatcherActivity detail = next(screen);
        assertTrue(StandIn.shown(detail) instanceof CompanyDetailFragment);
        assertEquals("3", extras(detail).getString("compId"));

        // the picked sub-industry tapped again clears it
        press(screen.findViewById(R.id.ct_conditin_category));
        // Tapping the already-picked sub-industry again returns the label to its default text and
        // lifts the industry filter, so four rows come back.
        tap(list(industries, 1), 0);
        assertEquals("行业", ((TextView) screen.findViewById(R.id.ct_conditin_category)).getText().toString());
        await(() -> rows(screen).split("\n").length == 4);
    }

    @Test
    public void withNoFixTheLocatingDialogClosesAndNothingIsListed() throws Exception {
        // No location is simulated in this test, so the screen has no fix to search around.
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_nearly_company_condition, new Bundle());
        // Runs the main looper for 100 ms of device time, so the delayed locating work gets its
        // turn and the dialog is dismissed.
        CompanySearchTest.idle(100);
        // The latest dialog is the locating progress dialog; it stays retrievable after dismissal,
        // so its message can still be checked.
        ProgressDialog locating = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(locating.isShowing());
        assertEquals("正在定位...", shadowOf(locating).getMessage().toString());
        // The empty string means the list got no rows, either because no adapter was set or
        // because its data is empty.
        assertEquals("", rows(screen));
    }

    @Test
    public void theNearbyScreenOfferedThroughTheDispatcherShowsItsTitle() throws Exception {
        // Opened without signing in, and the title is checked right after opening with no wait.
        DispatcherActivity screen = StandIn.open(R.layout.fragment_company_near, new Bundle());
        assertTrue(StandIn.shown(screen) instanceof CompanyNearFragment);
        assertEquals("附近公司", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theNewCompaniesScreenPagesToAHotCityThatOpensItsNewCompanies() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_increased_company_selected, new Bundle());
        assertEquals("新增企业", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The three tab titles appear consecutively, in this order, among the tab strip's texts.
        assertTrue(texts(screen.findViewById(R.id.tabs)).contains("全部城市\n热门城市\n最近浏览"));
        // Waits for a province name, which shows that the all-cities page has loaded from the
        // backend.
        StandIn.awaitText(screen, "浙江省");
        ((ViewPager) screen.findViewById(R.id.pager2)).setCurrentItem(1, false);
        // Index 1 is the second RecyclerView found breadth-first inside the pager, which the test
        // uses as the hot-cities page after switching to item 1.
        RecyclerView hot = list(screen.findViewById(R.id.pager2), 1);
        // The hot-city list loads asynchronously, so the test waits for an adapter holding five
        // cities before tapping.
        await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 5);
        // The tap lands on the city-name view of row 0, not on the row's middle.
        tap(hot, 0, R.id.tv_cityname);
        DispatcherActivity city = next(screen);
        assertTrue(StandIn.shown(city) instanceof CityIncreasedCompanyFragment);
        // The city screen receives the tapped city's code as a String extra under "code".
        assertEquals("330100", extras(city).getString("code"));
    }

    @Test
    public void theCategoryScreenPagesThroughServicesAndProducts() throws Exception {
        // Signed in as a different account from the other tests in this class.
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_subrodinate_classify, new Bundle());
        assertEquals("所属分类", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.tabs)).contains("服务\n产品"));
        // Waits until the services page's category has loaded before the lists are read.
        StandIn.awaitText(screen, "信息技术");
        // each tab lists its own categories
        RecyclerView services = list(screen.findViewById(R.id.pager2), 0);
        // Both pages' lists are read while the pager shows the first one; a ViewPager keeps the
        // adjacent page's views attached, so index 1 exists.
        RecyclerView products = list(screen.findViewById(R.id.pager2), 1);
        // Each page gets its adapter once its own answer arrives, so both are awaited before their
        // texts are compared.
        await(() -> products.getAdapter() != null && services.getAdapter() != null);
        assertEquals("信息技术\n", texts(services));
        assertEquals("物流仓储\n食品\n", texts(products));
    }
}

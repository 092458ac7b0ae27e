package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.RankingsReportsTest.child;
import static com.elveria.zx.business.fragment.RankingsReportsTest.row;
import static com.elveria.zx.business.fragment.RankingsReportsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Checkable;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.constant.CompanyFilterConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.Backend;

/**
 * The industry and place pickers, in the search screens that hold them: what a user picks reaches
 * the screen that opened the picker and narrows its search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PickersTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so the screens and pickers have a server to load from.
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
    public void anIndustryPickedInTheSearchNarrowsItsResults() throws Exception {
        // searchFor returns once the first, unnarrowed results show.
        final DispatcherActivity search = searchFor("公司");
        SearchConditionFragment screen = StandIn.shown(search);
        // Opens the industry panel of the search.
        search.findViewById(R.id.ct_conditin_category).performClick();
        assertTrue(search.findViewById(R.id.fl_condition_industry).isShown());
        MiddleIndustryFragment industries = child(screen, MiddleIndustryFragment.class);
        final CategoryFragment category = child(industries, CategoryFragment.class);
        CategorySubFragment sub = child(industries, CategorySubFragment.class);
        // The picker has four top-level industries, so their rows showing means the list has
        // loaded.
        await(() -> category.recycler_view.getChildCount() == 4);

        // Picking the first industry fills the sub list with its two sub-industries.
        tap(category.recycler_view, 0, 0);
        assertEquals("互联网服务\n软件开发\n", texts(sub.recycler_view));
        // A sub pick closes the panel, becomes the tab's text, and searches again with that
        // industry.
        tap(sub.recycler_view, 1, 0);
        assertFalse(search.findViewById(R.id.fl_condition_industry).isShown());
        assertEquals("软件开发", tab(search, R.id.ct_conditin_category));
        // The new results keep the matching company and drop the others.
        await(() -> texts(search).contains("青禾云软件有限公司"));
        assertFalse(texts(search).contains("远帆物流股份有限公司"));

        // Tapping the picked industry again clears the pick, and the next search has no industry.
        search.findViewById(R.id.ct_conditin_category).performClick();
        tap(category.recycler_view, 0, 0);
        // The first row is unchecked again and the sub list is emptied.
        assertFalse(checked(category.recycler_view, 0));
        assertEquals(0, sub.recycler_view.getChildCount());
        // The search button runs the next search, which carries no industry, so the other company
        // is back.
        search.findViewById(R.id.iv_search).performClick();
        await(() -> texts(search).contains("远帆物流股份有限公司"));
    }

    @Test
    public void aProvinceThenACityPickedInTheSearchNarrowItsResults() throws Exception {
        final DispatcherActivity search = searchFor("公司");
        SearchConditionFragment screen = StandIn.shown(search);
        search.findViewById(R.id.ct_conditin_city).performClick();
        MiddleCityFragment places = child(screen, MiddleCityFragment.class);
        final LocationFragment location = child(places, LocationFragment.class);
        LocationSubFragment sub = child(places, LocationSubFragment.class);
        // Four provinces, as in the industry picker.
        await(() -> location.recycler_view.getChildCount() == 4);

        // Row 3's province lists two cities. Picking the province alone already narrows the search
        // and leaves the panel open for a city.
        tap(location.recycler_view, 3, 0);
        assertEquals("杭州市\n宁波市\n", texts(sub.recycler_view));
        assertEquals("浙江省", tab(search, R.id.ct_conditin_city));
        assertTrue(search.findViewById(R.id.fl_condition_location).isShown());
        // Both conditions are in one wait, so it passes only once the province's results have
        // replaced the first ones.
        await(() -> !texts(search).contains("明川建设工程有限公司") && texts(search).contains("远帆物流股份有限公司"));
        assertTrue(texts(search).contains("青禾云软件有限公司"));

        // Tapping the picked province again keeps it.
        tap(location.recycler_view, 3, 0);
        // Unlike an industry, a province tapped again stays checked and keeps its cities.
        assertTrue(checked(location.recycler_view, 3));
        assertEquals("杭州市\n宁波市\n", texts(sub.recycler_view));

        // A city pick closes the panel and narrows further, leaving one of the province's two
        // companies.
        tap(sub.recycler_view, 1, 0);
        assertEquals("宁波市", tab(search, R.id.ct_conditin_city));
        assertFalse(search.findViewById(R.id.fl_condition_location).isShown());
        await(() -> !texts(search).contains("青禾云软件有限公司") && texts(search).contains("远帆物流股份有限公司"));
    }

    @Test
    public void aCityPickedInTheBidsSearchNarrowsTheBids() throws Exception {
        Bundle args = new Bundle();
        args.putString("searchKey", "中标");
        // The arguments the bids search is opened with.
        args.putInt("searchType", CompanyFilterConstants.OPTION_34);
        final DispatcherActivity bids = StandIn.open(R.layout.fragment_invite_bids, args);
        await(() -> texts(bids).contains("滨海大道改造工程施工中标结果公示"));
        assertTrue(texts(bids).contains("宁波港区集卡运输服务采购项目中标公告"));
        bids.findViewById(R.id.ct_condition_location).performClick();
        MiddleCityFragment places = child(StandIn.shown(bids), MiddleCityFragment.class);
        final LocationFragment location = child(places, LocationFragment.class);
        LocationSubFragment sub = child(places, LocationSubFragment.class);
        await(() -> location.recycler_view.getChildCount() == 4);

        // Row 1's province and then its second city; the tab shows each pick in turn.
        tap(location.recycler_view, 1, 0);
        assertEquals("广东省", tab(bids, R.id.ct_condition_location));
        tap(sub.recycler_view, 1, 0);
        assertEquals("深圳市", tab(bids, R.id.ct_condition_location));
        assertFalse(bids.findViewById(R.id.fl_search_invitebids_location).isShown());
        // Two separate waits: the bid from the other province must go, and this city's bid must
        // stay.
        await(() -> !texts(bids).contains("宁波港区集卡运输服务采购项目中标公告"));
        await(() -> texts(bids).contains("滨海大道改造工程施工中标结果公示"));
    }

    @Test
    public void aCityPickedInTheRelationSearchNarrowsItAndTappingAPickedProvinceClearsIt() throws Exception {
        final DispatcherActivity relation = StandIn.open(R.layout.fragment_search_relation, new Bundle());
        ((TextView) relation.findViewById(R.id.et_key)).setText("公司");
        // Typing the key starts the relation search, whose results include a company outside the
        // province picked below.
        await(() -> texts(relation).contains("明川建设工程有限公司"));
        relation.findViewById(R.id.ct_conditin_city).performClick();
        SearchRelationCityFragment places = child(StandIn.shown(relation), SearchRelationCityFragment.class);
        final RelationLocationFragment location = child(places, RelationLocationFragment.class);
        RelationLocationSubFragment sub = child(places, RelationLocationSubFragment.class);
        await(() -> location.recycler_view.getChildCount() == 4);

        tap(location.recycler_view, 3, 0);
        assertEquals("杭州市\n宁波市\n", texts(sub.recycler_view));
        // Here a second tap on the picked province clears it, unlike in the company search.
        tap(location.recycler_view, 3, 0);
        assertFalse(checked(location.recycler_view, 3));
        assertEquals(0, sub.recycler_view.getChildCount());

        // Picks the province again and then its second city, which narrows the relation results.
        tap(location.recycler_view, 3, 0);
        tap(sub.recycler_view, 1, 0);
        assertFalse(relation.findViewById(R.id.fl_condition_location).isShown());
        await(() -> !texts(relation).contains("明川建设工程有限公司"));
        await(() -> texts(relation).contains("远帆物流股份有限公司"));
        assertFalse(texts(relation).contains("青禾云软件有限公司"));
    }

    @Test
    public void anIndustryPickedNearbyNarrowsTheNearbyCompanies() throws Exception {
        final DispatcherActivity nearby = StandIn.open(R.layout.fragment_nearly_company_condition, new Bundle());
        nearby.findViewById(R.id.ct_conditin_category).performClick();
        MiddleIndustryFragment industries = child(StandIn.shown(nearby), MiddleIndustryFragment.class);
        final CategoryFragment category = child(industries, CategoryFragment.class);
        CategorySubFragment sub = child(industries, CategorySubFragment.class);
        await(() -> category.recycler_view.getChildCount() == 4);

        // Row 2's industry and then its second sub-industry.
        tap(category.recycler_view, 2, 0);
        tap(sub.recycler_view, 1, 0);
        assertEquals("仓储物流", tab(nearby, R.id.ct_conditin_category));
        assertFalse(nearby.findViewById(R.id.fl_condition_industry).isShown());
        await(() -> texts(nearby).contains("远帆物流股份有限公司"));
        assertFalse(texts(nearby).contains("青禾云软件有限公司"));
    }

    // ---- helpers ----

    private static String tab(DispatcherActivity screen, int id) {
        // Text of a condition tab, which shows the latest pick.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean checked(RecyclerView list, int position) {
        // The pickers mark the picked row through the checked state of its name view.
        return ((Checkable) row(list, position).findViewById(R.id.tv_category_name)).isChecked();
    }

    /** Opens the company search as the search page does for a keyword. */
    private static DispatcherActivity searchFor(String key) throws Exception {
        Bundle args = new Bundle();
        args.putString("searchKey", key);
        args.putInt("searchType", CompanyFilterConstants.OPTION_0);
        final DispatcherActivity search = StandIn.open(R.layout.fragment_search_condition, args);
        // The screen starts its search on a 300 ms timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waiting only after the timer has fired lets the first results arrive.
        await(() -> texts(search).contains("远帆物流股份有限公司"));
        return search;
    }
}

/*
 * Tests the supply and demand area: the list screen with three tabs, a record's detail and its
 * contact card, the release form with its area and category pickers and photo, and the error panes
 * shown when the backend is down. The tabs are pager fragments found by the tag that
 * FragmentPagerAdapter gives them. Row titles are read from adapter data, not from laid-out views,
 * so the order checks do not depend on what is on screen. Widgets are driven through helpers
 * borrowed from MyCompanyTest. Each test signs in as whichever member gives it the right case: a
 * record's own publisher, a member with no real name, or a member with no claimed or bound
 * company.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.follow;
import static com.elveria.zx.StandIn.shown;
import static com.elveria.zx.StandIn.signIn;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.MyCompanyTest.awaitToast;
import static com.elveria.zx.business.fragment.MyCompanyTest.click;
import static com.elveria.zx.business.fragment.MyCompanyTest.find;
import static com.elveria.zx.business.fragment.MyCompanyTest.idle;
import static com.elveria.zx.business.fragment.MyCompanyTest.pickPhoto;
import static com.elveria.zx.business.fragment.MyCompanyTest.tap;
import static com.elveria.zx.business.fragment.MyCompanyTest.touchRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.dialog.AddPersonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/**
 * Supply and demand: the search tabs, a record's detail and its contact person, publishing one with
 * its place, category and photo, and the pickers it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyDemandTest {
    /**
     * Set to null by a test that stops the backend itself, so tearDown can tell there is nothing
     * left to stop.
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
        // Calls idle before stopping the backend, and skips the stop when a test has already
        // stopped the backend and cleared the field.
        idle();
        if (backend != null) {
            backend.stop();
        }
    }

    /** The supply and demand screen (CompanySupplyDemandFragment) with its three tabs loaded. */
    private static DispatcherActivity supplyDemand() throws Exception {
        // The screen counts as loaded once tab 2, most viewed, has at least one title.
        DispatcherActivity screen = StandIn.open(R.layout.fragment_company_supply_demand, new Bundle());
        await(() -> titles(list(screen, 2)).length() > 0);
        return screen;
    }

    /** The page of a tab: 0 all, 1 latest, 2 most viewed. */
    private static View tab(DispatcherActivity screen, int tab) {
        // FragmentPagerAdapter tags each page as android:switcher, the pager id and the position.
        // If the page has not been created, the lookup returns null and getView throws.
        String tag = "android:switcher:" + R.id.pager2 + ":" + tab;
        return shown(screen).getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView list(DispatcherActivity screen, int tab) {
        return tab(screen, tab).findViewById(R.id.recycler_supply_demand);
    }

    /** The titles of a list's rows, in order. */
    private static String titles(RecyclerView list) {
        // Returns one title per data row, each ending in a newline: two rows give "A\nB\n". With
        // no adapter it returns an empty string, which callers treat as not loaded.
        StringBuilder out = new StringBuilder();
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
                out.append(((SupplyDemandInfo) row).name).append('\n');
            }
        }
        return out.toString();
    }

    private static void search(DispatcherActivity screen, String keyword) {
        EditText key = screen.findViewById(R.id.et_key);
        key.setText(keyword);
        // Fires the keyboard's search action on the field; no button is pressed.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(DispatcherActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a record's detail from the all tab. */
    private static DispatcherActivity detail(DispatcherActivity screen, String title) {
        // Always searches tab 0 for the row with this title, then follows the activity the touch
        // starts.
        touchRow(find(list(screen, 0), title));
        return follow(screen, DispatcherActivity.class);
    }

    @Test
    public void theTabsListAllLatestAndMostViewedAndAKeywordFiltersThem() throws Exception {
        signIn("13800000001", "qinghe123");
        DispatcherActivity screen = supplyDemand();
        // The three tabs list the same records in different orders: all, latest and most viewed.
        assertEquals("数据看板定制开发\n采购仓储货架\n协同办公软件年度订阅\n", titles(list(screen, 0)));
        assertEquals("采购仓储货架\n协同办公软件年度订阅\n数据看板定制开发\n", titles(list(screen, 1)));
        assertEquals("数据看板定制开发\n协同办公软件年度订阅\n采购仓储货架\n", titles(list(screen, 2)));
        // A record's service areas appear on its row separated by a space.
        assertTrue(texts(list(screen, 0)).contains("杭州市 苏州市"));

        search(screen, "货架");
        // A keyword filters every tab, not only the one shown.
        await(() -> titles(list(screen, 2)).equals("采购仓储货架\n") && titles(list(screen, 0)).equals("采购仓储货架\n"));
        search(screen, "冷链");
        // With no match, tab 0 shows its ll_empty pane.
        await(() -> tab(screen, 0).findViewById(R.id.ll_empty).isShown());

        // Recreated (a rotation), the screens get their pages back, each still with its own list.
        ActivityController<DispatcherActivity> turned =
                RiskLookupTest.controller(R.layout.fragment_company_supply_demand, new Bundle());
        await(() -> titles(list(turned.get(), 1)).length() > 0);
        turned.recreate();
        // After recreate, the test waits for tab 1's loading pane to hide, then checks that the
        // tab still holds its own order.
        await(() -> !tab(turned.get(), 1).findViewById(R.id.ll_loading).isShown());
        assertEquals("采购仓储货架\n协同办公软件年度订阅\n数据看板定制开发\n", titles(list(turned.get(), 1)));
        ActivityController<DispatcherActivity> classes =
                RiskLookupTest.controller(R.layout.fragment_subrodinate_classify, new Bundle());
        // The classify screen is recreated the same way, and its first page must show its list
        // again.
        await(() -> tab(classes.get(), 0).findViewById(R.id.recycler_classify_supply).isShown());
        classes.recreate();
        await(() -> tab(classes.get(), 0).findViewById(R.id.recycler_classify_supply).isShown());
        assertTrue(texts(tab(classes.get(), 0)).contains("信息技术"));
    }

    @Test
    public void aRecordsDetailShowsItAndOpensItsCompanyAndContact() throws Exception {
        signIn("13800000001", "qinghe123");
        DispatcherActivity screen = supplyDemand();
        DispatcherActivity detail = detail(screen, "数据看板定制开发");
        assertEquals("数据看板定制开发", text(detail, R.id.tv_supply_title));
        assertEquals("单位：青禾云软件有限公司", text(detail, R.id.tv_supply_copmany));
        assertEquals("联系人：林知远", text(detail, R.id.tv_supply_name));
        assertEquals("数量：5", text(detail, R.id.tv_supply_num));
        assertEquals("价格：¥ 20000 / 项", text(detail, R.id.tv_supply_price));
        // The trim covers surrounding whitespace in the service-area text.
        assertEquals("服务地区：杭州市 苏州市", text(detail, R.id.tv_supply_service_address).trim());
        assertEquals("软件服务\n", texts(detail.findViewById(R.id.layout_supply_classify)));

        click(detail.findViewById(R.id.tv_supply_copmany));
        // The company link opens the company by compId "1".
        assertEquals("1", shown(follow(detail, DispatcherActivity.class)).getArguments().getString("compId"));
        click(detail.findViewById(R.id.tv_supply_name));
        assertTrue(shown(follow(detail, DispatcherActivity.class)) instanceof SupplyPersonFragment);
        // the detail counted the view: the most viewed tab reads 89 afterwards
        DispatcherActivity later = supplyDemand();
        // Opening the detail counts a view, so a freshly loaded most viewed tab shows the new
        // count of 89.
        await(() -> texts(list(later, 2)).contains("89"));
    }

    @Test
    public void theContactCardShowsWhatThePersonSharesAndOffersToAddThem() throws Exception {
        signIn("13800000001", "qinghe123");
        DispatcherActivity screen = supplyDemand();
        DispatcherActivity detail = detail(screen, "采购仓储货架");
        click(detail.findViewById(R.id.tv_supply_name));
        DispatcherActivity person = follow(detail, DispatcherActivity.class);
        await(() -> "周小舟".equals(text(person, R.id.tv_name)));
        assertEquals("产品经理", text(person, R.id.tv_duty));
        assertEquals("青禾云软件有限公司", text(person, R.id.tv_company));
        assertEquals("13800000002", text(person, R.id.tv_phone));
        assertEquals("10001002", text(person, R.id.tv_qq));
        // An email the person does not share is hidden.
        assertEquals(View.GONE, person.findViewById(R.id.tv_email).getVisibility());

        click(person.findViewById(R.id.tv_right));
        idle();
        AddPersonDialog add = (AddPersonDialog) person.getSupportFragmentManager().findFragmentByTag("addPersonDialog");
        // tv_right opens AddPersonDialog with a greeting built from the signed-in member's real
        // name.
        assertEquals("我是林知远", ((EditText) add.getView().findViewById(R.id.ed_addperson_message)).getText().toString());

        // one's own record: no adding oneself
        DispatcherActivity own = detail(screen, "数据看板定制开发");
        click(own.findViewById(R.id.tv_supply_name));
        DispatcherActivity me = follow(own, DispatcherActivity.class);
        await(() -> "林知远".equals(text(me, R.id.tv_name)));
        click(me.findViewById(R.id.tv_right));
        // On a card for one's own record, tv_right gives a toast instead of opening the dialog.
        assertEquals("自己发布的供需信息", ShadowToast.getTextOfLatestToast());

        // a user with no real name greets with the nickname
        signIn("13800000003", "songshi789");
        DispatcherActivity other = detail(supplyDemand(), "采购仓储货架");
        click(other.findViewById(R.id.tv_supply_name));
        DispatcherActivity card = follow(other, DispatcherActivity.class);
        await(() -> "周小舟".equals(text(card, R.id.tv_name)));
        click(card.findViewById(R.id.tv_right));
        idle();
        add = (AddPersonDialog) card.getSupportFragmentManager().findFragmentByTag("addPersonDialog");
        // This member has no real name, so the greeting uses the nickname.
        assertEquals("我是阿石", ((EditText) add.getView().findViewById(R.id.ed_addperson_message)).getText().toString());
    }

    @Test
    public void theContactCardOpensByTelephoneAndAnUnknownOneShowsTheErrorPane() throws Exception {
        signIn("13800000001", "qinghe123");
        Bundle args = new Bundle();
        args.putString("id", "13800000002");
        // The card can also be opened with a telephone number as its id.
        DispatcherActivity person = StandIn.open(R.layout.fragment_supply_person, args);
        await(() -> "周小舟".equals(text(person, R.id.tv_name)));
        args.putString("id", "13900000009");
        DispatcherActivity unknown = StandIn.open(R.layout.fragment_supply_person, args);
        // A number the backend does not know shows ll_error.
        await(() -> unknown.findViewById(R.id.ll_error).isShown());
    }

    /** Picks the areas (or 全国) on SupplySelectAddressFragment as the release's area row opens it. */
    private static void chooseAreas(DispatcherActivity release, String... areas) throws Exception {
        // Opens the picker from the release's area row and waits for the city list to load.
        click(release.findViewById(R.id.tv_select_address));
        DispatcherActivity picker = follow(release, DispatcherActivity.class);
        await(() -> find(picker.findViewById(R.id.recycler_address), "杭州市") != null);
        for (String area : areas) {
            // The whole country is chosen through tv_all_country and any city by touching its row.
            if (area.equals("全国")) {
                click(picker.findViewById(R.id.tv_all_country));
            } else {
                touchRow(find(picker.findViewById(R.id.recycler_address), area));
            }
        }
        click(picker.findViewById(R.id.tv_right));
        // Confirming with tv_right closes the picker; idle then lets the release screen take in
        // the result.
        assertTrue(picker.isFinishing());
        idle();
    }

    /** Picks a kind through the category screens as the release's category row opens them. */
    private static void chooseKind(DispatcherActivity release, String tab, String category, String kind) throws Exception {
        // Goes through two screens: the category tab and row, then the kind on the next screen,
        // confirmed with tv_right.
        click(release.findViewById(R.id.tv_select_indestry));
        DispatcherActivity classes = follow(release, DispatcherActivity.class);
        tap(classes.findViewById(R.id.tabs), tab);
        await(() -> find(classes.findViewById(R.id.pager2), category) != null);
        touchRow(find(classes.findViewById(R.id.pager2), category));
        DispatcherActivity kinds = follow(classes, DispatcherActivity.class);
        tap(kinds.findViewById(R.id.flowlayout_subdirectories), kind);
        click(kinds.findViewById(R.id.tv_right));
        idle();
    }

    private static void type(DispatcherActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aMemberPublishesADemandWithPlaceKindAndPhotoAndTheSearchShowsIt() throws Exception {
        // Signs in as a member with a company, so the release screen stays open.
        signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = supplyDemand();
        click(screen.findViewById(R.id.iv_more_supply));
        DispatcherActivity release = follow(screen, DispatcherActivity.class);
        await(() -> release.findViewById(R.id.fl_content).isShown());

        // rbt_demand switches the record type to demand.
        click(release.findViewById(R.id.rbt_demand));
        type(release, R.id.ed_supply_title, "二手叉车求购");
        chooseAreas(release, "全国");
        // Each choice made in a picker appears as a tag in the release's flow layout.
        assertEquals("全国\n", texts(release.findViewById(R.id.flowlayout_select_address)));
        chooseKind(release, "产品", "物流仓储", "仓储设备");
        assertEquals("仓储设备\n", texts(release.findViewById(R.id.flowlayout_classify)));
        type(release, R.id.ed_select_num, "2");
        // A price with one decimal is kept as typed, so the detail shows 35000.5.
        type(release, R.id.ed_select_price, "35000.5");
        type(release, R.id.ed_select_unit, "台");
        type(release, R.id.ed_supply_content, "三吨电动叉车，九成新。");
        pickPhoto(release, release.findViewById(R.id.img_take_picture));
        // The first thumbnail appears once the picked photo is attached.
        await(() -> release.findViewById(R.id.img_add_supply1).getVisibility() == View.VISIBLE);
        click(release.findViewById(R.id.tv_right));
        awaitToast("发布成功");
        // A successful publish shows a toast and closes the release screen.
        assertTrue(release.isFinishing());

        DispatcherActivity later = supplyDemand();
        search(later, "叉车");
        // A fresh list screen finds the new record by keyword.
        await(() -> titles(list(later, 0)).equals("二手叉车求购\n"));
        DispatcherActivity detail = detail(later, "二手叉车求购");
        assertEquals("价格：¥ 35000.5 / 台", text(detail, R.id.tv_supply_price));
        assertEquals("服务地区：全国", text(detail, R.id.tv_supply_service_address));
        assertEquals("仓储设备\n", texts(detail.findViewById(R.id.layout_supply_classify)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_supply1).getVisibility());
    }

    @Test
    public void theReleaseAsksForEachEmptyFieldInTurnAndKeepsTwoDecimals() throws Exception {
        signIn("13800000001", "qinghe123");
        Bundle args = new Bundle();
        args.putString("compId", "1");
        // Opens the release directly with compId "1", bypassing the list screen's company check.
        DispatcherActivity release = StandIn.open(R.layout.fragment_release_supply, args);
        View publish = release.findViewById(R.id.tv_right);
        // Checks run in a fixed order: title, then area, then category, then the fields in the
        // loop below.
        click(publish);
        assertEquals("请设置标题", ShadowToast.getTextOfLatestToast());
        type(release, R.id.ed_supply_title, "办公桌椅批量供应");
        click(publish);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        chooseAreas(release, "杭州市", "深圳市");
        click(publish);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        chooseKind(release, "服务", "信息技术", "系统集成");
        // fields and ids run in parallel. Each click reports the next empty field, and the loop
        // fills that field before the next click.
        String[][] fields = {{"请输入数量", "50"}, {"请输入价格", "12.345"}, {"请输入单位", "套"}, {"请输入详情", "含安装。"}};
        int[] ids = {R.id.ed_select_num, R.id.ed_select_price, R.id.ed_select_unit, R.id.ed_supply_content};
        for (int i = 0; i < ids.length; i++) {
            click(publish);
            assertEquals(fields[i][0], ShadowToast.getTextOfLatestToast());
            type(release, ids[i], fields[i][1]);
        }
        // The price field keeps at most two decimals: typing 12.345 leaves 12.34, cut off rather
        // than rounded.
        assertEquals("12.34", ((EditText) release.findViewById(R.id.ed_select_price)).getText().toString());
        click(publish);
        awaitToast("发布成功");
    }

    @Test
    public void withoutAClaimedOrBoundCompanyTheReleaseScreenCloses() throws Exception {
        signIn("13800000003", "songshi789");
        DispatcherActivity screen = supplyDemand();
        click(screen.findViewById(R.id.iv_more_supply));
        DispatcherActivity release = follow(screen, DispatcherActivity.class);
        // A member with no claimed or bound company gets this toast, and the release screen closes
        // itself.
        awaitToast("您还没有认领或绑定企业");
        assertTrue(release.isFinishing());
    }

    @Test
    public void theAreaPickerTakesCitiesOrTheWholeCountryNeverBoth() throws Exception {
        DispatcherActivity picker = StandIn.open(R.layout.fragment_supply_select_address, new Bundle());
        RecyclerView areas = picker.findViewById(R.id.recycler_address);
        await(() -> find(areas, "杭州市") != null);
        click(picker.findViewById(R.id.tv_right));
        // Confirming with nothing chosen gives a toast, and the picker stays open.
        assertEquals("您还没有选择地区", ShadowToast.getTextOfLatestToast());

        touchRow(find(areas, "杭州市"));
        // Choosing the whole country after a city selects tv_all_country and clears the city.
        click(picker.findViewById(R.id.tv_all_country));
        assertTrue(picker.findViewById(R.id.tv_all_country).isSelected());
        touchRow(find(areas, "苏州市"));
        // Choosing a city clears the whole-country choice again.
        assertFalse(picker.findViewById(R.id.tv_all_country).isSelected());
        click(picker.findViewById(R.id.tv_right));
        // The picker returns its result as a broadcast with the selectaddress extra. Only the last
        // city is left in it, because the earlier city was cleared by the whole-country choice.
        List<?> chosen = (List<?>) shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(0).getSerializableExtra("selectaddress");
        assertEquals(1, chosen.size());
        assertEquals("苏州市", ((SupplyAddressInfo) chosen.get(0)).area_name);
    }

    @Test
    public void withTheServerDownTheListsShowTheirErrorPanes() throws Exception {
        signIn("13800000001", "qinghe123");
        backend.stop();
        // Cleared so that tearDown does not stop the backend a second time.
        backend = null;
        DispatcherActivity screen = StandIn.open(R.layout.fragment_company_supply_demand, new Bundle());
        await(() -> tab(screen, 0).findViewById(R.id.ll_error).isShown());
        DispatcherActivity classes = StandIn.open(R.layout.fragment_subrodinate_classify, new Bundle());
        // On the classify screen the error pane sits inside pager2, so the lookup starts there.
        await(() -> classes.findViewById(R.id.pager2).findViewById(R.id.ll_error).isShown());
        DispatcherActivity picker = StandIn.open(R.layout.fragment_supply_select_address, new Bundle());
        await(() -> picker.findViewById(R.id.ll_error).isShown());
    }
}

/*
 * Runs company-search flows under Robolectric against a local backend, and provides the static
 * helpers that the nearby and record search tests import. Screens are DispatcherActivity
 * instances: searchBar signs in and follows the home grid's search bar, service and results open
 * the search screen with a services-grid search type, and next follows whatever activity a click
 * started. tap scrolls a list row into view and sends it a real down/up touch pair; press clicks a
 * view and then advances the main looper; click clicks the first view showing a given text. list
 * finds a picker panel's nested lists breadth-first. Results arrive asynchronously, so assertions
 * poll with StandIn.await, and idle advances the main looper's clock past the delay before a
 * screen's first search.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.StartTest;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.kaoshi.util.TipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Company search from the home grid's search bar: history and hot words, the keyword search with
 * its filters, order and result pages, and the detail each result opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {
    /**
     * Reassigned in the paging test when the backend is restarted, so tearDown stops the instance
     * that is running at the end.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Fine location, phone state and storage are granted here; coarse location is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Lets the device's clock run (the screens post their first search after a delay). */
    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks posted to it that fall due in
        // that span; delayed work such as the first search waits until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row at a data position of a list, as a finger does. */
    static void tap(RecyclerView list, int position) {
        // Child id 0 means the tap lands on the middle of the row itself.
        tap(list, position, 0);
    }

    /** Taps a view of the row (by id; 0 taps the row's middle) at a data position of a list. */
    static void tap(RecyclerView list, int position, int child) {
        // BaseQuickAdapter puts header views at the first adapter positions, so data position 2
        // with one header is adapter position 3; other adapters get no offset.
        int header = list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0;
        // Scrolling first makes the layout manager lay out the row; findViewByPosition returns
        // null for a row that is not laid out.
        list.scrollToPosition(position + header);
        // a tap is a tap, not the second half of a double tap
        idle(400);
        // If the row is still not laid out after the scroll, row is null and the next line throws
        // NullPointerException.
        View row = list.getLayoutManager().findViewByPosition(position + header);
        View target = child == 0 ? row : row.findViewById(child);
        // scrolled on until the view is in sight, and touched through the window the list is in
        int[] at = new int[2];
        int[] in = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(in);
        // How far the target's bottom lies past the list's bottom, in window pixels. With the
        // target's top at 900 and height 100, and the list's top at 100 and height 800, this is
        // 900+100-100-800 = 100.
        int below = at[1] + target.getHeight() - in[1] - list.getHeight();
        // A target above the list gives a negative offset that scrolls up; otherwise the list
        // scrolls down by any overhang, and by 0 when the target fits.
        int off = at[1] < in[1] ? at[1] - in[1] : Math.max(below, 0);
        if (off != 0) {
            list.scrollBy(0, off);
            idle(50);
            // The position is read again after the scroll, so the touch point matches where the
            // view now is.
            target.getLocationInWindow(at);
        }
        // The touch goes to the centre of the target in window coordinates.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View root = list.getRootView();
        Context host = list.getContext();
        // Unwraps ContextWrapper layers until an Activity is found; a list in a dialog or a
        // fragment can hold a wrapped context.
        while (!(host instanceof Activity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        // Down and up share the same start time, and the up comes 20 ms after the down.
        long t = SystemClock.uptimeMillis();
        for (MotionEvent e : new MotionEvent[] {MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0)}) {
            // When the list lives in the activity's own window the events go through
            // Activity.dispatchTouchEvent; for any other window, such as a dialog, they go to that
            // window's root view directly.
            if (host instanceof Activity && ((Activity) host).getWindow().getDecorView() == root) {
                ((Activity) host).dispatchTouchEvent(e);
            } else {
                root.dispatchTouchEvent(e);
            }
        }
        // Gives the click that the up event posts time to run before the caller checks its effect.
        idle(10);
    }

    /** Clicks a view and lets the click's end run (ButterKnife takes one click a frame). */
    static void press(View view) {
        // performClick skips touch handling; the 10 ms idle lets the click's posted end run before
        // the next click.
        view.performClick();
        idle(10);
    }

    /** The screen that a click on the screen started, built as DispatcherActivity does. */
    static DispatcherActivity next(DispatcherActivity from) {
        // StandIn.follow builds the activity that the click started; it is expected to be a
        // DispatcherActivity.
        return StandIn.follow(from, DispatcherActivity.class);
    }

    static Bundle extras(DispatcherActivity screen) {
        // Tests call getString or getInt on this, so a screen started without extras would throw
        // NullPointerException here.
        return screen.getIntent().getExtras();
    }

    /** Signs in and opens the search screen from the home grid's search bar. */
    private DispatcherActivity searchBar() throws Exception {
        // Signs in again on every call, so the history and browsing-history checks start from a
        // freshly opened home screen.
        MainActivity home = StandIn.signIn("13800000002", "yuanfan456");
        home.selectTab(1);
        // Clears activities started earlier, so follow returns the search screen this click starts
        // and not one from before.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.search_layout).performClick();
        return StandIn.follow(home, DispatcherActivity.class);
    }

    /** Types a key into a search screen's title box and presses its search button. */
    static void search(DispatcherActivity screen, String key) {
        ((EditText) screen.findViewById(R.id.et_key)).setText(key);
        // No idle follows this click; callers either follow the started screen at once or check a
        // toast.
        screen.findViewById(R.id.iv_search).performClick();
    }

    @Test
    public void theSearchBarShowsHotWordsAndInterestsAndKeepsTheHistoryUntilCleared() throws Exception {
        DispatcherActivity screen = searchBar();
        assertTrue(StandIn.shown(screen) instanceof SearchHistoryAndHotFragment);
        StandIn.awaitText(screen, "远帆物流");
        assertTrue(texts(screen.findViewById(R.id.flow_layout_hot)).contains("林知远"));
        assertFalse(texts(screen).contains("松石食品"));
        // The history section is hidden before any search has been made.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search_history).getVisibility());
        screen.findViewById(R.id.iv_more_choose).performClick();
        // With nothing browsed yet, the browsing-history button only shows a toast.
        assertEquals("无浏览历史", ShadowToast.getTextOfLatestToast());

        // a hot word searches companies
        click(screen.findViewById(R.id.flow_layout_hot), "远帆物流");
        // A hot word opens the condition screen with the word as searchKey and searchType 0.
        DispatcherActivity condition = next(screen);
        assertTrue(StandIn.shown(condition) instanceof SearchConditionFragment);
        assertEquals("远帆物流", extras(condition).getString("searchKey"));
        assertEquals(0, extras(condition).getInt("searchType"));
        // The condition screen posts its first search after a delay, so 300 ms of device time pass
        // before the results are awaited.
        idle(300);
        StandIn.awaitText(condition, "远帆物流股份有限公司");

        // back on the search screen the key is in the history; clearing empties it for good
        DispatcherActivity again = searchBar();
        // The key searched above now appears in the history of a newly opened search screen.
        await(() -> texts(again.findViewById(R.id.flow_layout_history)).contains("远帆物流"));
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_search_history).getVisibility());
        DispatcherActivity third = searchBar();
        StandIn.awaitText(third, "远帆物流");
        // A third opening still hides the history, so clearing it lasted beyond the screen that
        // cleared it.
        assertEquals(View.GONE, third.findViewById(R.id.ll_search_history).getVisibility());

        // a company that may interest the user opens its detail; "more" opens the whole list
        RecyclerView interest = third.findViewById(R.id.recycler_view_intrest);
        // The interest list loads on its own; the test waits for its three items before tapping.
        await(() -> interest.getAdapter() != null && interest.getAdapter().getItemCount() == 3);
        tap(interest, 0);
        DispatcherActivity detail = next(third);
        assertTrue(StandIn.shown(detail) instanceof CompanyDetailFragment);
        // The first interest row opens the company whose id is "4".
        assertEquals("4", extras(detail).getString("compId"));
        third.findViewById(R.id.tv_tomore_intrest).performClick();
        assertTrue(StandIn.shown(next(third)) instanceof FeelIntersetFragment);
    }

    /** The names of the companies a result list holds, in its order. */
    public static String rows(View frame) {
        // Unlike the private rows in the nearby tests, this one searches any given view, such as
        // the fl_search_result frame.
        RecyclerView list = frame.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                out.append(((SearchResult) row).compName).append('\n');
            }
        }
        return out.toString();
    }

    /** The lists inside a panel, in layout order (a picker's first and second column). */
    static RecyclerView list(View panel, int index) {
        // Breadth-first over the panel's views; a RecyclerView is collected and not searched
        // further, so lists nested inside it are not counted.
        List<RecyclerView> found = new ArrayList<>();
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(panel);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof RecyclerView) {
                found.add((RecyclerView) v);
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        // The order is breadth-first, so a shallower list comes before a deeper one; an index
        // beyond the lists found throws IndexOutOfBoundsException.
        return found.get(index);
    }

    @Test
    public void theKeywordSearchNarrowsByPlaceIndustryAndFiltersSortsAndOpensADetail() throws Exception {
        DispatcherActivity history = searchBar();
        search(history, "有限");
        DispatcherActivity screen = next(history);
        idle(300);
        View results = screen.findViewById(R.id.fl_search_result);
        // Four names on the results frame mean the first answer for the keyword has arrived.
        await(() -> rows(results).split("\n").length == 4);
        assertEquals("4", ((TextView) results.findViewById(R.id.tv_total)).getText().toString());

        // the place: a province narrows at once, a city closes the panel
        screen.findViewById(R.id.ct_conditin_city).performClick();
        View places = screen.findViewById(R.id.fl_condition_location);
        assertEquals(View.VISIBLE, places.getVisibility());
        // The panel's lists get laid out before any tap.
        idle(10);
        // Picking a province in list 0 narrows the results at once, leaving two companies.
        tap(list(places, 0), 3);
        await(() -> rows(results).equals("青禾云软件有限公司\n远帆物流股份有限公司\n"));
        // Picking a city in list 1 narrows the results to one company, closes the panel and sets
        // the city name as the label.
        tap(list(places, 1), 1);
        await(() -> rows(results).equals("远帆物流股份有限公司\n"));
        assertEquals(View.GONE, places.getVisibility());
        assertEquals("宁波市", ((TextView) screen.findViewById(R.id.ct_conditin_city)).getText().toString());

        // an industry of another place leaves nothing
        screen.findViewById(R.id.ct_conditin_category).performClick();
        View industries = screen.findViewById(R.id.fl_condition_industry);
        tap(list(industries, 0), 0);
        // The sub-industry picked belongs to a different company's trade, so together with the
        // city filter nothing matches and the empty view shows.
        tap(list(industries, 1), 1);
        TextView label = screen.findViewById(R.id.ct_conditin_category);
        assertEquals("软件开发", label.getText().toString());
        await(() -> results.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // the picked sub-industry tapped again clears it, and so does the top level
        label.performClick();
        // Tapping the picked sub-industry again restores the default label and lifts the industry
        // filter, so the city-filtered company returns.
        tap(list(industries, 1), 1);
        assertEquals("行业", label.getText().toString());
        await(() -> rows(results).equals("远帆物流股份有限公司\n"));
        label.performClick();
        // Picks the sub-industry again, so the test can then clear it through the top level
        // instead.
        tap(list(industries, 1), 1);
        label.performClick();
        // Tapping the picked top-level industry also returns the label to its default text.
        tap(list(industries, 0), 0);
        assertEquals("行业", label.getText().toString());
    }

    /** Clicks the view in a panel that shows the text. */
    static void click(View panel, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every descendant whose text contains the string, ignoring
        // case; only the first is clicked, and no match throws IndexOutOfBoundsException.
        panel.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void theFiltersResetTheOrderSortsAndAResultOpensItsDetailAndTheBrowsingHistory() throws Exception {
        DispatcherActivity history = searchBar();
        search(history, "有限");
        DispatcherActivity screen = next(history);
        idle(300);
        View results = screen.findViewById(R.id.fl_search_result);
        await(() -> rows(results).split("\n").length == 4);

        screen.findViewById(R.id.ct_conditin_choose).performClick();
        View choose = screen.findViewById(R.id.fl_condition_choose);
        // The filter options load from the backend, so the test waits for the option before
        // clicking it.
        StandIn.await(() -> texts(choose).contains("100-499人"));
        click(choose, "100-499人");
        choose.findViewById(R.id.btn_sure).performClick();
        // Confirming closes the filter panel at once, before the narrowed answer arrives.
        assertEquals(View.GONE, choose.getVisibility());
        await(() -> rows(results).equals("远帆物流股份有限公司\n"));
        press(screen.findViewById(R.id.ct_conditin_choose));
        // Reset then sure clears the staff-size filter, bringing back all four companies.
        press(choose.findViewById(R.id.btn_reset));
        press(choose.findViewById(R.id.btn_sure));
        await(() -> rows(results).split("\n").length == 4);

        screen.findViewById(R.id.iv_more_choose).performClick();
        View order = screen.findViewById(R.id.fl_search_order);
        assertEquals(View.VISIBLE, order.getVisibility());
        // Row 4 of the order panel closes the panel and sorts the four companies into the order
        // asserted next.
        tap(list(order, 0), 4);
        assertEquals(View.GONE, order.getVisibility());
        await(() -> rows(results).equals("明川建设工程有限公司\n远帆物流股份有限公司\n青禾云软件有限公司\n松石食品有限公司\n"));

        tap(results.findViewById(R.id.recycler_view), 0);
        DispatcherActivity detail = next(screen);
        assertTrue(StandIn.shown(detail) instanceof CompanyDetailFragment);
        // The first row after sorting is the company with id "4".
        assertEquals("4", extras(detail).getString("compId"));

        // the search screen's browsing history lists the company and opens it again
        DispatcherActivity again = searchBar();
        again.findViewById(R.id.iv_more_choose).performClick();
        idle(10);
        // The browsing-history dialog is a support DialogFragment, found by its tag after 10 ms of
        // idling.
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("SearchHistoryCompanyDialog");
        // The company opened last heads the browsing history.
        assertTrue(texts(dialog.getView()).startsWith("明川建设工程有限公司\n"));
        tap(dialog.getView().findViewById(R.id.recycler_history), 0);
        // A tap on that entry starts a screen for the same company id.
        assertEquals("4", extras(StandIn.follow(again, DispatcherActivity.class)).getString("compId"));
    }

    /** Signs in and opens the search screen as an entry of the services grid does. */
    static DispatcherActivity service(int searchType) throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        // EditServiceFragment.createSearchArguments builds the same Bundle that a services-grid
        // entry passes to the search screen.
        return StandIn.open(R.layout.fragment_search_history_and_hot, EditServiceFragment.createSearchArguments(searchType));
    }

    /** Searches on a service's search screen and returns the results screen it opens. */
    static DispatcherActivity results(int searchType, String key) throws Exception {
        DispatcherActivity history = service(searchType);
        search(history, key);
        DispatcherActivity screen = next(history);
        // Fails early if the results screen did not receive the search type that the search screen
        // was opened with.
        assertEquals(searchType, extras(screen).getInt("searchType"));
        idle(300);
        return screen;
    }

    @Test
    public void aSearchByProductOrPhoneShowsWhatItFoundBesideTheCompany() throws Exception {
        DispatcherActivity products = results(CompanyFilterConstants.OPTION_1, "看板");
        View rows = products.findViewById(R.id.fl_search_result);
        await(() -> rows(rows).equals("青禾云软件有限公司\n"));
        // A product search shows the matched product beside the company it belongs to.
        assertTrue(texts(rows).contains("产品产品：\n青禾数据看板"));

        DispatcherActivity phones = results(CompanyFilterConstants.OPTION_29, "0574");
        View found = phones.findViewById(R.id.fl_search_result);
        await(() -> rows(found).equals("远帆物流股份有限公司\n"));
        // A phone search shows the matched number beside the company.
        assertTrue(texts(found).contains("电话：\n0574-87000002"));
    }

    @Test
    public void aSearchTheServerDoesNotAnswerShowsTheErrorPanelAndRetriesOnATap() throws Exception {
        DispatcherActivity history = searchBar();
        String server = AppConfig.baseUrl;
        // Port 0 lets the system pick a free port; closing the socket leaves a URL to which
        // connections are refused.
        ServerSocket gone = new ServerSocket(0);
        // AppConfig.baseUrl is a static field that requests read, so the search below goes to the
        // closed port.
        AppConfig.baseUrl = "http://127.0.0.1:" + gone.getLocalPort() + "/";
        gone.close();
        search(history, "有限");
        DispatcherActivity screen = next(history);
        idle(300);
        View results = screen.findViewById(R.id.fl_search_result);
        await(() -> results.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);

        // The original address is restored before the retry, so the retry reaches the backend.
        AppConfig.baseUrl = server;
        // Tapping the failure image searches again, hiding the error panel once rows arrive.
        press(results.findViewById(R.id.iv_fail));
        await(() -> rows(results).split("\n").length == 4);
        assertEquals(View.GONE, results.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void theListedAndNeeqSearchesListTheirBoardAndOpenTheCompany() throws Exception {
        DispatcherActivity history = service(CompanyFilterConstants.OPTION_31);
        StandIn.awaitText(history, "明川建设");
        // A hot word on the listed-company search screen opens its results screen directly.
        click(history.findViewById(R.id.flow_layout_hot), "明川建设");
        DispatcherActivity listed = next(history);
        idle(300);
        View rows = listed.findViewById(R.id.fl_search_result);
        // The stock code shows in the row, and the total is one.
        StandIn.awaitText(listed, "600001");
        assertTrue(texts(rows).contains("明川建设工程有限公司"));
        assertEquals("1", ((TextView) rows.findViewById(R.id.tv_total)).getText().toString());
        tap(rows.findViewById(R.id.recycler_view), 0);
        // The listed company opens with id "4".
        assertEquals("4", extras(next(listed)).getString("compId"));

        DispatcherActivity neeq = results(CompanyFilterConstants.OPTION_32, "物流");
        StandIn.awaitText(neeq, "870001");
        // The NEEQ search does not show the listed company's stock code.
        assertFalse(texts(neeq).contains("600001"));
        tap(neeq.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view), 0);
        // The company found by the NEEQ search opens with id "2".
        assertEquals("2", extras(next(neeq)).getString("compId"));
    }

    @Test
    public void theListedKeywordSearchShowsListedCompaniesOnly() throws Exception {
        DispatcherActivity history = service(CompanyFilterConstants.OPTION_10);
        StandIn.awaitText(history, "建设");
        click(history.findViewById(R.id.flow_layout_hot), "建设");
        DispatcherActivity screen = next(history);
        // The hot word opens SearchShangshiFragment, not the general condition screen.
        assertTrue(StandIn.shown(screen) instanceof SearchShangshiFragment);
        StandIn.awaitText(screen, "明川建设工程有限公司");
        search(screen, "有限");
        // A new keyword entered on the results screen re-runs the search there and reports one
        // company.
        StandIn.awaitText(screen, "搜索到1个公司");
        tap(screen.findViewById(R.id.recycler_view), 0);
        assertEquals("4", extras(next(screen)).getString("compId"));
        // the hint asks for a name or a stock code: the code finds its company
        search(history, "600001");
        // The search screen stays usable after the results screen opened, and a stock code alone
        // finds its company.
        StandIn.awaitText(next(history), "明川建设工程有限公司");
    }

    @Test
    public void theLawFirmPageLoadsTheNextPageAsTheListScrolls() throws Exception {
        DispatcherActivity screen = results(CompanyFilterConstants.OPTION_33, "律师");
        RecyclerView list = screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view);
        // The first page holds 10 of the 11 law firms.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("11", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        // Eleven firms over two pages; this search also hides the order button.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_pagertotal)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_more_choose).getVisibility());
        // A next page that fails to load is asked for again when the last row shows again.
        backend.stop();
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Reassigned so that tearDown stops the restarted instance.
        backend = StandIn.start();
        await(() -> {
            // Rebinding row 9 shows the last row again, which asks for the next page once more;
            // the await repeats this until the eleventh firm is listed.
            list.getAdapter().notifyItemChanged(9);
            return list.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void aTrademarkResultOpensItsDetailAndADetailLoadsById() throws Exception {
        DispatcherActivity screen = results(CompanyFilterConstants.OPTION_21, "禾");
        View rows = screen.findViewById(R.id.fl_search_result);
        RecyclerView list = rows.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A trademark row shows its name, status and registration number in that order.
        assertTrue(texts(rows).contains("青禾云\n已注册\n20000001"));
        tap(list, 0);
        DispatcherActivity detail = next(screen);
        assertTrue(StandIn.shown(detail) instanceof SearchTradeMarkDetailFragment);
        assertTrue(texts(detail).contains("计算机软件;计算机程序"));
        // the trademark's picture comes within the record
        ImageView picture = detail.findViewById(R.id.iv_img);
        // The picture is decoded from data within the record; the bitmap is 1 pixel wide.
        assertEquals(1, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        Bundle byId = new Bundle();
        byId.putString("id", "3");
        // Opened with only an id, the detail screen loads the trademark from the backend itself.
        DispatcherActivity loaded = StandIn.open(R.layout.fragment_search_trade_mark_detail, byId);
        StandIn.awaitText(loaded, "货物运输;仓储");
        assertTrue(texts(loaded).contains("远帆物流股份有限公司"));
    }

    @Test
    public void aSearchToMonitorAsksFirstThenMonitorsTheCompany() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        Bundle monitor = new Bundle();
        // searchType 100 makes a tap on a result ask whether to monitor the company instead of
        // opening it.
        monitor.putInt("searchType", 100);
        DispatcherActivity history = StandIn.open(R.layout.fragment_search_history_and_hot, monitor);
        search(history, "松石");
        DispatcherActivity screen = next(history);
        idle(300);
        RecyclerView list = screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        // The confirmation is a TipDialog naming the tapped company.
        TipDialog ask = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定要监控 松石食品有限公司 吗?"));
        ask.getOkButton().performClick();
        // Confirming adds the monitor and finishes the results screen, and a success toast
        // follows.
        await(screen::isFinishing);
        assertEquals("添加监控成功", ShadowToast.getTextOfLatestToast());

        DispatcherActivity monitored = StandIn.open(R.layout.fragment_monitor, new Bundle());
        // The monitor screen now lists the company.
        StandIn.awaitText(monitored, "松石食品有限公司");
    }

    @Test
    public void withoutSignInOnlyTheOpenSearchesRunAndAnEmptyKeyIsRefused() throws Exception {
        // Opens home without signing in, so the searches below run signed out.
        StartTest.home();
        DispatcherActivity closed = StandIn.open(R.layout.fragment_search_history_and_hot,
                EditServiceFragment.createSearchArguments(CompanyFilterConstants.OPTION_10));
        // With a search type that needs sign-in, the screen shows its sign-in prompt.
        assertEquals(View.VISIBLE, closed.findViewById(R.id.ll_toload).getVisibility());
        search(closed, "建设");
        // The search button is refused with a toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ((EditText) closed.findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action is refused too, and no screen starts.
        assertEquals(null, shadowOf(closed).getNextStartedActivity());
        press(closed.findViewById(R.id.btn_to_load));
        DispatcherActivity login = next(closed);
        assertTrue(StandIn.shown(login) instanceof LoginFragment);
        // The sign-in screen is told that it was reached because sign-in was required.
        assertEquals(1, extras(login).getInt("isLoginIntercept"));

        DispatcherActivity open = StandIn.open(R.layout.fragment_search_history_and_hot,
                EditServiceFragment.createSearchArguments(CompanyFilterConstants.OPTION_0));
        // OPTION_0 runs signed out and loads its hot words.
        StandIn.awaitText(open, "远帆物流");
        search(open, "");
        assertEquals("请输入搜索的关键字", ShadowToast.getTextOfLatestToast());
        // An empty key is refused with a toast and starts no screen.
        assertEquals(null, shadowOf(open).getNextStartedActivity());
        search(open, "有限");
        DispatcherActivity screen = next(open);
        idle(300);
        View results = screen.findViewById(R.id.fl_search_result);
        await(() -> rows(results).split("\n").length == 4);
        search(screen, "");
        // The results screen refuses an empty key as well, with its own toast text.
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests that drive the relation finder against the backend that StandIn.start brings
 * up before each test and that is stopped after it. Each test signs in and opens the finder, then
 * reaches every following screen with next() after a press or tap. The checks read toasts, view
 * visibility, the search adapter's data, the target counter and the "url" extra handed to the
 * relation page. finder() and searched() build the starting screen, and rows() and count() read
 * its state. Search results arrive asynchronously, so row checks go through await, and idle lets
 * delayed counter updates land.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.CompanySearchTest.extras;
import static com.elveria.zx.business.fragment.CompanySearchTest.idle;
import static com.elveria.zx.business.fragment.CompanySearchTest.list;
import static com.elveria.zx.business.fragment.CompanySearchTest.next;
import static com.elveria.zx.business.fragment.CompanySearchTest.press;
import static com.elveria.zx.business.fragment.CompanySearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.business.dialog.RelationNameDialog;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/**
 * Finding the relation between two targets: the search for companies and the people behind them,
 * its range and place filters, the chosen targets and their dialog, the relation page and the
 * local history of looked-up pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationSearchTest {
    /**
     * Set in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Granted before any screen opens, so permission checks on these four find them already
        // held and no prompt is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.SEND_SMS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in and opens the relation finder, as the dispatcher offers it. */
    private static DispatcherActivity finder() throws Exception {
        // The sign-in comes first so the finder opens under that account.
        StandIn.signIn("13800000002", "yuanfan456");
        return StandIn.open(R.layout.fragment_find_relation, new Bundle());
    }

    /** The rows of the relation search: each its company, and after " / " its person if any. */
    private static String rows(DispatcherActivity screen) {
        // Reads the adapter's data, not its bound views, so rows scrolled off screen still count.
        RecyclerView list = screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        // Before the first search returns there may be no adapter; the empty string then lets
        // await keep polling instead of throwing.
        if (list.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                RelationInfo info = (RelationInfo) row;
                // extra must be non-null. A row with an empty extra gives "CompanyA\n", and one
                // with a person gives "CompanyB / Person\n", so two results compare as
                // "CompanyA\nCompanyB / Person\n".
                out.append(info.compName).append(info.extra.isEmpty() ? "" : " / " + info.extra).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * The same list rows() reads, returned for tap, texts and scrolling.
     */
    private static RecyclerView results(DispatcherActivity screen) {
        return screen.findViewById(R.id.fl_search_result).findViewById(R.id.recycler_view);
    }

    /** Types into the relation search's box, which searches as the text changes. */
    private static void type(DispatcherActivity screen, String key) {
        ((EditText) screen.findViewById(R.id.et_key)).setText(key);
    }

    private static String count(DispatcherActivity screen) {
        TextView num = screen.findViewById(R.id.tv_relation_num);
        // A hidden counter reads as "", so a screen with no targets compares equal to "" rather
        // than to "0".
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    @Test
    public void theFinderOpensTheSearchTheHistoryTheExampleAndTheVipOffer() throws Exception {
        DispatcherActivity finder = finder();
        // With no targets chosen, share only toasts; store opens the dialog found by its
        // "ToVipDialog" tag.
        press(finder.findViewById(R.id.tv_right_share));
        assertEquals("请添加至少两个目标", ShadowToast.getTextOfLatestToast());
        press(finder.findViewById(R.id.tv_right_store));
        assertTrue(finder.getSupportFragmentManager().findFragmentByTag("ToVipDialog") instanceof DialogFragment);

        press(finder.findViewById(R.id.btn_relation));
        assertTrue(StandIn.shown(next(finder)) instanceof SearchRelationFragment);
        press(finder.findViewById(R.id.tv_relation_history));
        assertTrue(StandIn.shown(next(finder)) instanceof RelationHistoryFragment);
        press(finder.findViewById(R.id.tv_relation_example));
        DispatcherActivity example = next(finder);
        assertTrue(StandIn.shown(example) instanceof RelationFragment);
        String url = extras(example).getString("url");
        // The example opens a fixed pair, company key 1728 against a person's name, with type=2.
        assertTrue(url.endsWith("zgx.html?key1=1728&key2=张三&type=2"));
        // The web view must have loaded exactly the address passed in the extras, not a rebuilt
        // one.
        assertEquals(url, shadowOf((WebView) example.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    @Test
    public void twoTargetsFromTheSearchOpenTheirRelationAndAreKeptInTheHistory() throws Exception {
        DispatcherActivity finder = finder();
        press(finder.findViewById(R.id.btn_relation));
        DispatcherActivity screen = next(finder);
        type(screen, "禾");
        await(() -> rows(screen).equals("青禾云软件有限公司\n松石食品有限公司 / 陈禾\n"));
        // Before any target is added the counter is hidden, and pressing for the relation only
        // toasts.
        assertEquals("", count(screen));
        press(screen.findViewById(R.id.btn_relation));
        assertEquals("最少需要两个目标", ShadowToast.getTextOfLatestToast());

        // the company as the first target, then the person as the second
        tap(results(screen), 0, R.id.btn_relation_add1);
        // The counter and button labels update after a delay, so idle lets them settle before
        // reading.
        idle(800);
        assertEquals("1", count(screen));
        // Once a row is added, its add button turns into a cancel button.
        assertTrue(texts(results(screen)).contains("-取消"));
        tap(results(screen), 1, R.id.btn_relation_add2);
        idle(800);
        assertEquals("2", count(screen));
        // With two targets held, a third add is refused with a toast and the count stays at 2.
        tap(results(screen), 1, R.id.btn_relation_add1);
        assertEquals("最多只能添加两个目标", ShadowToast.getTextOfLatestToast());

        press(screen.findViewById(R.id.btn_relation));
        DispatcherActivity relation = next(screen);
        assertTrue(StandIn.shown(relation) instanceof RelationFragment);
        // The company went in first, so key1 is its id "1", and the person's name is key2.
        assertTrue(extras(relation).getString("url").endsWith("zgx.html?key1=1&key2=陈禾&type=2"));

        // the pair is in the history, whose row opens the relation again
        press(relation.findViewById(R.id.tv_history_relation));
        DispatcherActivity history = next(relation);
        assertTrue(texts(history).contains("青禾云软件有限公司\n陈禾"));
        tap(history.findViewById(R.id.recycler_view), 0);
        // Reopening from history puts the person first and the company id second. This is the
        // reverse of the lookup above, so the stored order is not the add order.
        assertTrue(extras(next(history)).getString("url").endsWith("zgx.html?key1=陈禾&key2=1&type=2"));
    }

    /** The relation search, opened from the finder, with a key typed in. */
    private static DispatcherActivity searched(String key) throws Exception {
        DispatcherActivity finder = finder();
        press(finder.findViewById(R.id.btn_relation));
        DispatcherActivity screen = next(finder);
        type(screen, key);
        return screen;
    }

    @Test
    public void theNameDialogRemovesATargetAndLooksUpAPersonFirstPair() throws Exception {
        DispatcherActivity screen = searched("禾");
        await(() -> rows(screen).equals("青禾云软件有限公司\n松石食品有限公司 / 陈禾\n"));
        // The person is added before the company, the reverse of the previous test.
        tap(results(screen), 1, R.id.btn_relation_add2);
        tap(results(screen), 0, R.id.btn_relation_add1);
        idle(800);
        assertEquals("2", count(screen));

        press(screen.findViewById(R.id.img_relation));
        RelationNameDialog dialog = (RelationNameDialog) screen.getSupportFragmentManager().findFragmentByTag("RelationNameDialog");
        // The dialog lists the person's row as "company - person" first and the bare company
        // second, then its two buttons.
        assertEquals("松石食品有限公司 - 陈禾\n青禾云软件有限公司\n取消\n确定\n", texts(dialog.getView()));
        // Removing the second name drops the company target: the count falls to 1 and its row
        // offers "+添加" again.
        press(dialog.getView().findViewById(R.id.tv_name2));
        assertEquals("1", count(screen));
        assertTrue(texts(results(screen)).startsWith("青禾云软件有限公司\n存续\n+添加"));
        // Confirming with one target only toasts and leaves the dialog up, so cancel is pressed to
        // close it.
        press(dialog.getView().findViewById(R.id.btn_sure));
        assertEquals("最少需要两个目标", ShadowToast.getTextOfLatestToast());
        press(dialog.getView().findViewById(R.id.btn_cancel));

        tap(results(screen), 0, R.id.btn_relation_add1);
        press(screen.findViewById(R.id.img_relation));
        dialog = (RelationNameDialog) screen.getSupportFragmentManager().findFragmentByTag("RelationNameDialog");
        press(dialog.getView().findViewById(R.id.btn_sure));
        DispatcherActivity relation = next(screen);
        // Confirming through the dialog looks up the person first: key1 is the name and key2 the
        // company id.
        assertTrue(extras(relation).getString("url").endsWith("zgx.html?key1=陈禾&key2=1&type=2"));

        // kept as the company and the person, and looked up again the same way
        press(relation.findViewById(R.id.tv_history_relation));
        DispatcherActivity history = next(relation);
        assertTrue(texts(history).contains("青禾云软件有限公司\n陈禾"));
        tap(history.findViewById(R.id.recycler_view), 0);
        // History reopens this pair in the same person-first order as the lookup.
        assertTrue(extras(next(history)).getString("url").endsWith("zgx.html?key1=陈禾&key2=1&type=2"));
    }

    @Test
    public void aCompanyAndItsPersonAddedFromOneRowStayMarkedWhenSearchedAgain() throws Exception {
        DispatcherActivity screen = searched("陈禾");
        await(() -> rows(screen).equals("松石食品有限公司 / 陈禾\n"));
        // One row adds its company through the first button and its person through the second.
        tap(results(screen), 0, R.id.btn_relation_add1);
        tap(results(screen), 0, R.id.btn_relation_add2);
        idle(800);
        assertEquals("2", count(screen));

        // A broader key gives a fresh result list, which must still mark both stored targets.
        type(screen, "禾");
        await(() -> rows(screen).equals("青禾云软件有限公司\n松石食品有限公司 / 陈禾\n"));
        // both of the row's buttons offer to cancel its stored target
        results(screen).scrollToPosition(1);
        // texts reads bound views, so the second row is scrolled into place and laid out before
        // reading.
        idle(10);
        assertTrue(texts(results(screen)).endsWith("松石食品有限公司\n陈禾\n存续\n-取消\n-取消\n"));
    }

    @Test
    public void theRangeAndPlaceNarrowTheSearchAndNothingFoundShowsTheEmptyPanel() throws Exception {
        DispatcherActivity screen = searched("林");
        await(() -> rows(screen).equals("青禾云软件有限公司 / 林知远\n明川建设工程有限公司 / 林知远\n"));
        press(screen.findViewById(R.id.ct_conditin_choose));
        View range = screen.findViewById(R.id.fl_condition_choose);
        assertEquals(View.VISIBLE, range.getVisibility());
        // Picking the range option at index 3 closes the panel and narrows the results to one row.
        tap(list(range, 0), 3);
        assertEquals(View.GONE, range.getVisibility());
        await(() -> rows(screen).equals("青禾云软件有限公司 / 林知远\n"));
        press(screen.findViewById(R.id.ct_conditin_choose));
        tap(list(range, 0), 4);
        // Index 4 restores both rows. split drops the trailing empty piece, so "a\nb\n" gives
        // length 2.
        await(() -> rows(screen).split("\n").length == 2);

        press(screen.findViewById(R.id.ct_conditin_city));
        View places = screen.findViewById(R.id.fl_condition_location);
        tap(list(places, 0), 3);
        // The place filter takes two picks, index 3 in the first list then index 0 in the second,
        // and closes after the second.
        tap(list(places, 1), 0);
        assertEquals(View.GONE, places.getVisibility());
        await(() -> rows(screen).equals("青禾云软件有限公司 / 林知远\n"));

        type(screen, "无此人");
        await(() -> screen.findViewById(R.id.fl_relation_empty).getVisibility() == View.VISIBLE);
        // With nothing found the empty panel replaces the result list.
        assertEquals(View.GONE, screen.findViewById(R.id.fl_search_result).getVisibility());

        // "add" with fewer than two targets clears the box for the next one
        type(screen, "林");
        await(() -> screen.findViewById(R.id.fl_search_result).getVisibility() == View.VISIBLE);
        press(screen.findViewById(R.id.btn_add_tap));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_key)).getText().toString());
        // Once the box is cleared, the empty panel shows again even though the last search had
        // rows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_relation_empty).getVisibility());
    }

    @Test
    public void theRelationPageSavesItsPictureSharesItsAddressAndCloses() throws Exception {
        DispatcherActivity finder = finder();
        press(finder.findViewById(R.id.tv_relation_example));
        DispatcherActivity relation = next(finder);
        assertEquals("找关系", ((TextView) relation.findViewById(R.id.tv_title)).getText().toString());
        // the storage permission, granted, saves the picture; with the share permissions the
        // share board opens (and is left without sharing)
        press(relation.findViewById(R.id.tv_right_store));
        // Both actions go through DexterActivity for permissions; following it returns control to
        // the page.
        StandIn.follow(relation, DexterActivity.class);
        await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        press(relation.findViewById(R.id.tv_right_share));
        StandIn.follow(relation, DexterActivity.class);
        idle(10);
        // The share board opens in the page itself and starts no activity, since it is left
        // without sharing.
        assertNull(shadowOf(relation).getNextStartedActivity());
        press(relation.findViewById(R.id.layout_clean));
        assertTrue(relation.isFinishing());
    }
}

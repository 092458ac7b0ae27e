/*
 * Tests the real-name comment list reached through the home grid's smpl entry: its ratings, its
 * rating filter, its keyword search (with and without a sign-in) and its browsing history. It also
 * tests the dishonesty chart's company and person rankings and two screens that show only a title.
 * Like RiskLookupTest, it starts a backend for each test and borrows list, tap and tapRow from
 * that class. The rating filter is a panel with its own list of four options, so results are read
 * from the list under recycler_view rather than from the whole screen.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.RiskLookupTest.list;
import static com.elveria.zx.business.fragment.RiskLookupTest.tap;
import static com.elveria.zx.business.fragment.RiskLookupTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Area D1's real-name comments (the home grid's smpl entry), the dishonesty rankings, and the two
 * screens with only a title (radar monitoring, member privileges).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShimingCreditTest {
    /**
     * Started before each test and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Grants permissions up front, before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void commentsFromTheGridShowTheirRatingAndOpenOne() throws Exception {
        DispatcherActivity comments = comments();
        awaitText(comments, "软件好用，客服响应快。");
        String rows = texts(comments);
        // Each comment's text is followed by its rating label on the next line; the row text is
        // the failure message.
        assertTrue(rows, rows.contains("送货准时，价格一般。\n中评") && rows.contains("已协商退货。\n差评")
                && rows.contains("客服响应快。\n好评"));
        DispatcherActivity detail = tapRow(comments, 3);   // newest first: 松石's is the fourth
        awaitText(detail, "最近一批货有质量问题，已协商退货。");
        // The detail shows the comment's time, then the company name on the next line.
        assertTrue(texts(detail).contains("2023-07-02 16:30:00\n松石食品有限公司"));
    }

    @Test
    public void theRatingFilterKeepsOnlyThatRating() throws Exception {
        DispatcherActivity comments = comments();
        awaitText(comments, "软件好用，客服响应快。");
        // ct_condition_type opens the rating panel fl_search_comment_type.
        comments.findViewById(R.id.ct_condition_type).performClick();
        View panel = comments.findViewById(R.id.fl_search_comment_type);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel lists four rating options.
        await(() -> list(panel).getChildCount() == 4);
        // Option index 3 is the last of the four, and it leaves exactly one comment.
        tap(list(panel), 3);
        // The results are read from the list under recycler_view, so the panel's own option list
        // cannot be picked instead.
        await(() -> ((BaseQuickAdapter<?, ?>) list(comments.findViewById(R.id.recycler_view)).getAdapter())
                .getData().size() == 1);
        awaitText(comments, "已协商退货。\n差评");
        // Choosing an option closes the panel, and the chosen rating becomes the first text on the
        // screen.
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(texts(comments).startsWith("差评\n"));
    }

    @Test
    public void aKeywordSearchFindsTheCompanysCommentsAndSaysWhenThereAreNone() throws Exception {
        DispatcherActivity comments = comments();
        awaitText(comments, "软件好用，客服响应快。");
        comments.findViewById(R.id.iv_search).performClick();
        // An empty key gives a toast and no search.
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());
        search(comments, "远帆");
        // The waits look for a known row to drop out, because the search helper does not wait for
        // the reload.
        await(() -> !texts(comments).contains("软件好用"));
        assertTrue(texts(comments).contains("送货准时，价格一般。"));
        search(comments, "无此企业");
        // A keyword with no match shows a toast, and the earlier rows are cleared.
        await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(comments).contains("送货准时"));
    }

    @Test
    public void theHistoryOpensTheCompanyOfATappedComment() throws Exception {
        DispatcherActivity comments = comments();
        awaitText(comments, "软件好用，客服响应快。");
        comments.findViewById(R.id.iv_more_choose).performClick();
        // No history yet, so a toast appears instead of the dialog.
        assertEquals("无浏览历史", ShadowToast.getTextOfLatestToast());
        tapRow(comments, 2);   // 远帆's
        comments.findViewById(R.id.iv_more_choose).performClick();
        // Tapping a comment recorded its company, so this time the dialog opens under the tag
        // SearchHistoryCompanyDialog.
        await(() -> comments.getSupportFragmentManager().findFragmentByTag("SearchHistoryCompanyDialog") != null);
        Fragment dialog = comments.getSupportFragmentManager().findFragmentByTag("SearchHistoryCompanyDialog");
        await(() -> list(dialog.getView()) != null);
        assertTrue(texts(dialog.getView()).startsWith("远帆物流股份有限公司"));
        tap(list(dialog.getView()), 0);
        DispatcherActivity company = StandIn.follow(comments, DispatcherActivity.class);
        assertEquals(R.layout.fragment_company_detail, company.getIntent().getIntExtra("fragmentId", 0));
        // The company is opened by the compId of the tapped comment's company.
        assertEquals("2", company.getIntent().getStringExtra("compId"));
    }

    /** A guest sees every comment at first; a keyword search shows its first hit and the searches left. */
    @Test
    public void aGuestsSearchShowsOneCommentAndTheSearchesLeft() throws Exception {
        StartTest.home();
        Bundle args = new Bundle();
        args.putInt("searchType", CompanyFilterConstants.OPTION_20);
        DispatcherActivity comments = StandIn.open(R.layout.fragment_shiming_comment_list, args);
        awaitText(comments, "软件好用，客服响应快。");
        // the rating filter narrows a guest's list too
        comments.findViewById(R.id.ct_condition_type).performClick();
        View panel = comments.findViewById(R.id.fl_search_comment_type);
        await(() -> list(panel).getChildCount() == 4);
        tap(list(panel), 3);
        await(() -> ((BaseQuickAdapter<?, ?>) list(comments.findViewById(R.id.recycler_view)).getAdapter())
                .getData().size() == 1);
        search(comments, "有限公司");
        // After a keyword search, a guest sees the searches left, 3 here, with a sign-in prompt,
        // and only one hit.
        await(() -> texts(comments).contains("3\n登录后查看"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(comments.findViewById(R.id.recycler_view)).getAdapter())
                .getData().size());
    }

    @Test
    public void theDishonestyChartOpensTheCompanyAndPersonRankings() throws Exception {
        DispatcherActivity chart = StandIn.open(R.layout.fragment_lost_credit_chart, new Bundle());
        // relativeLayout2 opens the company ranking and relativeLayout3 opens the person ranking,
        // each as a new activity.
        chart.findViewById(R.id.relativeLayout2).performClick();
        DispatcherActivity companies = StandIn.follow(chart, DispatcherActivity.class);
        awaitText(companies, "松石食品有限公司");
        assertTrue(texts(companies).startsWith("失信企业排行\n"));
        // Ranks are shown as two digits.
        assertTrue(texts(companies).contains("01"));
        chart.findViewById(R.id.relativeLayout3).performClick();
        DispatcherActivity people = StandIn.follow(chart, DispatcherActivity.class);
        awaitText(people, "姓名：陈禾");
        assertTrue(texts(people).contains("身份证号码：3205**********2468"));
        assertTrue(texts(people).contains("地区：江苏"));
    }

    @Test
    public void radarMonitoringShowsItsTitle() {
        // The whole screen text is just the title line.
        assertEquals("雷达监控\n", texts(StandIn.open(R.layout.fragment_search_leida_jiankong, new Bundle())));
    }

    @Test
    public void memberPrivilegesShowsItsTitle() {
        assertEquals("会员特权\n", texts(StandIn.open(R.layout.fragment_search_tequan, new Bundle())));
    }

    private static DispatcherActivity comments() throws Exception {
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        home.selectTab(1);
        // Clears earlier started activities so that follow returns the one the smpl click starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.smpl).performClick();
        return StandIn.follow(home, DispatcherActivity.class);
    }

    /**
     * Unlike RiskLookupTest's helper, this one does not wait; the search reloads the same screen,
     * and callers wait for the result.
     */
    private static void search(DispatcherActivity comments, String key) {
        ((EditText) comments.findViewById(R.id.et_key)).setText(key);
        comments.findViewById(R.id.iv_search).performClick();
    }
}

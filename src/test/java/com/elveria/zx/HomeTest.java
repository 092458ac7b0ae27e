/*
 * Drives the app's start and home screens through Robolectric against a Backend started for each
 * test: LauncherActivity's permission request, MainActivity's tabs, back key and update check, the
 * search grid that needs a sign-in, MainFragment's tab host, and tab fragments hosted alone. It
 * also holds helpers that AccountTest uses: PERMISSIONS, click, host and opened. Two more helpers
 * serve tests here: awaitTimed for screens that post delayed work, and answerDexter for permission
 * prompts. The two empty shadows named in @Config stand in for Robolectric's TabHost shadows so
 * TabHost's own code runs. Tests tap views, then read the next started activity's fragmentId and
 * searchType extras or wait for a toast or text.
 */
package com.elveria.zx;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.fragment.HomeFragment;
import com.elveria.zx.business.fragment.CompanySearchTest;
import com.elveria.zx.business.fragment.ConcernFragment;
import com.elveria.zx.business.fragment.FindFragment;
import com.elveria.zx.business.fragment.MainChildAddFragment;
import com.elveria.zx.business.fragment.MainChildFragment;
import com.elveria.zx.business.fragment.MainFragment;
import com.elveria.zx.business.fragment.MineFragment;
import com.elveria.zx.business.fragment.SearchFragment;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.kaoshi.util.TipDialog;

import com.karumi.dexter.DexterActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.Backend;

/**
 * The start and the home: LauncherActivity, the home's tabs and its update check, the search grid
 * behind the access guard, MainFragment's tab host, and the tab screens that a caller hosts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HomeTest.RealTabHost.class, HomeTest.RealTabSpec.class})
public class HomeTest {
    // Granted before each test here and in AccountTest; the launcher test denies one of them again
    // to make the launcher ask.
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Robolectric's ShadowTabHost models TabHost instead of running it: its getTabWidget() looks
     * android.R.id.tabs up in the Activity's window, which a fragment's tab host has not joined
     * while the fragment builds its view (MainFragment.initViews), and its addTab puts the
     * indicators on the host itself. These two shadows let TabHost's own code run, as a device does.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // The backend for the running test, stopped in tearDown so the next test starts its own.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Granting everything up front keeps permission prompts out of tests that are not about
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theLauncherAsksForWhatIsMissingAndOpensTheHomeOnTheAnswer() {
        // Denied after setUp granted all three, so it is the first permission the launcher
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // The request shows as a started activity with the platform's permission action, and
        // nothing else is started, so the home waits for the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(launcher).getNextStartedActivity().getAction());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Even a denial answers the request; the launcher then starts MainActivity and finishes.
        launcher.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        StandIn.follow(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theIndexExtraPicksTheTabAndTheTabsTurnThePages() throws Exception {
        // index 3 picks the fourth tab, whose radio button is wode.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3)).setup().visible();
        MainActivity home = controller.get();
        // An always-true await gives the activity one pass of StandIn.await before the pager is
        // read.
        await(() -> true);
        ViewPager pager = home.findViewById(R.id.show);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.wode)).isChecked());

        // Clicking the clazz button turns the pager to page 2.
        home.findViewById(R.id.clazz).performClick();
        assertEquals(2, pager.getCurrentItem());
        // newIntent hands a new index to the running activity, which turns the pager as the
        // starting extra does.
        controller.newIntent(new Intent().putExtra("index", 1));
        assertEquals(1, pager.getCurrentItem());
        // The first back press is consumed and only shows the exit hint; the second finishes the
        // activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次返回鍵退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());

        // With no index extra the home starts on page 0 with main checked.
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        await(() -> true);
        assertTrue(((RadioButton) plain.findViewById(R.id.main)).isChecked());
        assertEquals(0, ((ViewPager) plain.findViewById(R.id.show)).getCurrentItem());
    }

    @Test
    public void theStartOffersNoUpdateWhenTheAppIsCurrent() throws Exception {
        MainActivity home = StartTest.home();
        // The settings' own check answers with a message; once it has, so has the start's.
        DispatcherActivity settings = StandIn.open(R.layout.fragment_more_setting, new Bundle());
        settings.findViewById(R.id.layout_more_upversion).performClick();
        // Besides the message, no thread may still have UpdateChecker on its stack, so no check
        // that could open a dialog is still under way when the dialog is read.
        await(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()) && !checking());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() throws Exception {
        // Stopped so a new backend can start from a copy of its data with the versions changed.
        backend.stop();
        // The path is relative, so it is resolved against the working directory the tests run in.
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        Path copy = Files.createTempFile("data", ".json");
        // version becomes 1.2.0 and minVersion 1.1.0, both above the 1.0.0 they replace; replace
        // needs the exact text, spacing included, and changes nothing if the file writes these
        // entries differently.
        Files.write(copy, data.replace("\"version\": \"1.0.0\"", "\"version\": \"1.2.0\"")
                .replace("\"minVersion\": \"1.0.0\"", "\"minVersion\": \"1.1.0\"").getBytes(StandardCharsets.UTF_8));
        // backend.data points StandIn.start at the copy; finally clears it and deletes the copy
        // whether the start succeeds or not, so later starts read the original file.
        System.setProperty("backend.data", copy.toString());
        try {
            backend = StandIn.start();
        } finally {
            System.clearProperty("backend.data");
            Files.delete(copy);
        }
        StartTest.home();
        // A minimum version above the app's makes the start show a TipDialog, which is awaited
        // since the check answers asynchronously.
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A forced update cannot be cancelled: the dialog refuses cancel and hides its cancel
        // button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("版本更新", dialog.getTitleView().getText().toString());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
    }

    // Reports whether any live thread has an UpdateChecker frame on its stack; startsWith also
    // matches its nested and anonymous classes, whose names share the prefix.
    private static boolean checking() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.elveria.zx.kaoshi.util.UpdateChecker")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachGridEntryOpensItsScreenWithItsSearchTypeOnceSignedIn() throws Exception {
        // Signed in first, because after log-out the grid leads to LoginActivity instead, as
        // AccountTest checks for fypj.
        MainActivity home = StandIn.signIn("13800000002", "yuanfan456");
        home.selectTab(1);
        int history = R.layout.fragment_search_history_and_hot;
        int risk = R.layout.fragment_search_risk_service;
        // Each row is view id, the layout the started DispatcherActivity should show, and its
        // searchType; the search bar and stopimg both lead to the history screen with OPTION_0.
        int[][] grid = {{R.id.search_layout, history, CompanyFilterConstants.OPTION_0},
                {R.id.stopimg, history, CompanyFilterConstants.OPTION_0},
                {R.id.hmd, risk, CompanyFilterConstants.OPTION_5}, {R.id.fypj, risk, CompanyFilterConstants.OPTION_6},
                {R.id.jyyc, risk, CompanyFilterConstants.OPTION_13}, {R.id.ktgg, risk, CompanyFilterConstants.OPTION_7},
                {R.id.qsgg, risk, CompanyFilterConstants.OPTION_19}, {R.id.zlcc, risk, CompanyFilterConstants.OPTION_14},
                {R.id.smpl, R.layout.fragment_shiming_comment_list, CompanyFilterConstants.OPTION_20}};
        // Clears what the sign-in started, so each getNextStartedActivity below reads the one its
        // click started.
        shadowOf(home).clearNextStartedActivities();
        for (int[] entry : grid) {
            home.findViewById(entry[0]).performClick();
            // get removes the intent, so the next entry's click is read on its own.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(DispatcherActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(entry[1], next.getIntExtra("fragmentId", -1));
            assertEquals(entry[2], next.getIntExtra("searchType", -1));
        }
        for (int notYetOpen : new int[]{R.id.zls, R.id.zfg}) {
            // Resetting first makes sure the toast read comes from this click.
            ShadowToast.reset();
            home.findViewById(notYetOpen).performClick();
            assertEquals("功能暂未开放!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void mainFragmentOpensFromTheSignInWithFourTabsAndTheUnreadBadge() throws Exception {
        // Signs in through the login fragment because that screen opens MainFragment once it
        // succeeds.
        DispatcherActivity login = StandIn.open(R.layout.fragment_login, new Bundle());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("qinghe123");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        DispatcherActivity main = StandIn.follow(login, DispatcherActivity.class);
        MainFragment screen = StandIn.shown(main);
        TextView badge = main.findViewById(R.id.tv_msg_num);
        // 13800000001 has an answered message (messageId 2) and a reply to a comment (2) unread
        await(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.relativeLayout_msg).getVisibility());
        // StandIn.texts puts a newline after each tab's text, hence the one after the last tab
        // too.
        assertEquals(4, screen.mTabHost.getTabWidget().getTabCount());
        assertEquals("首页\n查询\n课程\n我的\n", StandIn.texts(screen.mTabHost.getTabWidget()));
        // Tab fragments are tagged "name" plus their index; the first is given a url argument
        // ending in the home page.
        Fragment first = screen.getChildFragmentManager().findFragmentByTag("name0");
        assertTrue(first.getArguments().getString("url").endsWith("html/index.html"));

        screen.mTabHost.setCurrentTab(1);
        // A tab's fragment appears only after the switch is processed, so each switch is followed
        // by a wait.
        await(() -> screen.getChildFragmentManager().findFragmentByTag("name1") instanceof HomeFragment);
        // The hosted HomeFragment's grid shows this entry once it has laid out.
        StandIn.awaitText(main, "黑名单");
        screen.mTabHost.setCurrentTab(3);
        await(() -> screen.getChildFragmentManager().findFragmentByTag("name3") != null);
        assertTrue(screen.getChildFragmentManager().findFragmentByTag("name3").getArguments()
                .getString("url").endsWith("html/gerenxinxi.html"));
    }

    @Test
    public void mainFragmentHidesTheBadgeWhileSignedOut() throws Exception {
        // Opened with no sign-in, the badge area is INVISIBLE, keeping its space, while the tab
        // host still shows a current view.
        DispatcherActivity main = StandIn.open(R.layout.fragment_main, new Bundle());
        await(() -> true);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.relativeLayout_msg).getVisibility());
        assertNotNull(((MainFragment) StandIn.shown(main)).mTabHost.getCurrentView());
    }

    /**
     * Taps a view as a user does. ButterKnife's click listeners let one tap through and reopen on
     * the main looper's next turn; a paused looper (reset between tests) leaves them shut, so the
     * test does the looper's part first.
     */
    static void click(View view) throws Exception {
        // The debounce flag is a static field, so setting it on null reopens every ButterKnife
        // listener at once.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // performClick gives false when the view has no click listener, so an unwired view fails
        // here instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    /** Like StandIn.await, but lets the main looper's clock run, for screens that post delayed work. */
    static void awaitTimed(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        await(() -> {
            // Each poll moves the main looper's clock 100 ms forward, so work posted with a delay
            // runs while the condition is checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Does a tab host's part for a screen that nothing in the tree opens: shows it in an activity. */
    static DispatcherActivity host(Fragment screen) {
        // Opened with layout 0 and null arguments; the fragment is placed in its R.id.base
        // container.
        DispatcherActivity activity = StandIn.open(0, null);
        // commitNow attaches the fragment before returning, so its views can be looked up right
        // after.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.base, screen).commitNow();
        return activity;
    }

    /** The DispatcherActivity screen a click in the given activity started: its layout id. */
    static int opened(android.app.Activity from) {
        // Takes the next started activity off the shared list; if nothing was started this is null
        // and the next line throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DispatcherActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("fragmentId", -1);
    }

    /** Answers the permission screen that Dexter opened, as the user would. */
    static void answerDexter(boolean grant) throws Exception {
        // Robolectric records Dexter's start in the one list it keeps for all activities, read
        // here through the application.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from that intent, DexterActivity requests the permissions on setup, and they are
        // read back below.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        // Every asked permission gets the same answer, all granted or all denied.
        java.util.Arrays.fill(answers, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(0, asked, answers);
        await(() -> true);
    }

    @Test
    public void mineShowsTheSignedInUserAndEachRowOpensItsScreen() throws Exception {
        DispatcherActivity signedOut = host(new MineFragment());
        // Signed out, the to-load panel is visible and its button opens the login layout with
        // isLoginIntercept 1.
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.ll_toload).getVisibility());
        click(signedOut.findViewById(R.id.btn_to_load));
        Intent login = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(R.layout.fragment_login, login.getIntExtra("fragmentId", -1));
        assertEquals(1, login.getIntExtra("isLoginIntercept", 0));

        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity mine = host(new MineFragment());
        String shown = StandIn.texts(mine);
        // The whole screen text is the assertion message, so a failure shows what the screen held.
        assertTrue(shown, shown.contains("知远\n") && shown.contains("13800000001"));
        // Each row is the view tapped and the layout of the DispatcherActivity it should start.
        int[][] rows = {{R.id.layout_mine_setting, R.layout.fragment_person_setting},
                {R.id.layout_mine_moresetting, R.layout.fragment_more_setting},
                {R.id.layout_more_sugggestion, R.layout.fragment_feed_suggestion}, {R.id.ldjk, R.layout.fragment_monitor}};
        for (int[] row : rows) {
            click(mine.findViewById(row[0]));
            assertEquals(row[1], opened(mine));
        }
        // These rows start WebActivity with a path extra instead of a DispatcherActivity.
        Object[][] pages = {{R.id.layout_mine_mycomp, "myCompany.html"}, {R.id.layout_mine_myorder, "myOrder.html"},
                {R.id.mcbk, "wikiSection.html"}, {R.id.ksda, "testDoc.html"}, {R.id.xxda, "studyDoc.html"}};
        for (Object[] page : pages) {
            click(mine.findViewById((Integer) page[0]));
            Intent web = shadowOf(mine).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("path"));
        }
        // Sharing asks for SMS first; refused, the screen says so and shares nothing.
        click(mine.findViewById(R.id.layout_mine_share));
        // Refusing the permission ends in a toast and nothing is shared.
        answerDexter(false);
        assertEquals("未获取读取或短信权限，请设置权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findsEntriesOpenTheirScreensAndNearbyWaitsForThePermissions() throws Exception {
        DispatcherActivity find = host(new FindFragment());
        int[][] entries = {{R.id.ll_new_company, R.layout.fragment_increased_company_selected},
                {R.id.ll_shix_rank, R.layout.fragment_lost_credit_chart}, {R.id.ll_company_rank, R.layout.fragment_company_rank}};
        for (int[] entry : entries) {
            click(find.findViewById(entry[0]));
            assertEquals(entry[1], opened(find));
        }
        // This entry opens the risk search with its own search type instead of a layout of its
        // own.
        click(find.findViewById(R.id.ll_yingy_exp));
        Intent risk = shadowOf(find).getNextStartedActivity();
        assertEquals(R.layout.fragment_search_risk_service, risk.getIntExtra("fragmentId", -1));
        assertEquals(CompanyFilterConstants.SEARCH_TYPE_ABNORMAL_OPERATION, risk.getIntExtra("searchType", -1));

        // The nearby entry asks through Dexter on each tap: refused, it only toasts; granted, it
        // opens the condition screen.
        click(find.findViewById(R.id.ll_near_cmpany));
        answerDexter(false);
        assertEquals("未获取相应权限，请设置权限", ShadowToast.getTextOfLatestToast());
        click(find.findViewById(R.id.ll_near_cmpany));
        answerDexter(true);
        // Read through the application because Robolectric keeps one started-activity list for all
        // activities.
        Intent near = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(R.layout.fragment_nearly_company_condition, near.getIntExtra("fragmentId", -1));
    }

    @Test
    public void concernWaitsForTheSignInThenOpensItsThreeLists() throws Exception {
        DispatcherActivity signedOut = host(new ConcernFragment());
        assertEquals(View.VISIBLE, signedOut.findViewById(R.id.ll_toload).getVisibility());

        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity concern = host(new ConcernFragment());
        // Signed in, the to-load panel is GONE and the three entries are live.
        assertEquals(View.GONE, concern.findViewById(R.id.ll_toload).getVisibility());
        int[][] entries = {{R.id.ll_my_concern, R.layout.fragment_my_attention},
                {R.id.ll_concern_me, R.layout.fragment_attention_my}, {R.id.ll_ldjk, R.layout.fragment_monitor}};
        for (int[] entry : entries) {
            click(concern.findViewById(entry[0]));
            assertEquals(entry[1], opened(concern));
        }
    }

    @Test
    public void searchRunsTheKeyItIsGivenAndThenWhatIsTyped() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        // Arguments built for OPTION_0 with a search key make the screen search at once, before
        // anything is typed.
        Bundle args = HomeFragment.createArguments(CompanyFilterConstants.OPTION_0);
        args.putString("searchKey", "青禾");
        SearchFragment screen = new SearchFragment();
        screen.setArguments(args);
        DispatcherActivity search = host(screen);
        // awaitTimed because this screen posts delayed work; the company name shows the given key
        // was searched.
        awaitTimed(() -> StandIn.texts(search).contains("青禾云软件有限公司"));

        TextView key = screen.getView().findViewById(R.id.et_key);
        key.setText("远帆");
        click(screen.getView().findViewById(R.id.iv_search));
        awaitTimed(() -> StandIn.texts(search).contains("远帆物流股份有限公司"));
        // An empty key is refused locally with a toast, read straight after the click.
        key.setText("");
        click(screen.getView().findViewById(R.id.iv_search));
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());

        // the order button opens the condition screen's order list, and a chosen order sorts
        key.setText("有限");
        // The broader key gives four result rows, which the chosen order then rearranges.
        click(screen.getView().findViewById(R.id.iv_search));
        View results = screen.getView().findViewById(R.id.fl_search_result);
        // rows ends each row with a newline, and split drops the trailing empty part, so four rows
        // give length 4.
        awaitTimed(() -> CompanySearchTest.rows(results).split("\n").length == 4);
        click(screen.getView().findViewById(R.id.iv_more_choose));
        View order = screen.getView().findViewById(R.id.fl_search_condition).findViewById(R.id.fl_search_order);
        assertEquals(View.VISIBLE, order.getVisibility());
        RecyclerView orders = order.findViewById(R.id.recycler_view);
        // The order list is a RecyclerView, so position 4 must be scrolled into view before its
        // row exists to be touched.
        orders.scrollToPosition(4);
        awaitTimed(() -> orders.getLayoutManager().findViewByPosition(4) != null);
        StandIn.touch(orders, orders.getLayoutManager().findViewByPosition(4));       // 按注册资本降序
        // Choosing an order closes the order list.
        assertEquals(View.GONE, order.getVisibility());
        // The exact sequence is compared, so the sorted search must return these four names in
        // this order.
        awaitTimed(() -> CompanySearchTest.rows(results).equals("明川建设工程有限公司\n远帆物流股份有限公司\n青禾云软件有限公司\n松石食品有限公司\n"));
    }

    @Test
    public void theBannerAndTheNewCountsShowWhatTheBackendHolds() throws Exception {
        // The banner image is loaded asynchronously from a url under AppConfig.baseUrl, so its
        // drawable is awaited.
        DispatcherActivity banner = host(new MainChildFragment(AppConfig.baseUrl + "files/banner-1.png"));
        ImageView image = banner.findViewById(R.id.img_home_banner);
        await(() -> image.getDrawable() != null);

        // With argument 0 the counts fragment shows linearlayout1 and hides linearlayout2; with 1
        // it shows linearlayout2.
        DispatcherActivity counts = host(new MainChildAddFragment(0));
        await(() -> ((TextView) counts.findViewById(R.id.tv_child_add_enterprise)).getText().length() > 0);
        // Each figure must be digits only, so an empty or non-numeric value fails.
        for (int figure : new int[]{R.id.tv_child_add_enterprise, R.id.tv_child_add_judgment, R.id.tv_child_add_blacklist,
                R.id.tv_child_add, R.id.tv_child_add_tosession}) {
            assertTrue(((TextView) counts.findViewById(figure)).getText().toString().matches("\\d+"));
        }
        assertEquals(View.VISIBLE, counts.findViewById(R.id.linearlayout1).getVisibility());
        assertEquals(View.GONE, counts.findViewById(R.id.linearlayout2).getVisibility());
        DispatcherActivity other = host(new MainChildAddFragment(1));
        assertEquals(View.VISIBLE, other.findViewById(R.id.linearlayout2).getVisibility());
    }
}

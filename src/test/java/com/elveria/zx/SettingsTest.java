/*
 * Tests the settings screens, and the ones the web "我的" tab opens, under Robolectric against a
 * backend started fresh for each test. Each test opens a screen through StandIn.open, which builds
 * a DispatcherActivity for a layout id. It then fills the dialogs the rows open and waits with
 * StandIn.await until a toast, a LitePal row or a shown text proves the answer arrived. State
 * shared across a test is the backend field, the "zhixinsp" preferences and the LitePal tables the
 * app writes. StandIn.signIn must run before any screen that needs a user.
 */
package com.elveria.zx;

import static com.elveria.zx.HomeTest.click;
import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.bean.db.WorkLabel;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.fragment.AboutZxFragment;
import com.elveria.zx.business.fragment.CancealPolFragment;
import com.elveria.zx.business.fragment.FeedSuggestionFragment;
import com.elveria.zx.business.fragment.MoreSettingFragment;
import com.elveria.zx.business.fragment.PersonSettingFragment;
import com.elveria.zx.business.fragment.VoiceFragment;
import com.elveria.zx.business.fragment.WebViewFragment;
import com.elveria.zx.business.presenter.AccountPresenter;
import com.elveria.zx.business.presenter.ProfileEditPresenter;
import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.kaoshi.activity.WebActivity;
import com.elveria.zx.kaoshi.activity.WebFragment;
import com.elveria.zx.utils.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.Kept;
import backend.Paid;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The settings screens and the ones the web tab "我的" opens through the bridge's toActivity, against
 * the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by setUp and stopped by tearDown, so each test gets its own backend; tests also read or
     * change its data through it (lastCode, Kept.field, Paid.balance).
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // StandIn.start resets the libraries' process-wide instances and points AppConfig.baseUrl
        // at this backend's port, so it must run before any screen is built.
        backend = StandIn.start();
        // Grants HomeTest's permission list up front, so screens that check for them find them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // Without this the backend of one test would outlive it.
        backend.stop();
    }

    /**
     * The return type is inferred from findViewById, so a view with the id that isn't a TextView
     * throws ClassCastException; a missing id gives null.
     */
    private static TextView in(View root, int id) {
        return root.findViewById(id);
    }

    /** The dialog a row opened: its window's views. */
    private static View dialog() {
        // Each call reads the most recently shown dialog, so inside a loop it is the one the last
        // row click opened; with no dialog at all the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** True when no request of the app is on its way (HttpUtils' okhttp) nor its answer unread. */
    private static boolean noRequestRunning() throws Exception {
        // Reads HttpUtils' private static CLIENT by reflection; renaming that field breaks this
        // helper.
        java.lang.reflect.Field client = HttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // okhttp threads post answers to the paused main looper, so both call counts at zero and
        // an idle looper mean nothing is sent and nothing answered is left unhandled.
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle();
    }

    @Test
    public void changingThePasswordSignsOutAndTheNewOneSignsIn() throws Exception {
        // The password change needs a signed-in user; this one's password is "yuanfan456".
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity settings = StandIn.open(R.layout.fragment_more_setting, new Bundle());
        click(settings.findViewById(R.id.layout_more_changesecret));
        View form = dialog();
        // Each row is old, new, again, expected toast, in the order the form checks them; e.g. the
        // last has new "sail2024" and again "sail2025", so it gets "新密码不一致！" without any request.
        String[][] steps = {{"", "", "", "请输入原密码！"}, {"yuanfan456", "", "", "请输入新密码！"},
                {"yuanfan456", "sail2024", "", "请再次输入新密码！"}, {"yuanfan456", "sail2024", "sail2025", "新密码不一致！"}};
        for (String[] step : steps) {
            in(form, R.id.ed_oldsecret).setText(step[0]);
            in(form, R.id.ed_newsecret).setText(step[1]);
            in(form, R.id.ed_secret_again).setText(step[2]);
            form.findViewById(R.id.btn_sure).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // The new field keeps "sail2024" from the last step, and the confirmation now matches it,
        // so only the server's check of the wrong old password can refuse.
        in(form, R.id.ed_oldsecret).setText("yuanfan000");
        in(form, R.id.ed_secret_again).setText("sail2024");
        form.findViewById(R.id.btn_sure).performClick();
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal by the server leaves the form open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Only the old password is corrected; new and confirmation still hold "sail2024".
        in(form, R.id.ed_oldsecret).setText("yuanfan456");
        form.findViewById(R.id.btn_sure).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A successful change sends the user to the sign-in screen.
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is true, so the assertion passes only when "isLoaded" was stored as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("zhixinsp", Context.MODE_PRIVATE)
                .getBoolean("isLoaded", true));
        // signIn waits until "isLoaded" is set again, so it completes only if the backend accepts
        // the new password.
        StandIn.signIn("13800000002", "sail2024");
    }

    /** No view of the screen asks for it (its layout has no such row); its presenter does the work. */
    @Test
    public void changingTheBoundPhoneTakesTheCodeSentToTheNewOne() throws Exception {
        StandIn.signIn("13800000003", "songshi789");
        DispatcherActivity settings = StandIn.open(R.layout.fragment_more_setting, new Bundle());
        // Reaches the fragment's presenter field directly, as no view triggers the phone change.
        AccountPresenter presenter = (AccountPresenter) ((MoreSettingFragment) StandIn.shown(settings)).presenter;
        // A wrong code is refused first.
        presenter.bindPhone("13900000007", "000000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Asks for a code for the new number on the phone-change path; the backend keeps the last
        // code it sent for each phone.
        presenter.requestVerifyCode("13900000007", "/user/updateTelephone");
        // The code request is asynchronous, so the test waits until the backend has issued it.
        await(() -> backend.lastCode("13900000007") != null);
        presenter.bindPhone("13900000007", backend.lastCode("13900000007"));
        await(() -> "更换绑定手机成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh person screen loads the profile from the server, so showing the new number
        // proves the change was stored there.
        DispatcherActivity person = StandIn.open(R.layout.fragment_person_setting, new Bundle());
        StandIn.awaitText(person, "13900000007");
    }

    @Test
    public void moreSettingsOpensTheServiceAndPrivacyPages() throws Exception {
        DispatcherActivity settings = StandIn.open(R.layout.fragment_more_setting, new Bundle());
        click(settings.findViewById(R.id.layout_more_servicepro));
        // The service-terms row starts an activity carrying "fwxy.html" as its path extra.
        assertEquals("fwxy.html", shadowOf(settings).getNextStartedActivity().getStringExtra("path"));
        click(settings.findViewById(R.id.layout_more_cancealpol));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("ysxy.html", page.getStringExtra("path"));
    }

    @Test
    public void personSettingsShowsTheProfileAndEachRowEditsItsField() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity person = StandIn.open(R.layout.fragment_person_setting, new Bundle());
        // The name appears only once the profile answer has been handled.
        StandIn.awaitText(person, "林知远");
        // The profile loads once: no request keeps going after it shows.
        await(SettingsTest::noRequestRunning);

        // Each row is the row to tap, the dialog's field, the new value and the screen text
        // expected to show it, e.g. QQ "20002002" must appear in tv_person_qq.
        Object[][] edits = {{R.id.layout_person_nickname_set, R.id.ed_nickname, "小林", R.id.tv_person_nickname},
                {R.id.layout_person_realname_set, R.id.ed_realname, "林远", R.id.tv_person_realname},
                {R.id.layout_person_qq, R.id.ed_qq_num, "20002002", R.id.tv_person_qq},
                {R.id.layout_person_email, R.id.ed_email_num, "lin@example.com", R.id.tv_person_email}};
        for (Object[] edit : edits) {
            click(person.findViewById((Integer) edit[0]));
            in(dialog(), (Integer) edit[1]).setText((String) edit[2]);
            dialog().findViewById(R.id.btn_sure).performClick();
            // The screen updates only after the server answers, hence the wait rather than an
            // assertion.
            await(() -> edit[2].equals(in(person.getWindow().getDecorView(), (Integer) edit[3]).getText().toString()));
        }
        click(person.findViewById(R.id.layout_person_qq));
        ((CheckBox) dialog().findViewById(R.id.cb_to_open)).setChecked(true);
        dialog().findViewById(R.id.btn_sure).performClick();
        await(() -> "1".equals(DataSupport.findFirst(UserInfo.class).qq_gongbu));

        click(person.findViewById(R.id.layout_person_no));
        in(dialog(), R.id.ed_no).setText("330100199001011234");
        dialog().findViewById(R.id.btn_sure).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A later visit reads the number back from the server.
        StandIn.awaitText(StandIn.open(R.layout.fragment_person_setting, new Bundle()), "330100199001011234");
    }

    @Test
    public void personSettingsShowsTheCodesOwnMessages() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity person = StandIn.open(R.layout.fragment_person_setting, new Bundle());
        StandIn.awaitText(person, "林知远");
        // Each row is the row to tap, the field, a bad input and the toast the screen shows
        // without asking the server, e.g. an identity number "3301" gets "请输入正确的身份证号码".
        Object[][] refusals = {{R.id.layout_person_nickname_set, R.id.ed_nickname, "", "昵称长度为1-7位"},
                {R.id.layout_person_realname_set, R.id.ed_realname, "Lin", "请输入正确的姓名"},
                {R.id.layout_person_realname_set, R.id.ed_realname, "", "真实姓名长度为1-10位"},
                {R.id.layout_person_qq, R.id.ed_qq_num, "qq", "请输入正确的QQ号码"},
                {R.id.layout_person_email, R.id.ed_email_num, "lin@", "请输入正确的邮箱"},
                {R.id.layout_person_no, R.id.ed_no, "3301", "请输入正确的身份证号码"}};
        for (Object[] refusal : refusals) {
            click(person.findViewById((Integer) refusal[0]));
            in(dialog(), (Integer) refusal[1]).setText((String) refusal[2]);
            dialog().findViewById(R.id.btn_sure).performClick();
            await(() -> refusal[3].equals(ShadowToast.getTextOfLatestToast()));
            // A refusal may leave its dialog open; cancelling it keeps an earlier dialog from
            // staying behind the next row's.
            if (ShadowDialog.getLatestDialog().isShowing()) {
                dialog().findViewById(R.id.btn_cancel).performClick();
            }
        }
        // After all the refusals the nickname still shows the server's value, so none of them
        // saved anything.
        assertEquals("知远", in(person.getWindow().getDecorView(), R.id.tv_person_nickname).getText().toString());
    }

    /** The card's other fields: no row of the screen edits them; its presenter does, and the screen reloads. */
    @Test
    public void theCardsJobIndustryLabelsAndItemsSaveThroughTheScreensPresenter() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity person = StandIn.open(R.layout.fragment_person_setting, new Bundle());
        StandIn.awaitText(person, "林知远");
        // No row edits these fields, so the test calls the fragment's presenter directly.
        ProfileEditPresenter presenter = (ProfileEditPresenter) ((PersonSettingFragment) StandIn.shown(person)).presenter;
        presenter.setJobTitle("董事长");
        // Each call is checked through the LitePal copy the screen writes after the server
        // answers.
        await(() -> "董事长".equals(DataSupport.findFirst(UserInfo.class).zhiwu));
        presenter.setIndustry("2");
        await(() -> "2".equals(DataSupport.findFirst(UserInfo.class).industryCode));
        presenter.setJobLabels(Arrays.asList("管理者", "产品"));
        await(() -> DataSupport.findAll(WorkLabel.class).size() == 2);
        presenter.addEducation("示例学院", "工商管理", "硕士", "在职", "2010-09-01", "2012-07-01", "");
        // Waits until two education rows are stored locally once the added one is saved.
        await(() -> DataSupport.findAll(eduExps.class).size() == 2);
        presenter.updateWorkExperience("青禾云软件有限公司", 1, "信息技术", "董事会", "董事长", "2012-05-18", "2030-01-01", "战略");
        await(() -> "董事长".equals(DataSupport.findFirst(workExps.class).position));
        presenter.setJobTitle("");
        // Checked without waiting, so an empty title is refused on the spot before any request.
        assertEquals("请填写职务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountInfoShowsTheBalanceAndTheRechargesAndOpensRecharge() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity account = StandIn.open(R.layout.fragment_account_info, new Bundle());
        // The balance text has two spaces before the unit; the next two waits check recharge
        // records from the backend.
        StandIn.awaitText(account, "0.0  元");
        StandIn.awaitText(account, "¥ 100.0");
        StandIn.awaitText(account, "¥ 500.0");

        // Changes the balance on the backend only; the screen keeps showing 0.0 until it reloads.
        Paid.balance(backend, "13800000001", 88.5);
        android.support.v4.widget.SwipeRefreshLayout swipe = account.findViewById(R.id.swipe_layout);
        // SwipeRefreshLayout keeps its listener in the private mListener; calling onRefresh on it
        // does what a pull-down would.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        StandIn.awaitText(account, "88.5  元");

        click(account.findViewById(R.id.btn_accountinfo_add));
        // HomeTest.opened gives the layout id of the screen the button started, here the recharge
        // one.
        assertEquals(R.layout.fragment_re_charge, HomeTest.opened(account));
    }

    @Test
    public void feedbackIsSentWithItsTextAndAValidAddress() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity feedback = StandIn.open(R.layout.fragment_feed_suggestion, new Bundle());
        click(feedback.findViewById(R.id.btn_handin));
        // An empty text is refused before the address is looked at.
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        in(feedback.getWindow().getDecorView(), R.id.editText).setText("希望增加导出功能");
        in(feedback.getWindow().getDecorView(), R.id.ed_email).setText("zhou@");
        click(feedback.findViewById(R.id.btn_handin));
        // "zhou@" is refused as an address.
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        in(feedback.getWindow().getDecorView(), R.id.ed_email).setText("zhou@example.com");
        click(feedback.findViewById(R.id.btn_handin));
        // A sent feedback closes its screen.
        await(feedback::isFinishing);
        assertEquals("感谢您的反馈，我们将及时处理！", ShadowToast.getTextOfLatestToast());
        // Looks up the stored feedback whose content is the typed text and reads its email, so
        // both fields must have reached the backend.
        assertEquals("zhou@example.com", Kept.field(backend, "feedback", "content", "希望增加导出功能", "email"));
    }

    @Test
    public void theWebViewLoadsTheUrlItsOpenerGivesAndShowsThePagesTitleOrTheError() throws Exception {
        Bundle args = new Bundle();
        // The opener passes the page address in the "url" argument.
        args.putString("url", "https://news.example/qinghe-3");
        DispatcherActivity page = StandIn.open(R.layout.fragment_web_view, args);
        WebView web = page.findViewById(R.id.progress_webview);
        // The shadow WebView records the address it was told to load.
        assertEquals("https://news.example/qinghe-3", shadowOf(web).getLastLoadedUrl());
        // The platform's renderer is not here: the test tells the view what a page would.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "青禾云发布新版");
        assertTrue(StandIn.texts(page).contains("青禾云发布新版"));
        // A main-frame request failing on host lookup stands for a page that could not be reached.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("https://news.example/qinghe-3");
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        }, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertTrue(StandIn.texts(page).contains("网络异常"));
        // The error layout must be visible as well as its text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void theStaticPagesOpenWithTheirTitles() throws Exception {
        // Each row is the layout, the fragment class it must show and a title to find, or null
        // when no title is checked.
        Object[][] pages = {{R.layout.fragment_about_zx, AboutZxFragment.class, "关于我们"},
                {R.layout.fragment_canceal_pol, CancealPolFragment.class, "隐私政策"},
                {R.layout.fragment_voice, VoiceFragment.class, null}};
        for (Object[] page : pages) {
            DispatcherActivity screen = StandIn.open((Integer) page[0], new Bundle());
            Fragment shown = StandIn.shown(screen);
            assertTrue(((Class<?>) page[1]).isInstance(shown));
            // The fragment must have built its view, not only been added.
            assertTrue(shown.getView() != null);
            if (page[2] != null) {
                assertTrue(StandIn.texts(screen).contains((String) page[2]));
            }
        }
    }

    /** Calls the bridge's toActivity as the "我的" page (gerenxinxi.html) does. */
    private static void toActivity(MainActivity home, String name, String params) throws Exception {
        // Finds the web tab whose "url" argument ends in gerenxinxi.html; if none does, mine stays
        // null and the lookup below throws.
        WebFragment mine = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof WebFragment && tab.getArguments().getString("url").endsWith("gerenxinxi.html")) {
                mine = (WebFragment) tab;
            }
        }
        // The page reaches the app through the JavaScript interface registered under "app".
        Object bridge = shadowOf((WebView) mine.getView().findViewById(R.id.webView)).getJavascriptInterface("app");
        Method call = bridge.getClass().getMethod("toActivity", String.class, String.class);
        // The bridge's class need not be public, so the method is made accessible before invoking
        // it.
        call.setAccessible(true);
        call.invoke(bridge, name, params);
    }

    @Test
    public void theWebTabsBridgeOpensPersonMoreAndFeedbackOnceSignedIn() throws Exception {
        MainActivity home = StartTest.home();
        // Tab index 3 is the one holding the gerenxinxi.html page, which must exist before
        // toActivity looks for it.
        home.selectTab(3);
        shadowOf(home).clearNextStartedActivities();
        // Without a signed-in user the personal center sends the user to sign in.
        toActivity(home, "个人中心", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The "notlogin" parameter lets feedback open without a sign-in.
        toActivity(home, "意见反馈", "{\"notlogin\":\"true\"}");
        assertEquals(R.layout.fragment_feed_suggestion, HomeTest.opened(home));

        StandIn.signIn("13800000001", "qinghe123");
        Object[][] targets = {{"个人中心", PersonSettingFragment.class}, {"更多设置", MoreSettingFragment.class},
                {"意见反馈", FeedSuggestionFragment.class}};
        for (Object[] target : targets) {
            shadowOf(home).clearNextStartedActivities();
            toActivity(home, (String) target[0], "");
            // follow builds the DispatcherActivity the bridge started, so the fragment it shows
            // can be checked.
            DispatcherActivity screen = StandIn.follow(home, DispatcherActivity.class);
            assertTrue(((Class<?>) target[1]).isInstance(StandIn.shown(screen)));
        }
        shadowOf(home).clearNextStartedActivities();
        // A name the bridge doesn't know starts nothing.
        toActivity(home, "没有这页", "");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}

/*
 * Drives the home screen (MainActivity), WebActivity and the JavaScript bridge each WebView
 * registers as "app", under Robolectric with a backend from StandIn.start(). The host runs no page
 * script, so tests take the bridge object from the WebView's shadow and call its methods directly.
 * What the app sends back to the page is read from the WebView's last loaded javascript: URL;
 * answer() pulls the JSON result out of an ajax callback. Screens are opened with StartTest.home
 * or StandIn.signIn and reached with StandIn.follow. One test restarts the backend with a modified
 * copy of its data file.
 */
package com.elveria.zx.kaoshi.activity;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.StartTest;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.image.ImagePagerActivity;
import com.elveria.zx.kaoshi.util.TipDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Backend;

/**
 * The web shell: the home's web tabs load their asset pages, and each bridge method a page calls
 * (driven here as the page would, since the host runs no page script) does its part against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {
    /**
     * Started in setUp and stopped in tearDown; the version test stops it and assigns a restarted
     * one.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Grants these permissions before each test, so code that checks them finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static WebView webOf(MainActivity home, int tab) {
        // The fragment list is indexed by tab, and the cast expects a WebFragment. Callers pass
        // only 0, 2 or 3.
        WebFragment page = (WebFragment) home.getSupportFragmentManager().getFragments().get(tab);
        return (WebView) page.getView().findViewById(R.id.webView);
    }

    private static WebFragment.JsBridge tab(MainActivity home, int index) {
        // "app" is the name the bridge is registered under, and the shadow gives back that
        // registered object.
        return (WebFragment.JsBridge) shadowOf(webOf(home, index)).getJavascriptInterface("app");
    }

    private static WebActivity.JsBridge page(WebActivity web) {
        return (WebActivity.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("app");
    }

    private static String lastUrl(Object web) {
        // Accepts either a WebActivity or a bare WebView, so one helper serves the tabs and pages
        // opened on their own.
        WebView view = web instanceof WebActivity ? (WebView) ((WebActivity) web).findViewById(R.id.webView) : (WebView) web;
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Waits for the page's ajax callback and gives its answer. */
    private static JsonObject answer(final Object web, String callback) throws Exception {
        // An ajax result comes back as the URL javascript:ajax(null, <json>, "<callback>").
        // Cutting the fixed prefix and suffix leaves the JSON; for example, javascript:ajax(null,
        // {"obj":[]}, "showUser") gives {"obj":[]}.
        final String start = "javascript:ajax(null, ";
        final String end = ", \"" + callback + "\")";
        // Waits for this callback's name at the end, so an earlier load for another callback is
        // not taken.
        await(() -> lastUrl(web).startsWith(start) && lastUrl(web).endsWith(end));
        String url = lastUrl(web);
        return new JsonParser().parse(url.substring(start.length(), url.length() - end.length())).getAsJsonObject();
    }

    private static TipDialog tip() {
        // Expects the latest dialog to be a TipDialog; any other dialog makes this cast throw.
        return (TipDialog) ShadowDialog.getLatestDialog();
    }

    private WebActivity openPage(MainActivity home, String path) throws Exception {
        // The jump goes through tab 0's bridge, and the page opens in a WebActivity started from
        // home.
        tab(home, 0).jump(path);
        await(() -> true);
        return StandIn.follow(home, WebActivity.class);
    }

    @Test
    public void theWebTabsLoadTheirPagesFromTheAppsAssets() throws Exception {
        MainActivity home = StartTest.home();
        // Indexed by tab. Slot 1 is null because the loop skips tab 1.
        String[] pages = {"index.html", null, "class.html", "gerenxinxi.html"};
        for (int i : new int[]{0, 2, 3}) {
            home.selectTab(i);
            await(() -> true);
            // Each tab loads assetBaseUrl plus its file name, and that file exists and is
            // non-empty under html/ in the assets.
            assertEquals(AppConfig.assetBaseUrl + pages[i], lastUrl(webOf(home, i)));
            assertTrue(home.getAssets().open("html/" + pages[i]).available() > 0);
        }
        WebFragment.JsBridge course = tab(home, 2);
        // A bridge ajax call with empty params; the result reaches the page through the
        // showArticles callback.
        course.ajax(course.basePath() + "web/zhongshengqt/studyAction!getArticleList.action", "", "showArticles");
        assertEquals(2, answer(webOf(home, 2), "showArticles").getAsJsonArray("obj").size());
    }

    @Test
    public void theMyTabAsksForASignInThenShowsTheUserAndOpensWhatItLists() throws Exception {
        MainActivity home = StartTest.home();
        home.selectTab(3);
        await(() -> true);
        WebFragment.JsBridge mine = tab(home, 3);
        // The token is empty while no one is signed in.
        assertEquals("", mine.getToken());
        // Clears earlier starts so that follow picks up the login screen opened next.
        shadowOf(home).clearNextStartedActivities();
        // Asking for this screen while signed out opens LoginActivity.
        mine.toActivity("个人中心", "");
        LoginActivity login = StandIn.follow(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("yuanfan456");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // Once login finishes, the tab's WebView has been reloaded at least once.
        assertTrue("the page reloads once the user is in", shadowOf(webOf(home, 3)).getReloadInvocations() > 0);

        // After sign-in the token is a query string that starts with the token name pair.
        assertTrue(mine.getToken().startsWith("token_name=token&token="));
        mine.ajax(mine.basePath() + "web/zhongshengqt/userInfoAction!getUserInfo.action", "", "showUser");
        assertEquals("小周", answer(webOf(home, 3), "showUser").getAsJsonObject("obj").get("nickname").getAsString());

        // This entry starts DispatcherActivity, which picks its content from the fragmentId layout
        // extra.
        mine.toActivity("意见反馈", "");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DispatcherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.layout.fragment_feed_suggestion, next.getIntExtra("fragmentId", 0));
    }

    @Test
    public void aCompanyAddedOnItsPageIsThenScannedForAnOfflineOrder() throws Exception {
        MainActivity home = StandIn.signIn("13800000003", "songshi789");
        // The query string is kept in the URL the WebActivity loads.
        WebActivity add = openPage(home, "index.html?add=1");
        assertEquals(AppConfig.assetBaseUrl + "index.html?add=1", lastUrl(add));
        WebActivity.JsBridge bridge = page(add);
        // The page sets the title bar's right item and its text. The test then taps rlayout and
        // waits until the form dialog with its tijiao button is showing.
        bridge.viewTitleImg("r");
        bridge.setImgtext("r", "添加公司");
        await(() -> true);
        add.findViewById(R.id.rlayout).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tijiao) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting the empty form only shows a toast.
        form.findViewById(R.id.tijiao).performClick();
        assertEquals("请输入如公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.cname)).setText("松石&学习中心");
        ((EditText) form.findViewById(R.id.ccode)).setText("91330000MA2EXAMPLE");
        ((EditText) form.findViewById(R.id.uname)).setText("宋石");
        ((EditText) form.findViewById(R.id.ucode)).setText("1234567890123");
        // A 13-digit ID number is refused; the 18-digit one below is accepted.
        form.findViewById(R.id.tijiao).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ucode)).setText("330100199001010011");
        form.findViewById(R.id.tijiao).performClick();
        await(() -> !form.isShowing());
        // A successful add closes the form and makes the page re-run getEnterpriseList().
        assertEquals("javascript:getEnterpriseList()", lastUrl(add));
        bridge.ajax(bridge.basePath() + "web/zhongshengqt/enterpriseAction!getEnterpriseList.action", "", "showEnterprises");
        // The name comes back unchanged, the & included.
        assertEquals("松石&学习中心", answer(add, "showEnterprises").getAsJsonArray("obj").get(0).getAsJsonObject()
                .get("eName").getAsString());

        // the home's scan button opens the scanner for the one company; the camera is a device, so
        // the code comes from an image that zxing decodes
        // the scanner's beep: the host's media player is told what the sound file holds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Clears earlier starts so the next started activity is the scanner.
        shadowOf(home).clearNextStartedActivities();
        // Tab 0's rlayout opens CaptureActivity.
        home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rlayout).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        CaptureActivity scanner = StandIn.follow(home, CaptureActivity.class);
        Result code = decode("OFFLINE-0001");
        // The same code is handed in twice: the first time the order is written off, the second
        // time it is reported as already used. The bitmap argument is null.
        scanner.handleDecode(code, null);
        await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        scanner.handleDecode(code, null);
        await(() -> "该二维码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Encodes the text as a 200×200 QR matrix, paints it as opaque black and white ARGB pixels and
     * decodes that back with zxing. The scanner then gets a real Result object.
     */
    private static Result decode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Row-major index y * 200 + x, while BitMatrix.get takes (x, y); for example, x =
                // 5 and y = 2 gives index 405.
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels))));
    }

    @Test
    public void thePageBridgeShowsMessagesAsksAndKeepsValues() throws Exception {
        MainActivity home = StartTest.home();
        WebActivity web = openPage(home, "class.html");
        WebActivity.JsBridge bridge = page(web);

        // loading shows a dialog and hide closes it.
        bridge.loading("加载中");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        bridge.hide();
        await(() -> !loading.isShowing());

        bridge.toast("已保存");
        await(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
        bridge.alert("请先完善资料");
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // alert shows its text in a TipDialog, and OK closes it.
        assertEquals("请先完善资料", tip().getContentView().getText().toString());
        tip().getOkButton().performClick();
        assertFalse(tip().isShowing());

        bridge.confirm("确定删除吗？", "onDelete");
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && tip().isShowing());
        tip().getOkButton().performClick();
        // OK answers the named callback with true through a javascript: URL.
        assertEquals("javascript:onDelete(true)", lastUrl(web));
        bridge.confirm("确定删除吗？", "onDelete");
        await(() -> tip().isShowing());
        tip().getCancelButton().performClick();
        // Cancel answers the same callback with false.
        assertEquals("javascript:onDelete(false)", lastUrl(web));
        // a web tab's confirm answers and closes the same way
        for (boolean ok : new boolean[]{true, false}) {
            // A web tab's bridge is tested the same way; the answer lands on tab 0's WebView.
            tab(home, 0).confirm("确定删除吗？", "onDelete");
            await(() -> tip().isShowing());
            (ok ? tip().getOkButton() : tip().getCancelButton()).performClick();
            assertEquals("javascript:onDelete(" + ok + ")", lastUrl(webOf(home, 0)));
            assertFalse(tip().isShowing());
        }

        // A value stored under a key is read back by getValue.
        bridge.setValue("lastCourse", "1");
        assertEquals("1", bridge.getValue("lastCourse"));
        // copy puts the text on the system clipboard and shows a toast.
        bridge.copy("91330100MA2QINGHE1");
        await(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("91330100MA2QINGHE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // back asks the page's isBack(), which the pages opened here define: it closes the screen
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The back key is consumed and passed to the page as a call to isBack().
        assertEquals("javascript:isBack()", lastUrl(web));
        for (String html : new String[]{"index.html", "class.html"}) {
            String text = new String(web.getAssets().open("html/" + html).readAllBytes(), StandardCharsets.UTF_8);
            // Each asset page checked here defines isBack() as a call to app.close(), so back
            // closes the screen.
            assertTrue(html, text.contains("function isBack() {\n    app.close();\n}"));
        }
        // close finishes the WebActivity.
        bridge.close();
        await(web::isFinishing);
    }

    @Test
    public void reloadPageReloadsOnlyTheWebViewsShowingThePageItNames() throws Exception {
        MainActivity home = StartTest.home();
        home.selectTab(2);
        await(() -> true);
        WebView index = webOf(home, 0);
        WebView course = webOf(home, 2);
        // Only the WebView showing class.html (tab 2) reloads; tab 0 is left alone.
        tab(home, 0).reloadPage("class.html");
        await(() -> shadowOf(course).getReloadInvocations() == 1);
        assertEquals(0, shadowOf(index).getReloadInvocations());
        tab(home, 0).reloadPage("");
        // An empty name reloads every web tab, so the counts become 1 for tab 0 and 2 in total for
        // tab 2.
        await(() -> shadowOf(index).getReloadInvocations() == 1 && shadowOf(course).getReloadInvocations() == 2);
    }

    @Test
    public void viewimgOpensTheImagesAtTheIndexGiven() throws Exception {
        MainActivity home = StartTest.home();
        String files = AppConfig.baseUrl + "files/";
        // The images are passed as one comma-separated string of URLs, and the start index is
        // passed as the string "1".
        tab(home, 0).viewimg(files + "a.png," + files + "b.png," + files + "c.png", "1", "");
        ImagePagerActivity images = StandIn.follow(home, ImagePagerActivity.class);
        ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager starts at item 1 of 3, and the indicator counts from 1, so it shows "2/3".
        assertEquals("2/3", ((TextView) images.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void anArticleOpensInTheReaderOnceSignedInAndTheReaderReportsTheStudyTime() throws Exception {
        MainActivity home = StartTest.home();
        WebActivity web = openPage(home, "class.html");
        // While signed out, opening an article leads to LoginActivity instead.
        page(web).viewContent("2", "1");
        LoginActivity login = StandIn.follow(web, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("qinghe123");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        // After sign-in the same call opens PagerViewActivity with the article text in its content
        // extra.
        page(web).viewContent("2", "1");
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent read = shadowOf(web).getNextStartedActivity();
        assertEquals(PagerViewActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getStringExtra("content").startsWith("年度报告公示企业的资产"));
        // Building and setting up the reader starts the study report, which the loop below waits
        // for as a broadcast.
        Robolectric.buildActivity(PagerViewActivity.class, read).setup();
        // the first minute is reported at once; the study page is told to reload
        await(() -> {
            // Scans every broadcast the application has sent for a reloadPage action naming
            // xuexi.html.
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("reloadPage".equals(sent.getAction()) && "xuexi.html".equals(sent.getStringExtra("url"))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void toJiankongDetailOpensTheCompanysRegistration() throws Exception {
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        WebActivity web = openPage(home, "index.html");
        // The company id "1" leads to DispatcherActivity with the business-info layout and the
        // company passed as a Serializable extra.
        page(web).toJiankongDetail("1");
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        DispatcherActivity screen = StandIn.follow(web, DispatcherActivity.class);
        assertEquals(R.layout.fragment_business_info, screen.getIntent().getIntExtra("fragmentId", 0));
        assertEquals("青禾云软件有限公司", ((Company) screen.getIntent().getSerializableExtra("company")).name);
    }

    @Test
    public void toPayAsksForTheWeChatSignButCannotPayHere() throws Exception {
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        WebActivity web = openPage(home, "index.html");
        // Asks for the signature of a known order number.
        page(web).toPay("XF202306010001");
        // The page's own loading dialog, which the failed payment is expected to close.
        page(web).loading("正在支付");
        Dialog paying = ShadowDialog.getLatestDialog();
        assertTrue(paying.isShowing());
        await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the page's paying dialog closes", paying.isShowing());
        // An unknown order number ends in a failure toast.
        page(web).toPay("XF-NONE");
        await(() -> "支付发起失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUploadedPhotoReachesThePage() throws Exception {
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        WebActivity web = openPage(home, "index.html");
        // Writes a small 4×4 JPEG into the cache directory to have a real file to upload.
        File photo = new File(web.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // After the upload, the stored URL is passed to the page as
        // javascript:setPhotoPath('<url>').
        page(web).uploadPhoto(photo.getPath());
        await(() -> lastUrl(web).startsWith("javascript:setPhotoPath('"));
        // Strips the setPhotoPath(' wrapper and the closing ') to leave the URL.
        String stored = lastUrl(web).replaceAll("^javascript:setPhotoPath\\('|'\\)$", "");
        assertTrue(stored, stored.startsWith(AppConfig.baseUrl + "files/upload-"));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsFileDownloaded() throws Exception {
        // Stops the backend from setUp so that a modified one can take its place.
        backend.stop();
        // Reads the backend's data file relative to the working directory and raises the app
        // version in a copy.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = data.getAsJsonObject("dicts").getAsJsonObject("appVersion");
        version.addProperty("version", "1.1.0");
        version.addProperty("url", "@base/files/app-1.1.0.apk");
        File copy = File.createTempFile("data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around StandIn.start and cleared in finally, even if start
        // throws, so later tests do not see it.
        System.setProperty("backend.data", copy.getPath());
        try {
            backend = StandIn.start();
        } finally {
            System.clearProperty("backend.data");
        }
        MainActivity home = StartTest.home();
        // The newer version is offered in a TipDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        TipDialog offer = tip();
        assertEquals("版本更新", offer.getTitleView().getText().toString());
        assertEquals("the user may put it off", android.view.View.VISIBLE, offer.getCancelButton().getVisibility());
        offer.getOkButton().performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Accepting downloads update.apk into the external downloads directory and starts an
        // ACTION_VIEW intent with the package-archive MIME type and a data URI.
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertTrue(apk.length() > 0);
        assertNotNull(install.getData());
    }
}

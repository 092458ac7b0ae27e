/*
 * Robolectric tests that drive the my-company screen, which is opened through ChangeBindDialog's
 * sure button and then switched by tab title, and the service-edit, category and page screens,
 * which are opened directly. Each test signs in, acts through clicks and row touches, and waits
 * with await for the backend's answers. Many tests then reopen the screen to see that an edit was
 * kept. setUp starts a Backend and grants permissions, and tearDown drains the main looper before
 * stopping it. The shared helpers find views by visible text, run the looper after each click,
 * fill edit dialogs, walk the photo picker and read the company through the app's own API.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.follow;
import static com.elveria.zx.StandIn.shown;
import static com.elveria.zx.StandIn.signIn;
import static com.elveria.zx.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.api.CompanyUserApi;
import com.elveria.zx.business.bean.ClassifyUnitInfo;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.dialog.AgreeBindDialog;
import com.elveria.zx.business.dialog.ChangeBindDialog;
import com.elveria.zx.business.dialog.DeleteBindDialog;
import com.elveria.zx.business.dialog.RefuseBindDialog;
import com.elveria.zx.business.dialog.RefuseMessageDialog;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.utils.http.JsonCallback;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/**
 * My company (MyCompanyFragment and its three tabs: MineCompanyFragment, MineBindFragment,
 * BindMineFragment) opened as ChangeBindDialog opens it, each edit seen in a later read; the
 * service screens beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyTest {
    /**
     * Each test gets a new Backend from StandIn.start in setUp, and tearDown stops it after the
     * test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // These are granted before any screen opens, so the app's permission checks find them
        // already held. The photo flow still starts DexterActivity, which pickPhoto runs by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Queued main-looper work, such as callbacks still on their way, runs while the backend is
        // still up. Only after that is the backend stopped.
        idle();
        backend.stop();
    }

    /** Opens my company as ChangeBindDialog's sure does, then picks the tab a user taps. */
    static DispatcherActivity myCompany(FragmentActivity from, String tab) throws Exception {
        // The tag must match the lookup below. idle lets the show transaction commit, and without
        // it getView would still be null.
        new ChangeBindDialog().show(from.getSupportFragmentManager(), "changeBindDialog");
        idle();
        ChangeBindDialog dialog = (ChangeBindDialog) from.getSupportFragmentManager().findFragmentByTag("changeBindDialog");
        click(dialog.getView().findViewById(R.id.btn_sure));
        // follow returns the DispatcherActivity that the sure button started. The tab is then
        // chosen by its visible title, so a title that is not on screen makes tap throw.
        DispatcherActivity screen = follow(from, DispatcherActivity.class);
        tap(screen.findViewById(R.id.tabs), tab);
        return screen;
    }

    /** Opens my company's first tab from the home once the company shows. */
    private static DispatcherActivity mineCompany(MainActivity home) throws Exception {
        // The company data loads asynchronously, and callers read fields of the first tab. Waiting
        // for the name means those fields have arrived before this returns.
        DispatcherActivity screen = myCompany(home, "我的公司");
        await(() -> "青禾云软件有限公司".contentEquals(((TextView) screen.findViewById(R.id.tv_mine_company_name)).getText()));
        return screen;
    }

    private static MainActivity owner() throws Exception {
        // This account has a claimed company on the first tab and a pending request from the
        // account ending 0003 on the requests tab, as the tests below rely on.
        return signIn("13800000001", "qinghe123");
    }

    /** Clicks the visible view under root that shows the text. */
    static void tap(View root, String text) {
        // find returns the first match in depth-first child order. tap fails loudly rather than
        // doing nothing when no visible view matches.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        click(view);
    }

    static View find(View root, String text) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree. A menu
        // title inside a hidden layout is therefore never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact through contentEquals, not a substring. A row reading "数据分析 " would
        // not match "数据分析".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list (or a view inside it) as a finger does, for the lists' touch listeners. */
    static void touch(RecyclerView list, View target) {
        // Routes the touch through StandIn so that the list's item-touch listeners see it.
        StandIn.touch(list, target);
    }

    static void idle() {
        // This runs only tasks already due on the main looper. Delayed work needs idleFor, as the
        // swipe-menu test uses.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks a view; ButterKnife takes the next click only once the main looper has run. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the row of a list that holds the view. */
    static void touchRow(View inRow) {
        // The climb stops at the first ancestor whose parent is a RecyclerView, which is the row
        // itself. The view must sit inside a list, or the climb reaches a parent that is not a
        // View.
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        touch((RecyclerView) row.getParent(), row);
    }

    /** Types into a dialog's field and presses its sure button. */
    private static void answer(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        // If the dialog's validation refuses the text, the dialog stays open. The wrong-values
        // test depends on this.
        click(dialog.findViewById(R.id.btn_sure));
    }

    private static Dialog edit(DispatcherActivity screen, int row) {
        // Clicking the row's view is what opens its edit dialog.
        click(screen.findViewById(row));
        // ShadowDialog keeps the most recently shown dialog. If the click showed none, this
        // returns an older one.
        return ShadowDialog.getLatestDialog();
    }

    static void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, with equals. A matching toast followed by another one
        // would not satisfy the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineCompanyShowsTheClaimedCompanyItsClaimMembersAndSupplyDemand() throws Exception {
        // The supply-demand list can arrive after the company name, so the test waits for one of
        // its titles before taking the text snapshot.
        DispatcherActivity screen = mineCompany(owner());
        await(() -> texts(screen).contains("协同办公软件年度订阅"));
        // The snapshot is taken once, and each expected value below is a substring check against
        // it.
        String shown = texts(screen);
        for (String text : new String[] {"0571-86000001", "contact@qinghe-cloud.example", "310012", "20-99人", "未上市",
                "软件和信息技术服务", "协同办公", "青禾数据看板", "已认领", "周小舟", "采购仓储货架"}) {
            assertTrue(text, shown.contains(text));
        }
        // only bound members are listed: the pending request of 13800000003 is not
        assertFalse(texts(screen.findViewById(R.id.recycler_view_bindemployer)).contains("13800000003"));

        RecyclerView supply = screen.findViewById(R.id.recycler_supplydemand);
        // Touching the first supply-demand row opens the detail screen.
        touch(supply, supply.getChildAt(0));
        DispatcherActivity detail = follow(screen, DispatcherActivity.class);
        assertTrue(shown(detail) instanceof SupplyDemandDetailFragment);
        // The release button passes the claimed company's id on as the compId argument. The
        // expected "1" is that id.
        click(screen.findViewById(R.id.img_minecompany_supplydemand));
        DispatcherActivity release = follow(screen, DispatcherActivity.class);
        assertEquals("1", shown(release).getArguments().getString("compId"));
        // Clicking the base-info header collapses it, which hides the email row.
        click(screen.findViewById(R.id.layout_minecomp_baseinfo));
        assertFalse(screen.findViewById(R.id.tv_minecomp_email).isShown());
    }

    @Test
    public void withoutAClaimedCompanyTheScreenSaysSo() throws Exception {
        // This account has claimed no company, so the first tab shows its empty pane and a toast.
        DispatcherActivity screen = myCompany(signIn("13800000003", "songshi789"), "我的公司");
        awaitToast("您还没有认领公司");
        assertTrue(texts(screen.findViewById(R.id.tv_showempty)).contains("您还没有认领公司"));
        // The company layout is not shown when the claim is missing.
        assertFalse(screen.findViewById(R.id.relativeLayout_minecompany).isShown());
        // the empty pane offers to claim one: the company search
        click(screen.findViewById(R.id.btn_minebindcomp_addrenling));
        assertTrue(shown(follow(screen, DispatcherActivity.class)) instanceof SearchHistoryAndHotFragment);
    }

    @Test
    public void contactEditsShowAtOnceAndInALaterRead() throws Exception {
        MainActivity home = owner();
        // The returned screen is the one whose rows are edited below, and home is kept so the
        // screen can be reopened later.
        DispatcherActivity screen = mineCompany(home);
        // Each edit is saved asynchronously, so the test waits for the row's new text before the
        // next edit opens another dialog.
        answer(edit(screen, R.id.tv_minecomp_telephone), R.id.ed_gsdh, "0571-86000002");
        awaitText(screen, R.id.tv_minecomp_telephone, "0571-86000002");
        answer(edit(screen, R.id.tv_minecomp_email), R.id.ed_dzyx, "hello@qinghe-cloud.example");
        awaitText(screen, R.id.tv_minecomp_email, "hello@qinghe-cloud.example");
        answer(edit(screen, R.id.tv_mine_company_address), R.id.ed_zcdz, "浙江省杭州市滨江区江南大道1号");
        awaitText(screen, R.id.tv_mine_company_address, "浙江省杭州市滨江区江南大道1号");
        answer(edit(screen, R.id.tv_minecomp_postcode), R.id.ed_yzbm, "310051");
        awaitText(screen, R.id.tv_minecomp_postcode, "310051");
        answer(edit(screen, R.id.tv_minecomp_profiles), R.id.ed_jianjie, "协同办公与数据分析。");
        awaitText(screen, R.id.tv_minecomp_profiles, "协同办公与数据分析。");

        // Reopening goes through the dialog again and loads the company from the backend. Values
        // seen here come from a later read, not from the first screen's views.
        DispatcherActivity later = mineCompany(home);
        String shown = texts(later);
        for (String text : new String[] {"0571-86000002", "hello@qinghe-cloud.example", "浙江省杭州市滨江区江南大道1号",
                "310051", "协同办公与数据分析。"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void wrongContactValuesShowTheCodesMessagesAndKeepTheDialog() throws Exception {
        DispatcherActivity screen = mineCompany(owner());
        // Each case lists the row to click, the dialog's field, the input typed and the toast
        // expected.
        Object[][] cases = {
                {R.id.tv_minecomp_telephone, R.id.ed_gsdh, "12ab", "请输入正确的电话"},
                {R.id.tv_minecomp_email, R.id.ed_dzyx, "not-an-email", "请输入正确的邮箱"},
                {R.id.tv_mine_company_address, R.id.ed_zcdz, "", "请输入地址"},
                {R.id.tv_minecomp_postcode, R.id.ed_yzbm, "3100", "请输入正确的邮编"},
                {R.id.tv_minecomp_profiles, R.id.ed_jianjie, "", "请输入公司简介"}};
        for (Object[] c : cases) {
            Dialog dialog = edit(screen, (Integer) c[0]);
            answer(dialog, (Integer) c[1], (String) c[2]);
            // The toast is read without await: the message is already shown once the click and the
            // idle are done.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // The dialog stays open after the wrong input, so the user can correct it.
            assertTrue(dialog.isShowing());
            // Cancel closes this dialog before the next case opens another one. Otherwise edit
            // could return a stale dialog.
            click(dialog.findViewById(R.id.btn_cancel));
        }
        // None of the wrong inputs reached the saved telephone, so the original value still shows.
        assertEquals("0571-86000001", ((TextView) screen.findViewById(R.id.tv_minecomp_telephone)).getText().toString());
    }

    @Test
    public void industriesListingScaleAndProductLabelsAreSetAndReadBack() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = mineCompany(home);
        // none chosen: each dialog's sure shows the code's message
        click(edit(screen, R.id.img_mine_company_add_industrylable).findViewById(R.id.btn_sure));
        assertEquals("请选择行业标签", ShadowToast.getTextOfLatestToast());
        click(edit(screen, R.id.img_mine_company_add_complable).findViewById(R.id.btn_sure));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        click(edit(screen, R.id.img_mine_company_add_prolable).findViewById(R.id.btn_sure));
        assertEquals("请选择产品标签", ShadowToast.getTextOfLatestToast());

        Dialog industries = edit(screen, R.id.img_mine_company_add_industrylable);
        // Two industry labels are picked by their visible text in the dialog's flow layout.
        tap(industries.findViewById(R.id.indestryflowlay), "食品制造");
        tap(industries.findViewById(R.id.indestryflowlay), "仓储物流");
        click(industries.findViewById(R.id.btn_sure));
        // The expected string has each label followed by a newline, in the order tapped.
        await(() -> texts(screen.findViewById(R.id.flowlay_indestry_label)).equals("食品制造\n仓储物流\n"));
        Dialog listing = edit(screen, R.id.img_mine_company_add_complable);
        tap(listing.findViewById(R.id.compflowlay), "A股上市");
        // One dialog sets both the listing status and the staff scale, from two separate flow
        // layouts.
        tap(listing.findViewById(R.id.compflowlay_scales), "100-499人");
        click(listing.findViewById(R.id.btn_sure));
        await(() -> texts(screen.findViewById(R.id.flowlay_comp_label)).equals("A股上市\n100-499人\n"));
        Dialog products = edit(screen, R.id.img_mine_company_add_prolable);
        tap(products.findViewById(R.id.prodflowlay), "数据分析");
        click(products.findViewById(R.id.btn_sure));
        await(() -> texts(screen.findViewById(R.id.flowlay_prod_label)).equals("数据分析\n"));

        // a label that is not offered yet is applied for; an empty one is refused
        Dialog apply = edit(screen, R.id.img_mine_company_add_prolable);
        // This switches the product-label dialog to the field for applying for a new label.
        click(apply.findViewById(R.id.tv_add_label));
        // A single space counts as empty and is refused with a toast.
        answer(apply, R.id.ed_label, " ");
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        answer(apply, R.id.ed_label, "智能排班");
        // An applied label goes to review. The later read below still shows only the one chosen
        // label.
        awaitToast("申请已提交，审核通过后会在产品标签中展示");

        // A new screen reads all three label groups back from the backend.
        DispatcherActivity later = mineCompany(home);
        assertEquals("食品制造\n仓储物流\n", texts(later.findViewById(R.id.flowlay_indestry_label)));
        assertEquals("A股上市\n100-499人\n", texts(later.findViewById(R.id.flowlay_comp_label)));
        assertEquals("数据分析\n", texts(later.findViewById(R.id.flowlay_prod_label)));
    }

    @Test
    public void aProductIsAddedAndDeletedWithALongPress() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = mineCompany(home);
        Dialog add = edit(screen, R.id.img_mine_company_add_prduuct);
        ((EditText) add.findViewById(R.id.ed_product_describle)).setText("按门店客流排班。");
        answer(add, R.id.ed_product_name, "青禾排班助手");
        await(() -> texts(screen.findViewById(R.id.recycler_company_product)).contains("青禾排班助手"));
        // A freshly opened screen shows the description too, so both fields were saved.
        assertTrue(texts(mineCompany(home).findViewById(R.id.recycler_company_product)).contains("按门店客流排班。"));

        RecyclerView list = screen.findViewById(R.id.recycler_company_product);
        // The long press is on the first row, which holds the product that already existed. That
        // product is the one checked as gone below.
        list.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The deletion is confirmed by waiting for the old product to leave the current list.
        await(() -> !texts(screen.findViewById(R.id.recycler_company_product)).contains("青禾协同办公"));
        // A later read keeps the new product and drops the deleted one.
        String later = texts(mineCompany(home).findViewById(R.id.recycler_company_product));
        assertFalse(later.contains("青禾协同办公"));
        assertTrue(later.contains("青禾排班助手"));
    }

    /** Picks a photo for the opener's upload: the photo dialog, Dexter's check, the gallery's answer. */
    static void pickPhoto(DispatcherActivity screen, View opener) throws Exception {
        click(opener);
        // Choosing the album option starts a permission check through Dexter before the gallery is
        // asked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_photo_album));
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // DexterActivity is built from the started intent and set up, so Dexter's check completes
        // and the app goes on.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        idle();
        // The app then starts a pick for a result, which must be ACTION_PICK.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file lives in the app's files directory, so the URI handed back points at a real
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file gets a few bytes, so it is not empty.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // The result is delivered as a gallery would deliver it. This starts the upload for
        // whichever control opened the picker.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void aQualificationAndTheLogoAreUploadedFromTheGallery() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = mineCompany(home);
        RecyclerView qualifications = screen.findViewById(R.id.recycler_aptitude_label);
        // The claimed company starts with one qualification image.
        assertEquals(1, qualifications.getAdapter().getItemCount());
        pickPhoto(screen, screen.findViewById(R.id.img_mine_company_add_compaptitude));
        // The list grows to two once the upload's answer arrives.
        await(() -> ((RecyclerView) screen.findViewById(R.id.recycler_aptitude_label)).getAdapter().getItemCount() == 2);

        pickPhoto(screen, screen.findViewById(R.id.img_mine_company_logo));
        // the logo's later read: the company the app loads names the uploaded file
        await(() -> read(screen).logo.endsWith("/files/upload-2.jpg"));

        // a long press deletes a qualification
        DispatcherActivity later = mineCompany(home);
        // A new screen lists both qualification images, so the upload was saved.
        RecyclerView listed = later.findViewById(R.id.recycler_aptitude_label);
        assertEquals(2, listed.getAdapter().getItemCount());
        // The long press is on the image inside the first row, which is the view that takes the
        // long click.
        listed.getChildAt(0).findViewById(R.id.img_aptitue).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Confirming the dialog removes one image, and the count drops back to one.
        await(() -> ((RecyclerView) later.findViewById(R.id.recycler_aptitude_label)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void withdrawingTheClaimEmptiesTheScreenAndALaterReadHasNoCompany() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = mineCompany(home);
        // The withdraw-claim button asks for confirmation first, and the latest dialog's sure
        // confirms it.
        click(screen.findViewById(R.id.btn_minebindcomp_reducerenling));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The company pane becomes INVISIBLE, not GONE, so the wait compares with INVISIBLE
        // exactly.
        await(() -> screen.findViewById(R.id.relativeLayout_minecompany).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_showempty).getVisibility());

        DispatcherActivity later = myCompany(home, "我的公司");
        // The reopened screen has no claimed company again, shown by the same toast as an account
        // that never claimed one.
        awaitToast("您还没有认领公司");
        // The claim list keeps an entry for the withdrawn claim, marked as cancelled.
        await(() -> texts(later.findViewById(R.id.recycler_myclaim)).contains("取消认领"));
    }

    @Test
    public void aMemberIsRemovedThroughTheRowsSwipeMenu() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = mineCompany(home);
        // The first row of this list is the bound member removed below.
        SwipeMenuRecyclerView members = screen.findViewById(R.id.recycler_view_bindemployer);
        // the row is swiped open: its scroller runs out and the row scrolls to the menu's end
        members.smoothOpenRightMenu(0);
        // One second of looper time runs the open animation's scheduled frames.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll is called by hand because no frame is drawn here to apply the scroller's
        // final offset.
        members.getChildAt(0).computeScroll();
        assertTrue(((SwipeMenuLayout) members.getChildAt(0)).isMenuOpen());
        // the menu's item (the parent of its title) takes the click
        click((View) find(members, "删除").getParent());
        // The success toast comes from the backend's answer. After it, the member is gone from
        // this list and from a later read.
        awaitToast("已删除！");
        assertFalse(texts(members).contains("周小舟"));
        assertFalse(texts(mineCompany(home).findViewById(R.id.recycler_view_bindemployer)).contains("周小舟"));
    }

    /** The bind requests tab, once the pending request of 13800000003 shows. */
    private static RecyclerView requests(DispatcherActivity screen) throws Exception {
        // The wait ends only once the request rows have loaded. press acts on row 0, which these
        // tests take to be that pending request.
        await(() -> texts(screen.findViewById(R.id.recycler_view_applybind)).contains("13800000003"));
        return screen.findViewById(R.id.recycler_view_applybind);
    }

    private static void press(RecyclerView list, int button) {
        // The touch goes through the list's touch handling, which is what the row buttons respond
        // to.
        touch(list, list.getChildAt(0).findViewById(button));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T dialog(DispatcherActivity screen, String tag) {
        // idle lets the DialogFragment's show transaction commit before the lookup.
        idle();
        // Row dialogs are shown on the current fragment's child manager, not the activity's. A
        // wrong tag returns null, and a wrong type fails at the caller's assignment.
        return (T) shown(screen).getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aBindRequestIsAgreedAndTheApplicantBecomesAMember() throws Exception {
        MainActivity home = owner();
        // This opens the second tab by its title, where bind requests are listed.
        DispatcherActivity screen = myCompany(home, "申请绑定消息");
        RecyclerView requests = requests(screen);
        press(requests, R.id.btn_applybind_agree);
        AgreeBindDialog agree = dialog(screen, "agreeBindDialog");
        // The agree dialog asks the user to confirm the binding.
        assertTrue(texts(agree.getView()).contains("绑定企业，成为员工？"));
        click(agree.getView().findViewById(R.id.btn_sure));
        // After agreeing, the row shows the agreed label, and the agree button is gone.
        await(() -> requests.getChildAt(0).findViewById(R.id.tv_applybind_agreed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, requests.getChildAt(0).findViewById(R.id.btn_applybind_agree).getVisibility());

        DispatcherActivity later = mineCompany(home);
        // The applicant now appears among the bound members on the first tab.
        await(() -> texts(later.findViewById(R.id.recycler_view_bindemployer)).contains("13800000003"));
    }

    @Test
    public void aBindRequestIsRefusedWithAReasonTheApplicantReads() throws Exception {
        DispatcherActivity screen = myCompany(owner(), "申请绑定消息");
        RecyclerView requests = requests(screen);
        press(requests, R.id.btn_applybind_refuse);
        RefuseMessageDialog refuse = dialog(screen, "refuseMessageDialog");
        click(refuse.getView().findViewById(R.id.btn_sure));
        // An empty reason is refused with a toast.
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        // The dialog stays added, so the reason can be typed into the same dialog.
        assertTrue(refuse.isAdded());
        ((EditText) refuse.getView().findViewById(R.id.ed_addperson_message)).setText("本季度暂不招募新成员");
        click(refuse.getView().findViewById(R.id.btn_sure));
        // After a reason is sent, the row shows the refused label.
        await(() -> requests.getChildAt(0).findViewById(R.id.tv_applybind_refused).getVisibility() == View.VISIBLE);

        // the applicant sees the refusal on the bindings tab and reads the reason
        MainActivity applicant = signIn("13800000003", "songshi789");
        DispatcherActivity mine = myCompany(applicant, "我的绑定");
        await(() -> texts(mine.findViewById(R.id.recycler_view_minebindcomp)).contains("拒绝绑定"));
        RecyclerView bindings = mine.findViewById(R.id.recycler_view_minebindcomp);
        // On a refused binding, this row's control opens the reason dialog.
        touch(bindings, bindings.getChildAt(0).findViewById(R.id.tv_removebind));
        RefuseBindDialog reason = dialog(mine, "refuseBindDialog");
        assertTrue(texts(reason.getView()).contains("本季度暂不招募新成员"));
    }

    @Test
    public void aBindRequestIsDeletedOnlyOnceTheDialogIsConfirmed() throws Exception {
        MainActivity home = owner();
        DispatcherActivity screen = myCompany(home, "申请绑定消息");
        RecyclerView requests = requests(screen);
        // The first row's delete control opens a confirmation dialog.
        press(requests, R.id.right_view);
        DeleteBindDialog delete = dialog(screen, "deleteBindDialog");
        click(delete.getView().findViewById(R.id.btn_cancel));
        // Cancelling keeps the request: a reopened tab still lists it.
        requests(myCompany(home, "申请绑定消息"));

        // The original screen's list is used again. Its first row still holds the request after
        // the cancel.
        press(requests, R.id.right_view);
        delete = dialog(screen, "deleteBindDialog");
        click(delete.getView().findViewById(R.id.btn_sure));
        await(() -> !texts(requests).contains("13800000003"));
        DispatcherActivity later = myCompany(home, "申请绑定消息");
        // Waiting for the other request first shows that the list has loaded. Only then does the
        // absence check below mean something.
        await(() -> texts(later.findViewById(R.id.recycler_view_applybind)).contains("13800000002"));
        assertFalse(texts(later.findViewById(R.id.recycler_view_applybind)).contains("13800000003"));
    }

    @Test
    public void aMemberLeavesACompanyTheyJoined() throws Exception {
        MainActivity home = signIn("13800000002", "yuanfan456");
        DispatcherActivity screen = myCompany(home, "我的绑定");
        // The bindings tab has loaded once its row offers to remove the binding.
        await(() -> texts(screen.findViewById(R.id.recycler_view_minebindcomp)).contains("解除绑定"));
        RecyclerView bindings = screen.findViewById(R.id.recycler_view_minebindcomp);
        assertTrue(texts(bindings).contains("青禾云软件有限公司"));
        touch(bindings, bindings.getChildAt(0).findViewById(R.id.tv_removebind));
        // The confirmation dialog's sure removes the binding.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The row stays in the list, now marked as cancelled, and a later read shows the same.
        await(() -> texts(bindings).contains("已取消绑定"));

        DispatcherActivity later = myCompany(home, "我的绑定");
        await(() -> texts(later.findViewById(R.id.recycler_view_minebindcomp)).contains("已取消绑定"));
        // The add-binding button leads to the company search.
        click(later.findViewById(R.id.btn_minebindcomp_addbind));
        assertTrue(shown(follow(later, DispatcherActivity.class)) instanceof SearchHistoryAndHotFragment);
    }

    @Test
    public void changeBindOpensMyCompanyOnTheBindingsTab() throws Exception {
        MainActivity home = signIn("13800000002", "yuanfan456");
        // These steps match myCompany except that no tab is tapped, so the defaults the dialog
        // opens with are checked.
        new ChangeBindDialog().show(home.getSupportFragmentManager(), "changeBindDialog");
        idle();
        ChangeBindDialog dialog = (ChangeBindDialog) home.getSupportFragmentManager().findFragmentByTag("changeBindDialog");
        click(dialog.getView().findViewById(R.id.btn_sure));
        DispatcherActivity screen = follow(home, DispatcherActivity.class);
        assertTrue(shown(screen) instanceof MyCompanyFragment);
        assertEquals("我的企业", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Pager index 1 is the bindings tab, so the dialog lands on that tab rather than the first
        // one.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager2)).getCurrentItem());
        await(() -> texts(screen.findViewById(R.id.recycler_view_minebindcomp)).contains("青禾云软件有限公司"));
    }

    private static RecyclerView grid(DispatcherActivity screen, int id) {
        // findViewById's generic return gives the RecyclerView without a cast.
        return screen.findViewById(id);
    }

    @Test
    public void customServicesAreChosenMovedRemovedAndKeptInTheDatabase() throws Exception {
        // The service-edit screen is opened directly from its layout with no arguments.
        DispatcherActivity screen = StandIn.open(R.layout.fragment_edit, new Bundle());
        RecyclerView diy = grid(screen, R.id.recycler_diy_service);
        RecyclerView company = grid(screen, R.id.recycler_company_service);
        // Seven custom services show at the start.
        assertEquals("黑名单\n法院判决\n经营异常\n开庭公告\n质量抽查\n欠税公告\n失信被执行人\n", texts(diy));
        // outside edit mode a service opens its search
        touch(diy, diy.getChildAt(1));
        // Outside edit mode, the second row opens the company search with that row's search type.
        assertEquals(CompanyFilterConstants.OPTION_6, shown(follow(screen, DispatcherActivity.class)).getArguments().getInt("searchType"));

        // The right title button turns edit mode on, and its label changes to the finish text.
        click(screen.findViewById(R.id.tv_right));
        assertEquals("完成", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        touch(company, company.getChildAt(0));
        // With seven services already chosen, adding one is refused, which shows that the limit is
        // seven.
        assertEquals("只能选中7个常用服务", ShadowToast.getTextOfLatestToast());
        // In edit mode, touching the first custom row removes it, which frees one slot.
        touch(diy, diy.getChildAt(0));
        touch(company, company.getChildAt(0));
        // The added mark shows on the company service once it has been added.
        assertEquals(View.VISIBLE, company.getChildAt(0).findViewById(R.id.img_service_added).getVisibility());
        // a swipe takes it out again, and its source gets its plus back
        BaseItemDraggableAdapter adapter = (BaseItemDraggableAdapter) diy.getAdapter();
        // The added service sits at position 6, the end of the list, so swiping that position
        // removes it.
        adapter.onItemSwiped(diy.findViewHolderForAdapterPosition(6));
        idle();
        // The company service shows its add icon again.
        assertEquals(View.VISIBLE, company.getChildAt(0).findViewById(R.id.img_service_add).getVisibility());
        // This adds the same service again, back at position 6.
        touch(company, company.getChildAt(0));
        // a drag moves the added service to the front
        adapter.onItemDragMoving(diy.findViewHolderForAdapterPosition(6), diy.findViewHolderForAdapterPosition(0));
        // Pressing finish leaves edit mode and saves the order.
        click(screen.findViewById(R.id.tv_right));

        DispatcherActivity again = StandIn.open(R.layout.fragment_edit, new Bundle());
        idle();
        // The reopened screen shows the saved order: the removed first service is gone and the
        // moved service leads the list.
        assertEquals("企业查询\n法院判决\n经营异常\n开庭公告\n质量抽查\n欠税公告\n失信被执行人\n",
                texts(grid(again, R.id.recycler_diy_service)));
    }

    @Test
    public void anEmptiedCustomListShowsItsPlaceholderNowAndWhenOpenedAgain() throws Exception {
        DispatcherActivity screen = StandIn.open(R.layout.fragment_edit, new Bundle());
        RecyclerView diy = grid(screen, R.id.recycler_diy_service);
        click(screen.findViewById(R.id.tv_right));
        // Each touch removes row 0, so seven touches empty the list.
        for (int i = 0; i < 7; i++) {
            touch(diy, diy.getChildAt(0));
        }
        click(screen.findViewById(R.id.tv_right));
        // The placeholder shows as soon as edit mode ends.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_service).getVisibility());

        DispatcherActivity again = StandIn.open(R.layout.fragment_edit, new Bundle());
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_no_service).getVisibility());
        // A reopened screen reads an empty list, so the emptied list was saved.
        assertEquals(0, grid(again, R.id.recycler_diy_service).getAdapter().getItemCount());
    }

    @Test
    public void theServiceAgreementAndRecruitmentPagesShowTheirTitles() {
        // Each page's only visible text is its title.
        assertEquals("服务协议\n", texts(StandIn.open(R.layout.fragment_service, new Bundle())));
        assertEquals("招聘需求\n", texts(StandIn.open(R.layout.fragment_recruit_needs, new Bundle())));
    }

    /** Opens a service category as ReleaseSupplyFragment's category row leads a user there. */
    static DispatcherActivity category(String tab, String name) throws Exception {
        DispatcherActivity classes = StandIn.open(R.layout.fragment_subrodinate_classify, new Bundle());
        // The tab is chosen by its title, and the wait lasts until its pager shows the category.
        tap(classes.findViewById(R.id.tabs), tab);
        await(() -> find(classes.findViewById(R.id.pager2), name) != null);
        // The touch goes to the row holding the name, since rows handle the touch.
        touchRow(find(classes.findViewById(R.id.pager2), name));
        // The classify screen finishes as it starts the category screen that follow returns.
        assertTrue(classes.isFinishing());
        return follow(classes, DispatcherActivity.class);
    }

    @Test
    public void aServiceCategoryOffersItsKindsUpToThreeAndSendsThemBack() throws Exception {
        DispatcherActivity screen = category("服务", "信息技术");
        assertEquals("服务类别", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Pressing confirm with nothing picked gives a toast instead of sending.
        click(screen.findViewById(R.id.tv_right));
        assertEquals("您还没有选择类别", ShadowToast.getTextOfLatestToast());

        View kinds = screen.findViewById(R.id.flowlayout_subdirectories);
        tap(kinds, "软件服务");
        // Two kinds are picked in the first group.
        tap(kinds, "系统集成");
        RecyclerView groups = screen.findViewById(R.id.recycler_service_product_label);
        // Touching another group's row switches the kinds shown in the flow layout.
        touchRow(find(groups, "互联网"));
        tap(kinds, "网站建设");
        tap(kinds, "移动应用开发");
        // The third pick is kept and the fourth is refused, so the limit counts picks across all
        // groups.
        assertEquals("类别最多可选3个", ShadowToast.getTextOfLatestToast());
        // back in the first group, its picks still show
        touchRow(find(groups, "软件"));
        // The picks survive switching groups.
        assertTrue(find(kinds, "软件服务").isSelected());

        // Confirming sends the picks back and finishes the screen.
        click(screen.findViewById(R.id.tv_right));
        assertTrue(screen.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken as the result, since earlier ones may be from other parts of
        // the test.
        Intent back = sent.get(sent.size() - 1);
        assertEquals("classifychildren", back.getAction());
        List<ClassifyUnitInfo> chosen = (List<ClassifyUnitInfo>) back.getSerializableExtra("classify");
        // All three picks arrive in the order picked. The third is the one from the second group.
        assertEquals(3, chosen.size());
        assertEquals("网站建设", chosen.get(2).name);
    }

    /** The company as the app's own call reads it (user/myCompanyInfo). */
    private static MineCompanyInfo read(Activity screen) throws Exception {
        // A one-element array lets the callback store its result in a variable that must stay
        // effectively final.
        MineCompanyInfo[] read = new MineCompanyInfo[1];
        // The call goes through the app's own API and callback, so it reads what the app itself
        // would read.
        new CompanyUserApi().loadMineCompanyInfo(new HashMap<>(), new JsonCallback<BaseEntryBean<MineCompanyInfo>>(screen) {
            @Override
            public void handleSuccess(BaseEntryBean<MineCompanyInfo> response, int id) {
                read[0] = response.data;
            }
        });
        // The result arrives on the main looper, so the test waits until the callback has set it.
        await(() -> read[0] != null);
        return read[0];
    }

    private static void awaitText(Activity screen, int id, String text) throws Exception {
        // The match is exact through contentEquals, which accepts the TextView's CharSequence.
        await(() -> text.contentEquals(((TextView) screen.findViewById(id)).getText()));
    }
}

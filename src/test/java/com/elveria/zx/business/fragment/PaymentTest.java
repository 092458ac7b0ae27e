package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.StartTest;
import com.elveria.zx.business.dialog.SendReportDialog;
import com.elveria.zx.kaoshi.wxapi.WXPayEntryActivity;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Paid;

/**
 * Area G: reports, orders, recharge and VIP, against the stand-in backend, whose billing always
 * answers unpaid; a paid state comes from test code alone (backend.Paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Each test gets its own server from setUp, and tearDown stops it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, so screens opened later in the test have a server to
        // load from.
        backend = StandIn.start();
        // Granted before any screen opens, so code that checks these permissions finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Stops this test's server; setUp starts a new one for the next test.
        backend.stop();
    }

    /** The report list, reached as a user does: the company detail's report entry. */
    private DispatcherActivity buyReport() throws Exception {
        // The purchase belongs to the signed-in account, and the confirm screen later shows that
        // account's number beside the report.
        StandIn.signIn("13800000001", "qinghe123");
        Bundle args = new Bundle();
        args.putString("compId", "1");
        // Opened by company id 1, so the report list reached below is for that same company.
        DispatcherActivity detail = StandIn.open(R.layout.fragment_company_detail, args);
        // Waits until the detail has loaded the company before using its report entry.
        awaitText(detail, "青禾云软件有限公司");
        detail.findViewById(R.id.tv_company_comment_list).performClick();
        // follow brings up the activity the click started. The list is returned once its
        // professional report row shows.
        DispatcherActivity buy = StandIn.follow(detail, DispatcherActivity.class);
        awaitText(buy, "企业信用报告(专业版)");
        return buy;
    }

    /** Taps a child view of a list row, as a finger does (the list's item listeners read touches). */
    private static void tap(RecyclerView list, int position, int id) {
        // findViewByPosition returns null for a row that is not laid out yet, so callers wait for
        // the list to load before tapping.
        StandIn.touch(list, list.getLayoutManager().findViewByPosition(position).findViewById(id));
    }

    /** One tab of the order list (0 completed, 1 unpaid), once it shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(DispatcherActivity orders, Class<T> type) throws Exception {
        // The order screen shown in the activity; its tab fragments live in its child fragment
        // manager.
        Fragment shown = StandIn.shown(orders);
        // Waits until both tabs are attached, so the search below can find either type. With only
        // one attached, the loop could miss the asked type and fail.
        await(() -> shown.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Neither attached tab is of the asked type; the message names the type that was sought.
        throw new AssertionError(type.getSimpleName());
    }

    /** Clicks, then lets the main looper run, as time passes between a user's clicks (ButterKnife's debouncing). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the posted tasks lets the next click count; without it, a second click right
        // after this one would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws Exception {
        // Passes only when the latest toast matches exactly. A later toast with other text keeps
        // it waiting, and a toast replaced before a check is missed.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theReportListOpensItsSamplesAndOrdersAFreeReportAtOnce() throws Exception {
        DispatcherActivity buy = buyReport();
        RecyclerView list = buy.findViewById(R.id.recycler_view);
        // Expected previewstyle of the sample opened from row 0 and row 1, in list order.
        String[] styles = {"FREE", "PROFESSIONAL"};
        for (int row = 0; row < 2; row++) {
            tap(list, row, R.id.tv_look_simple);
            // Each sample tap starts a new screen, and following it consumes that start, so the
            // next row's tap is read on its own.
            Fragment sample = StandIn.shown(StandIn.follow(buy, DispatcherActivity.class));
            assertTrue(sample instanceof PreviewSpecimenFragment);
            assertEquals(styles[row], sample.getArguments().getString("previewstyle"));
        }
        // Row 0 is the free report. Buying it places the order with no payment step and goes
        // straight to the order list.
        tap(list, 0, R.id.tv_buy_report);
        // The order is placed asynchronously, so the test waits for the start before following it.
        await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        DispatcherActivity orders = StandIn.follow(buy, DispatcherActivity.class);
        CompletedOrderFragment done = tab(orders, CompletedOrderFragment.class);
        await(() -> texts(done.getView()).contains("企业信用报告(免费版) - 青禾云软件有限公司"));
        // A free order is listed among the completed ones at a price of zero.
        assertTrue(texts(done.getView()).contains("¥ 0.0"));
    }

    @Test
    public void aReportOrderIsHandedToTheBillingWhichAnswersUnpaid() throws Exception {
        DispatcherActivity buy = buyReport();
        // Row 1 is the professional report, which costs money and so opens the confirm screen
        // instead of the order list.
        tap((RecyclerView) buy.findViewById(R.id.recycler_view), 1, R.id.tv_buy_report);
        DispatcherActivity confirm = StandIn.follow(buy, DispatcherActivity.class);
        // The message repeats the screen's texts so a failure shows what was there; the name, the
        // signed-in number and the price appear in this order.
        assertTrue(texts(confirm), texts(confirm).contains("企业信用报告(专业版)\n13800000001\n￥39.0"));
        // Picks the WeChat channel before submitting.
        confirm.findViewById(R.id.rb_wechat).performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        // The billing's unpaid answer ends in the failure toast.
        awaitToast("支付失败");
        // A failed payment leaves the confirm screen open so the user can pay again.
        assertFalse(confirm.isFinishing());
        // A fresh order screen lists the order that the submit created, under unpaid.
        UnpayOrderFragment unpaid = tab(StandIn.open(R.layout.fragment_my_order, new Bundle()), UnpayOrderFragment.class);
        // The trailing newline anchors the end of the row's title text.
        await(() -> texts(unpaid.getView()).contains("企业信用报告(专业版) - 青禾云软件有限公司\n"));
        assertTrue(texts(unpaid.getView()).contains("¥ 39.0"));
    }

    @Test
    public void aReportPaidFromTheBalanceNeedsTheMoneyThere() throws Exception {
        DispatcherActivity buy = buyReport();
        tap((RecyclerView) buy.findViewById(R.id.recycler_view), 1, R.id.tv_buy_report);
        DispatcherActivity confirm = StandIn.follow(buy, DispatcherActivity.class);
        // Paying from the balance opens a confirm dialog showing the balance and the price instead
        // of handing the order to the billing.
        confirm.findViewById(R.id.rb_remainder).performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        // The dialog shows the balance, then the price; the account starts with 0.0 against 39.0.
        Dialog dialog = awaitBalanceDialog("￥0.0\n￥39.0");
        // 0.0 does not cover 39.0, so confirming gives the insufficient-balance toast and the
        // dialog stays up.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // The dialog's recharge link opens the recharge screen.
        dialog.findViewById(R.id.tv_add_money).performClick();
        assertTrue(StandIn.shown(StandIn.follow(confirm, DispatcherActivity.class)) instanceof ReChargeFragment);
        // Closes this dialog so the next submit shows a new one that reads the new balance.
        dialog.findViewById(R.id.btn_cancel).performClick();

        Paid.balance(backend, "13800000001", 50);   // a paid state, set by the test alone
        // Submitting again re-reads the balance, so the new dialog must show 50.0.
        confirm.findViewById(R.id.btn_submit_order).performClick();
        // 50.0 covers 39.0, so the payment goes through.
        awaitBalanceDialog("￥50.0\n￥39.0").findViewById(R.id.btn_sure).performClick();
        awaitToast("支付成功");
        // Unlike a failed payment, success finishes the confirm screen and starts the order list.
        assertTrue(confirm.isFinishing());
        CompletedOrderFragment done = tab(StandIn.follow(confirm, DispatcherActivity.class), CompletedOrderFragment.class);
        await(() -> texts(done.getView()).contains("企业信用报告(专业版) - 青禾云软件有限公司"));
        // Reopens the confirm screen with the extras it was started with, to read the balance
        // after the charge.
        confirm = StandIn.open(R.layout.fragment_confirm_order_info, confirm.getIntent().getExtras());
        confirm.findViewById(R.id.rb_remainder).performClick();
        confirm.findViewById(R.id.btn_submit_order).performClick();
        // 50.0 minus 39.0 leaves 11.0, which the next balance dialog must show.
        awaitBalanceDialog("￥11.0\n￥39.0");
    }

    /**
     * Waits for the newest dialog to be showing with texts inside it, which are the balance and
     * then the price, each on its own line. Returns that dialog for the caller to confirm or
     * cancel.
     */
    private static Dialog awaitBalanceDialog(String texts) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(texts));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUnpaidOrderIsCancelledAndPaidAgainWithoutASecondOrder() throws Exception {
        // This account starts with two unpaid orders, one for each of two companies.
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity orders = StandIn.open(R.layout.fragment_my_order, new Bundle());
        UnpayOrderFragment unpaid = tab(orders, UnpayOrderFragment.class);
        await(() -> texts(unpaid.getView()).contains("远帆物流") && texts(unpaid.getView()).contains("松石食品"));
        RecyclerView list = unpaid.getView().findViewById(R.id.recycler_view_unpayorder);
        // Deletes the first row, after which its company leaves the tab and the other order stays.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_myorder_delete).performClick();
        await(() -> !texts(unpaid.getView()).contains("远帆物流"));

        // After the deletion, row 0 is the remaining order. Paying it reopens the confirm screen
        // with its report, number and price.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_myorder_pay).performClick();
        DispatcherActivity confirm = StandIn.follow(orders, DispatcherActivity.class);
        assertTrue(texts(confirm).contains("企业信用报告(专业版)\n13800000001\n￥39.0"));
        // Submits without picking a channel.
        confirm.findViewById(R.id.btn_submit_order).performClick();
        awaitToast("支付失败");
        // A fresh order screen. The unpaid tab still has one row, so paying an existing order did
        // not create a second one, and the deleted order stays gone.
        UnpayOrderFragment again = tab(StandIn.open(R.layout.fragment_my_order, new Bundle()), UnpayOrderFragment.class);
        await(() -> texts(again.getView()).contains("松石食品"));
        RecyclerView rows = again.getView().findViewById(R.id.recycler_view_unpayorder);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(texts(again.getView()).contains("远帆物流"));
    }

    @Test
    public void aPaidOrderIsCompletedOpensItsReportAndSendsIt() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        Paid.order(backend, "XF202306010001");   // a paid state, set by the test alone
        DispatcherActivity orders = StandIn.open(R.layout.fragment_my_order, new Bundle());
        CompletedOrderFragment done = tab(orders, CompletedOrderFragment.class);
        // The order staged as paid now shows under completed.
        await(() -> texts(done.getView()).contains("企业信用报告(专业版) - 松石食品有限公司"));
        RecyclerView list = done.getView().findViewById(R.id.recycler_view_completedorder);
        // The preview hands the report file to a viewing app with an ACTION_VIEW intent rather
        // than opening a screen of this app.
        tap(list, 0, R.id.tv_completedorder_preview);
        Intent report = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertTrue(report.getDataString(), report.getDataString().endsWith("/files/report-1.pdf"));
        // On the same order screen, the staged order has left the unpaid tab, which still holds
        // the other company's order.
        UnpayOrderFragment unpaid = tab(orders, UnpayOrderFragment.class);
        await(() -> texts(unpaid.getView()).contains("远帆物流"));
        assertFalse(texts(unpaid.getView()).contains("松石食品"));

        // 发送报告: the dialog for the order's company checks the address, then orders the free report
        tap(list, 0, R.id.btn_completedorder_send);
        // The send button shows a SendReportDialog under this tag, with the order's company in its
        // arguments.
        SendReportDialog dialog = (SendReportDialog) done.getFragmentManager().findFragmentByTag("SendReportDialog");
        // Company 3 is the company of the order in row 0.
        assertEquals("3", dialog.getArguments().getString("compId"));
        View sure = dialog.getDialog().findViewById(R.id.btn_sure);
        // An empty address gets the enter-email toast and goes no further.
        sure.performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        EditText email = dialog.getDialog().findViewById(R.id.et_email);
        email.setText("song.shi@example");
        // Idle lets the text change and the click debounce settle before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        sure.performClick();
        // This address is refused as malformed, while the next one, which has a top-level part, is
        // accepted.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        email.setText("song.shi@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        sure.performClick();
        // A valid address orders the free report for that company and starts the order list.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CompletedOrderFragment sent = tab(StandIn.follow(orders, DispatcherActivity.class), CompletedOrderFragment.class);
        // The sent report appears as a free report order for the same company.
        await(() -> texts(sent.getView()).contains("企业信用报告(免费版) - 松石食品有限公司"));
        // The dialog removes itself once the send goes through.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aRechargeIsHandedToTheBillingAndListedUnpaid() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity account = StandIn.open(R.layout.fragment_account_info, new Bundle());
        // click idles after clicking, so the screens' debounced clicks are not dropped between
        // steps.
        click(account, R.id.btn_accountinfo_add);
        DispatcherActivity recharge = StandIn.follow(account, DispatcherActivity.class);
        click(recharge, R.id.btn_submit_order);
        // An empty amount is refused with the enter-amount toast.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.ed_recharge)).setText(".");
        // A lone dot is not an amount either and gets the same toast.
        click(recharge, R.id.btn_submit_order);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.ed_recharge)).setText("50");
        // An amount of 50 on the WeChat channel reaches the billing, which answers unpaid.
        click(recharge, R.id.rb_wechat);
        click(recharge, R.id.btn_submit_order);
        awaitToast("支付失败");
        // A failed recharge keeps the recharge screen open.
        assertFalse(recharge.isFinishing());
        DispatcherActivity records = StandIn.open(R.layout.fragment_recharge_recode, new Bundle());
        // The unpaid recharge is still listed in the record, with its channel and amount.
        awaitText(records, "微信支付\n¥ 50.0");
    }

    @Test
    public void theRechargeRecordListsTheChargesOnceAfterEachReturn() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        // Built with a controller rather than StandIn.open, so the test can take the screen
        // through leaving and coming back.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                .putExtra("fragmentId", R.layout.fragment_recharge_recode);
        ActivityController<DispatcherActivity> screen = Robolectric.buildActivity(DispatcherActivity.class, open).setup();
        DispatcherActivity records = screen.get();
        awaitText(records, "支付宝支付\n¥ 500.0\n2023-01-01");
        assertTrue(texts(records).contains("微信支付\n¥ 100.0\n2023-03-15"));
        screen.pause().stop().restart().start().resume();   // back from another screen: loads again
        // Coming back shows a loading dialog, and the list is counted only after it closes, once
        // the second load has landed.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // Still 2 rows after the reload, so the second load replaced the list instead of appending
        // to it; appending would give 4.
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theSpendingLogListsThePaidOrdersOnly() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        Paid.order(backend, "XF202306010001");   // a paid state, set by the test alone
        DispatcherActivity costs = StandIn.open(R.layout.fragment_cost_recode, new Bundle());
        // Only the staged paid order appears, with its price.
        awaitText(costs, "¥ 39.0\n2023-06-01");
        // One row, so this account's unpaid orders are left out of the spending log.
        assertEquals(1, ((RecyclerView) costs.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void memberPrivilegesOpenThePayment() throws Exception {
        // A second account, the one the VIP tests use.
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity privileges = StandIn.open(R.layout.fragment_member_privilege, new Bundle());
        assertTrue(texts(privileges).contains("会员特权"));
        click(privileges, R.id.button);
        // The privileges button starts a screen showing the VIP payment.
        assertTrue(StandIn.shown(StandIn.follow(privileges, DispatcherActivity.class)) instanceof PayForVipFragment);
    }

    @Test
    public void aVipPlanIsOrderedAtItsPriceAndTheBillingAnswersUnpaid() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity vip = StandIn.open(R.layout.fragment_pay_for_vip, new Bundle());
        // Before any plan is picked, the screen shows the account number and 299.00, the same
        // price the one-year plan gives in the balance dialog below.
        assertTrue(texts(vip), texts(vip).contains("13800000002\n299.00"));
        // Picks the two-year plan, whose order is listed below at 549.0.
        click(vip, R.id.rb_twoyear);
        click(vip, R.id.rb_wechat);
        click(vip, R.id.btn_submit_order);
        awaitToast("支付失败");
        UnpayOrderFragment unpaid = tab(StandIn.open(R.layout.fragment_my_order, new Bundle()), UnpayOrderFragment.class);
        // The unpaid tab lists the VIP order at the two-year price.
        await(() -> texts(unpaid.getView()).contains("VIP会员\n"));
        assertTrue(texts(unpaid.getView()).contains("¥ 549.0"));
    }

    @Test
    public void aVipPlanPaidFromTheBalanceNeedsTheMoneyThere() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity vip = StandIn.open(R.layout.fragment_pay_for_vip, new Bundle());
        // Three years and then one year are picked, leaving the one-year plan, as the dialog's
        // 299.00 below shows; the later pick wins.
        click(vip, R.id.rb_threeyear);
        click(vip, R.id.rb_oneyear);
        click(vip, R.id.rb_remainder);
        click(vip, R.id.btn_submit_order);
        // 0.0 against 299.00 is refused.
        awaitBalanceDialog("￥0.0\n￥299.00").findViewById(R.id.btn_sure).performClick();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // Closes the refused dialog so the next submit opens a fresh one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        Paid.balance(backend, "13800000002", 300);   // a paid state, set by the test alone
        click(vip, R.id.btn_submit_order);
        // 300.0 covers 299.00.
        awaitBalanceDialog("￥300.0\n￥299.00").findViewById(R.id.btn_sure).performClick();
        // A VIP payment ends in its own upgrade toast rather than the plain success one.
        awaitToast("您已成功升级VIP");
        assertTrue(vip.isFinishing());
        // Success finishes the screen and starts the main screen.
        assertEquals(R.layout.fragment_main, shadowOf(vip).getNextStartedActivity().getIntExtra("fragmentId", 0));
        vip = StandIn.open(R.layout.fragment_pay_for_vip, new Bundle());
        click(vip, R.id.rb_remainder);
        click(vip, R.id.btn_submit_order);
        // 300 minus 299 leaves 1.0 in the balance.
        awaitBalanceDialog("￥1.0\n￥299.00");
    }

    @Test
    public void theExchangeCodePageShowsItsTitle() {
        // Opens without signing in; only the page title is checked.
        assertTrue(texts(StandIn.open(R.layout.fragment_exchange_code, new Bundle())).contains("兑换码"));
    }

    @Test
    public void theStoreOfTheRelationFinderOffersVip() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");
        DispatcherActivity relations = StandIn.open(R.layout.fragment_find_relation, new Bundle());
        click(relations, R.id.tv_right_store);
        // The store link asks first with a dialog.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_cancel).performClick();
        // Idle lets the cancel's dismissal run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        // Cancelling starts no screen.
        assertEquals(null, shadowOf(relations).peekNextStartedActivity());
        click(relations, R.id.tv_right_store);
        // Confirming the same offer opens the VIP payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(StandIn.shown(StandIn.follow(relations, DispatcherActivity.class)) instanceof PayForVipFragment);
    }

    @Test
    public void pastTheMonitorLimitTheDetailOffersAnUpgrade() throws Exception {
        StandIn.signIn("13800000002", "yuanfan456");   // monitors 2 companies; the limit is 3
        DispatcherActivity detail = companyDetail("1");
        // Monitoring company 1 brings the count to 3, the limit, and still succeeds.
        click(detail, R.id.rl_monitor);
        awaitText(detail, "已监控");
        detail = companyDetail("4");
        // A fourth company is past the limit, and the detail answers with an upgrade dialog.
        click(detail, R.id.rl_monitor);
        // Waits for a showing dialog that holds btn_sure, not just any showing dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(StandIn.shown(StandIn.follow(detail, DispatcherActivity.class)) instanceof PayForVipFragment);
    }

    /**
     * Opens a company detail by id and waits until a name with the common suffix shows, so one
     * wait works for either id used here.
     */
    private static DispatcherActivity companyDetail(String compId) throws Exception {
        Bundle args = new Bundle();
        args.putString("compId", compId);
        DispatcherActivity detail = StandIn.open(R.layout.fragment_company_detail, args);
        await(() -> texts(detail).contains("有限公司"));
        return detail;
    }

    @Test
    public void thePaymentResultClosesTheScreenOnlyWhenPaid() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        Bundle order = new Bundle();   // as the unpaid order's pay button passes it
        order.putString("compId", "3");
        order.putString("reportName", "企业信用报告(专业版)");
        order.putString("reportPrice", "39.0");
        order.putString("reporeEmail", "lin.zhiyuan@example.com");
        DispatcherActivity confirm = StandIn.open(R.layout.fragment_confirm_order_info, order);
        // Each non-success pay_result paired with the toast the screen answers it with.
        String[][] results = {{"fail", "支付失败"}, {"cancel", "取消支付"}, {"invalid", "微信客户端未安装"}};
        for (String[] result : results) {
            // Calls onActivityResult directly with Pingpp's request code, as the payment SDK's
            // result would arrive.
            confirm.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", result[0]));
            assertEquals(result[1], ShadowToast.getTextOfLatestToast());
            // None of these results closes the screen.
            assertFalse(confirm.isFinishing());
        }
        Paid.order(backend, "XF202306010001");   // the billing's notice, given by the test alone
        confirm.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only a success, once the order is staged as paid, finishes the screen; the order then
        // shows as completed.
        assertTrue(confirm.isFinishing());
        CompletedOrderFragment done = tab(StandIn.open(R.layout.fragment_my_order, new Bundle()), CompletedOrderFragment.class);
        await(() -> texts(done.getView()).contains("企业信用报告(专业版) - 松石食品有限公司"));
    }

    @Test
    public void aWechatPayResultIsHandedToTheWebShell() throws Exception {
        StartTest.home();   // the web shell's pages listen for the result
        // A new entry activity for each response, since each one finishes after handling its
        // response.
        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user cancel is reported as a failure, and nothing is broadcast.
        failed.onResp(resp);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        paid.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A success is broadcast. A non-empty receiver list means a receiver registered by the web
        // shell's pages matches it.
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(handed).isEmpty());
        assertTrue(paid.isFinishing());
    }
}

/*
 * Robolectric tests, run under an h2000dp configuration, that sign in during setUp and open each
 * risk tab from the company detail's grid. detail() opens the detail for a compId and waits for it
 * to load. tab() clicks one grid entry and follows into the tab activity it starts. Row details
 * are reached with tapRow, and awaitText waits for expected text to show. compId "4" serves as a
 * company without such records. The last test stops the backend mid-test to force a failed load,
 * then restarts it for the retry.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.StandIn.texts;
import static com.elveria.zx.business.fragment.RiskLookupTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Area D1's tabs of the company detail's grid (debtors, judgements, hearings, abnormal operations,
 * spot checks, tax credit, penalties, chattel mortgages, equity pledges), each opened by its grid
 * entry with the arguments the detail passes, and the details they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiskCompanyTabsTest {
    /**
     * Not final, because the last test replaces it; tearDown stops whichever instance is current.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Sign-in runs for every test, so each detail and tab opens as this account.
        StandIn.signIn("13800000001", "qinghe123");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void debtorsTabOpensADebtor() throws Exception {
        DispatcherActivity tab = tab("3", R.id.ll_company_shixbzxr);
        awaitText(tab, "案号：(2022)苏0506执1202号");
        DispatcherActivity detail = tapRow(tab, 1);
        awaitText(detail, "违反财产报告制度");
    }

    @Test
    public void judgementsTabFindsTheCompanysJudgementsAndOpensOne() throws Exception {
        DispatcherActivity tab = tab("4", R.id.ll_company_decision);
        awaitText(tab, "(2023)粤03民终2001号");
        DispatcherActivity detail = tapRow(tab, 0);
        // Row 0 hands its detail the record id as a string extra named "id".
        assertEquals("3", detail.getIntent().getStringExtra("id"));
        awaitText(detail, "<p>驳回上诉，维持原判。</p>");
    }

    @Test
    public void hearingsTabOpensAHearing() throws Exception {
        DispatcherActivity tab = tab("3", R.id.ll_company_announcement);
        awaitText(tab, "已开庭");
        DispatcherActivity detail = tapRow(tab, 0);
        awaitText(detail, "原告：苏州示例包装有限公司；被告：松石食品有限公司。");
    }

    @Test
    public void abnormalOperationsTabShowsEntriesAndRemovals() throws Exception {
        DispatcherActivity tab = tab("3", R.id.ll_company_error);
        awaitText(tab, "移除异常原因：已补报并更正");
        assertTrue(texts(tab).contains("异 常 原 因：未依照《企业信息公示暂行条例》第八条规定的期限公示年度报告"));
    }

    @Test
    public void spotChecksTabListsTheChecks() throws Exception {
        DispatcherActivity tab = tab("3", R.id.ll_company_check);
        awaitText(tab, "2021-04-12");
        assertTrue(texts(tab).contains("发现问题已责令改正"));
    }

    @Test
    public void taxTabListsTheRatingOfEachYear() throws Exception {
        DispatcherActivity tab = tab("2", R.id.ll_company_taxation);
        awaitText(tab, "2022 年");
        String shown = texts(tab);
        assertTrue(shown, shown.contains("B 级") && shown.contains("A 级"));
    }

    @Test
    public void penaltiesTabOpensAPenalty() throws Exception {
        DispatcherActivity tab = tab("3", R.id.ll_company_chufa);
        awaitText(tab, "苏吴环罚〔2021〕0031号");
        DispatcherActivity detail = tapRow(tab, 1);
        // The penalty detail receives its record id under "cfId", here "3" for row 1.
        assertEquals("3", detail.getIntent().getStringExtra("cfId"));
        awaitText(detail, "废水排放超标");
    }

    @Test
    public void mortgagesTabOpensAMortgage() throws Exception {
        DispatcherActivity tab = tab("2", R.id.ll_company_dcdy);
        awaitText(tab, "甬北动抵2023-0017");
        DispatcherActivity detail = tapRow(tab, 1);
        awaitText(detail, "冷藏运输车三辆，作为融资租赁担保。");
        assertTrue(texts(detail).contains("已注销"));
    }

    @Test
    public void pledgesTabShowsThePledgedAmountAndOpensAPledge() throws Exception {
        DispatcherActivity tab = tab("2", R.id.ll_company_gqcz);
        awaitText(tab, "出质股权数额：120万股");
        assertTrue(texts(tab).contains("出质股权数额：500万股"));
        DispatcherActivity detail = tapRow(tab, 1);
        awaitText(detail, "吴海川");
        assertTrue(texts(detail).contains("2027-01-14"));
    }

    /** A company without such records gets the empty view; a failed load the error view and a retry. */
    @Test
    public void tabsWithoutRecordsSayNoDataAndAFailedOneRetries() throws Exception {
        // Seven of the nine grid entries are covered; the judgements and hearings entries are not
        // checked for an empty view.
        int[] entries = {R.id.ll_company_shixbzxr, R.id.ll_company_error, R.id.ll_company_check,
                R.id.ll_company_taxation, R.id.ll_company_chufa, R.id.ll_company_dcdy, R.id.ll_company_gqcz};
        for (int entry : entries) {
            DispatcherActivity tab = tab("4", entry);
            await(() -> tab.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        }
        DispatcherActivity detail = detail("3");
        // The detail has already loaded, so stopping the backend now fails only the tab's own
        // request.
        backend.stop();
        detail.findViewById(R.id.ll_company_chufa).performClick();
        // The entry is clicked by hand rather than through tab(), which would load a new detail
        // against the stopped backend.
        DispatcherActivity tab = StandIn.follow(detail, DispatcherActivity.class);
        await(() -> tab.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        // The new backend is assigned back to the field so tearDown stops it, and clicking iv_fail
        // reloads the tab.
        backend = StandIn.start();
        tab.findViewById(R.id.iv_fail).performClick();
        awaitText(tab, "苏吴市监罚〔2023〕0088号");
    }

    /** The company detail as its openers open it, once its company has loaded. */
    private static DispatcherActivity detail(String compId) throws Exception {
        Bundle args = new Bundle();
        args.putString("compId", compId);
        DispatcherActivity detail = StandIn.open(R.layout.fragment_company_detail, args);
        // detail() returns only once the loading view is no longer visible, so grid clicks act on
        // a loaded company.
        await(() -> detail.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
        return detail;
    }

    /** Clicks the company detail's grid entry and builds the tab it opens. */
    private static DispatcherActivity tab(String compId, int entry) throws Exception {
        DispatcherActivity detail = detail(compId);
        detail.findViewById(entry).performClick();
        // follow returns the DispatcherActivity the entry click started, which hosts the tab.
        return StandIn.follow(detail, DispatcherActivity.class);
    }
}

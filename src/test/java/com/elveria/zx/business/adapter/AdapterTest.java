/*
 * Binds each adapter's items into real rows and checks what those rows show. show() puts an
 * adapter on a RecyclerView in a bare activity and lays it out, and the text helpers then read
 * rows by child index. Several tests swap in new data and lay out again. They assert that the same
 * row view comes back, so convert must reset every field it sets, not just the ones the new item
 * fills. The widget tests build CycleWheelView, PagerSlidingTabStrip and LabelFlowLayout directly,
 * lay them out with fixed sizes, and read back child positions, texts and colours.
 */
package com.elveria.zx.business.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.BiaoQianVo;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.ContactsInfo;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.db.AddFriendInfo;
import com.elveria.zx.business.bean.db.MineCardInfo;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.widgets.CycleWheelView;
import com.elveria.zx.widgets.LabelFlowLayout;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapters that decide what a row shows from its item, bound through their own convert into their
 * item layouts on a laid-out RecyclerView, and the widgets that hold logic of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * A plain activity with no layout of its own; every test puts its own content view into it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through its lifecycle, so setContentView and layout work on a
        // resumed window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Replaces the activity's content with a new list and lays it out at 480x4000. That is tall
     * enough for the few rows these tests bind, so each row is a child and child index matches
     * adapter position, because nothing has scrolled.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list, 480, 4000);
        return list;
    }

    /**
     * Measures with EXACTLY specs, so the view takes exactly width by height, then places it at
     * the origin. Calling it again after a data change is what makes the RecyclerView bind the
     * changed rows.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The layout uses the measured size, which under EXACTLY equals the requested width and
        // height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Casts the found view to TextView. If a row lacks that id, the result is null and textOf
     * fails with a NullPointerException rather than an assertion.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    private static String textOf(RecyclerView list, int row, int id) {
        return text(list, row, id).getText().toString();
    }

    /**
     * The phone ends with the length of the type code. For example, "-1" gives 13800000002 and "0"
     * gives 13800000001. The name is the type appended to a fixed character, so row 0 reads 李-1.
     */
    private static ContactsInfo contact(String type) {
        ContactsInfo info = new ContactsInfo();
        info.name = "李" + type;
        info.phone = "1380000000" + type.length();
        info.type = type;
        return info;
    }

    @Test
    public void typeCodesChooseTheAddButton() {
        // The three type codes -1, 0 and 1 each choose their own label for the same button.
        RecyclerView invites = show(new FriendInviteAdapter(Arrays.asList(contact("-1"), contact("0"), contact("1"))));
        assertEquals("邀请", textOf(invites, 0, R.id.tv_add_statue));
        assertEquals("添加", textOf(invites, 1, R.id.tv_add_statue));
        assertEquals("已添加", textOf(invites, 2, R.id.tv_add_statue));
        // The added state also changes the button's text colour to 0xFFFD404A.
        assertEquals(0xFFFD404A, text(invites, 2, R.id.tv_add_statue).getCurrentTextColor());
        assertEquals("李-1", textOf(invites, 0, R.id.tv_friend_name));

        // found friends: only "1" counts as added, every other code offers the add button
        RecyclerView found = show(new AddFriendAdapter(new ArrayList<>(Arrays.asList(
                new AddFriendInfo("13800000001", "王一", "", "", "1"),
                new AddFriendInfo("13800000002", "王二", "", "", "3")))));
        // Code "1" counts as added, and code "3" falls into the add case.
        assertEquals("已添加", textOf(found, 0, R.id.tv_add_statue));
        assertEquals("添加", textOf(found, 1, R.id.tv_add_statue));
        assertEquals("13800000002", textOf(found, 1, R.id.tv_friend_num));
    }

    @Test
    public void cardStylesAreViewTypesAndTheSecondNumberHidesWhenThereIsNone() {
        // Builds cards with styles 1 to 3; only style 2 has an empty second number.
        List<MineCardInfo> cards = new ArrayList<>();
        for (int style = 1; style <= 3; style++) {
            MineCardInfo card = new MineCardInfo("p.png", style, "杭州", "青禾云", "0571", "林" + style, "经理",
                    style == 2 ? "" : "139" + style, "0571-1");
            cards.add(card);
        }
        RecyclerView list = show(new MineCardAdapter(cards));
        for (int row = 0; row < 3; row++) {
            // Each row's view type is its card's style, so row 0 has type 1 and row 2 has type 3.
            assertEquals(row + 1, list.getChildViewHolder(list.getChildAt(row)).getItemViewType());
            assertEquals("林" + (row + 1), textOf(list, row, R.id.tv_card_name));
        }
        // The other-number view is visible and filled for style 1, and gone for style 2, whose
        // number is empty.
        assertEquals(View.VISIBLE, text(list, 0, R.id.tv_card_othernum).getVisibility());
        assertEquals("1391", textOf(list, 0, R.id.tv_card_othernum));
        assertEquals(View.GONE, text(list, 1, R.id.tv_card_othernum).getVisibility());
    }

    @Test
    public void relationHistoryHidesTheDividerUnderTheLastRowOnly() {
        // now is read once so both offsets are measured from the same instant. 5 * 60 * 1000 is
        // 300000 ms, five minutes before.
        long now = System.currentTimeMillis();
        RecyclerView list = show(new RelationHistoryAdapter(new ArrayList<>(Arrays.asList(
                new RelationHistoryInfo("3", "甲公司", "乙公司", 1, 2, now),
                new RelationHistoryInfo("2", "甲公司", "陈禾", 1, 3, now - 5 * 60 * 1000L)))));
        // With two rows, row 0 keeps its divider and row 1, the last, hides it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_line).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_line).getVisibility());
        // the stored time is a timestamp, shown relative to now
        assertEquals("刚刚", textOf(list, 0, R.id.tv_history_time));
        assertEquals("5分钟前", textOf(list, 1, R.id.tv_history_time));
        // 30 * 60 * 60 * 1000 is 108000000 ms, or 30 hours, which the row shows as one day ago.
        RecyclerView older = show(new RelationHistoryAdapter(new ArrayList<>(Arrays.asList(
                new RelationHistoryInfo("1", "甲公司", "丙公司", 1, 2, now - 30 * 60 * 60 * 1000L)))));
        assertEquals("1天前", textOf(older, 0, R.id.tv_history_time));
    }

    @Test
    public void statusTagsFollowTheRecord() {
        // Status "1" and "2" pick the two hearing tags. held has no guanzhucishu, so its
        // view-count text stays empty instead of showing a prefix with no number.
        CompanyAnnouncement pending = new CompanyAnnouncement();
        pending.status = "1";
        pending.guanzhucishu = "12";
        CompanyAnnouncement held = new CompanyAnnouncement();
        held.status = "2";
        RecyclerView hearings = show(new RiskAnnouncementAdapter(Arrays.asList(pending, held)));
        assertEquals("待开庭", textOf(hearings, 0, R.id.tv_companykaiting_status));
        assertEquals("已开庭", textOf(hearings, 1, R.id.tv_companykaiting_status));
        assertEquals("浏览12", textOf(hearings, 0, R.id.tv_fabu_num));
        assertEquals("", textOf(hearings, 1, R.id.tv_fabu_num));

        // A record with no rm_time shows as not removed, with its listing reason. A record with
        // rm_time shows as removed, and because it lacks yc_yuanyin, its reason falls back to "-".
        CompanySearchError listed = new CompanySearchError();
        listed.compName = "松石食品有限公司";
        listed.yc_yuanyin = "无法联系";
        CompanySearchError removed = new CompanySearchError();
        removed.rm_time = "2019-09-02";
        RecyclerView errors = show(new CompanySearchErrorAdapter(Arrays.asList(listed, removed)));
        assertEquals("未移出", textOf(errors, 0, R.id.tv_error_state));
        assertEquals("列入原因：无法联系", textOf(errors, 0, R.id.tv_error_reason));
        assertEquals("已移出", textOf(errors, 1, R.id.tv_error_state));
        assertEquals("列入原因：-", textOf(errors, 1, R.id.tv_error_reason));
    }

    @Test
    public void aSearchResultRowBoundAgainShowsTheNextCompanysTagsAndDate() {
        SearchResult plain = new SearchResult();
        plain.compName = "松石食品有限公司";
        plain.regTime = "2012-05-08";
        SearchResult listed = new SearchResult();
        listed.compName = "青禾云软件有限公司";
        listed.compStatus = "存续";
        listed.shangshiCount = 1;
        // Built with a mutable list so setNewData can replace it later.
        SearchResultAdapter adapter = new SearchResultAdapter(0, new ArrayList<>(Arrays.asList(plain)));
        RecyclerView list = show(adapter);
        View row = list.getChildAt(0);
        // plain has a shangshiCount of 0, so the listed tag is hidden on the first bind.
        assertEquals(View.GONE, text(list, 0, R.id.tv_company_listed).getVisibility());

        // the next search's first company lands in the same row
        adapter.setNewData(new ArrayList<>(Arrays.asList(listed)));
        layout(list, 480, 4000);
        // assertSame proves the row was reused, so the checks below test the rebind and not a new
        // row.
        assertSame(row, list.getChildAt(0));
        assertEquals(View.VISIBLE, text(list, 0, R.id.tv_company_status).getVisibility());
        assertEquals("存续", textOf(list, 0, R.id.tv_company_status));
        assertEquals(View.VISIBLE, text(list, 0, R.id.tv_company_listed).getVisibility());
        assertEquals("上市", textOf(list, 0, R.id.tv_company_listed));
        assertEquals("", textOf(list, 0, R.id.tv_reg_time));
    }

    @Test
    public void aListedCompanyRowBoundAgainKeepsNoFieldOfThePreviousCompany() {
        ListedCompanyInfo first = new ListedCompanyInfo();
        first.name = "青禾云软件有限公司";
        first.gupiao_name = "青禾云";
        first.gupiao_daima = "830123";
        first.uptime = "2016-08-01";
        first.statusStr = "存续";
        ListedCompanyInfo next = new ListedCompanyInfo();
        next.name = "松石食品有限公司";
        XinsanbanCompanyAdapter adapter = new XinsanbanCompanyAdapter(new ArrayList<>(Arrays.asList(first)));
        RecyclerView list = show(adapter);
        View row = list.getChildAt(0);

        // next sets only a name. Every other field left from first must come back empty, which
        // shows convert writes each view on every bind.
        adapter.setNewData(new ArrayList<>(Arrays.asList(next)));
        layout(list, 480, 4000);
        assertSame(row, list.getChildAt(0));
        assertEquals("松石食品有限公司", textOf(list, 0, R.id.tv_listed_company));
        assertEquals("", textOf(list, 0, R.id.tv_share_name));
        assertEquals("", textOf(list, 0, R.id.tv_share_num));
        assertEquals("", textOf(list, 0, R.id.tv_listed_time));
        assertEquals("", textOf(list, 0, R.id.tv_listed_statue));
    }

    @Test
    public void aFilterGroupRowBoundAgainWithoutLabelsKeepsNoneOfThePreviousGroup() {
        BiaoQianVo label = new BiaoQianVo();
        label.bqName = "100人以上";
        SearchChooseInfo scale = new SearchChooseInfo();
        scale.subType = CompanyFilterConstants.SCALE_KEY;
        scale.dictList = new ArrayList<>(Arrays.asList(label));
        SearchChooseInfo empty = new SearchChooseInfo();
        empty.subType = CompanyFilterConstants.REG_TIME;
        // This adapter takes the activity as its context, unlike the others, which take only their
        // data.
        SearchChooseAdapter adapter = new SearchChooseAdapter(activity, new ArrayList<>(Arrays.asList(scale)));
        RecyclerView list = show(adapter);
        View row = list.getChildAt(0);

        // The reused row gets a group with no dictList. Its flow layout must end with no children,
        // so labels from the scale group are removed rather than added to.
        adapter.setNewData(new ArrayList<>(Arrays.asList(empty)));
        layout(list, 480, 4000);
        assertSame(row, list.getChildAt(0));
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.flow_layout)).getChildCount());
    }

    /**
     * Every debtor shares the case number, status, court and amount. Only name and caseNo vary,
     * and caseNo decides which kind of record a row shows.
     */
    private static CompanyShixbzxr debtor(String name, String caseNo) {
        CompanyShixbzxr item = new CompanyShixbzxr();
        item.name = name;
        item.anhao = "(2022)苏0506执1201号";
        item.anjianzhuangtai = "全部未履行";
        item.caseNo = caseNo;
        item.court = "吴中法院";
        item.execMoney = 45000;
        return item;
    }

    @Test
    public void riskDebtorsPageThroughLoadMoreAboveTheLoginFooter() {
        // Row 0 has no caseNo and row 1 has one, so the two rows bind different fields from the
        // same item type.
        final RiskShixinAdapter adapter = new RiskShixinAdapter(new ArrayList<>(Arrays.asList(
                debtor("松石食品", null), debtor("陈禾", "(2023)苏0506执305号"))));
        final RecyclerView list = show(adapter);
        // a record with a caseNo is an 执行 record, shown with its own fields
        assertEquals("全部未履行", textOf(list, 0, R.id.tv_shixin_state));
        assertEquals("案号：(2022)苏0506执1201号", textOf(list, 0, R.id.tv_shixin_anhao));
        // The amount 45000 shows with its label and unit in the slot that row 0 uses for status.
        assertEquals("执行标的：45000元", textOf(list, 1, R.id.tv_shixin_state));
        assertEquals("执行法院：吴中法院", textOf(list, 1, R.id.tv_shixin_court));

        // as the risk search does for a guest: the login footer under the rows, and paging
        adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.view_list_login_view, list, false));
        final AtomicInteger asked = new AtomicInteger();
        // Called with 2, the same as the number of rows already loaded.
        adapter.openLoadMore(2);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request adds a single row, one fewer than the 2 passed to openLoadMore.
                asked.incrementAndGet();
                adapter.addData(Arrays.asList(debtor("第三页", null)));
            }
        });
        // The first layout binds the last row, the idle runs the load-more work posted to the main
        // looper, and the second layout binds the added row.
        layout(list, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        layout(list, 480, 4000);
        assertEquals(1, asked.get());
        // Four children: the two first rows, the added one, and the login footer at index 3.
        assertEquals(4, list.getChildCount());
        assertEquals("第三页", textOf(list, 2, R.id.tv_shixin_name));
        assertNotNull(list.getChildAt(3).findViewById(R.id.btn_need_login));

        // a short page means no more: the last row binds again without a request
        adapter.notifyDataSetChanged();
        layout(list, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked.get());
    }

    @Test
    public void cycleWheelSelectsTheMiddleRow() throws Exception {
        // Three visible rows over four labels; setSelection(2) should center label C.
        CycleWheelView wheel = new CycleWheelView(activity);
        wheel.setWheelSize(3);
        wheel.setLabels(Arrays.asList("A", "B", "C", "D"));
        wheel.setLabelColor(0xFF999999);
        wheel.setLabelSelectColor(0xFF000000);
        final List<String> told = new ArrayList<>();
        wheel.setOnWheelItemSelectedListener(new CycleWheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                told.add(position + label);
            }
        });
        // Laid out once before selecting, so the listener first hears the label shown at position
        // 0, and then 2C after the selection is laid out.
        activity.setContentView(wheel);
        layout(wheel, 300, 1000);
        wheel.setSelection(2);
        layout(wheel, 300, 1000);
        assertEquals(Arrays.asList("0A", "2C"), told);      // told at once what the wheel shows
        // A wheel of size 3 has exactly three children, and index 1 is the middle.
        assertEquals(3, wheel.getChildCount());
        TextView middle = (TextView) wheel.getChildAt(1);
        assertEquals("C", middle.getText().toString());
        // The middle row takes the select colour, and the row above keeps the plain label colour.
        assertEquals(0xFF000000, middle.getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) wheel.getChildAt(0)).getCurrentTextColor());
        // 4 is even, so setWheelSize throws CycleWheelViewException.
        try {
            wheel.setWheelSize(4);
            fail("an even wheel size has no middle row");
        } catch (CycleWheelView.CycleWheelViewException expected) {
            // the wheel keeps its size
        }
    }

    @Test
    public void tabStripFollowsThePagerAndATabTapTurnsIt() {
        final String[] titles = {"全部", "待付款", "已完成"};
        // A minimal pager whose pages are empty TextViews; only the titles matter to the strip.
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity works because instantiateItem returns the page view itself as the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The strip builds one tab for each page title inside its first child, a LinearLayout.
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        strip.setViewPager(pager);
        LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("待付款", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tab 0's colour right after binding is taken as the selected colour, because the pager
        // starts at item 0.
        int selected = ((TextView) tabs.getChildAt(0)).getCurrentTextColor();

        // Tapping tab 2 moves the pager to item 2. Tab 2 takes the selected colour, and tab 0
        // loses it.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertTrue(selected != ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void labelsWrapIntoRows() {
        LabelFlowLayout labels = new LabelFlowLayout(activity);
        for (int i = 0; i < 4; i++) {
            View label = new View(activity);
            // Four 100x40 labels with zero margins.
            labels.addView(label, new ViewGroup.MarginLayoutParams(100, 40));
        }
        // In 320 px of width, labels sit at left 0, 100 and 200. The fourth would end at 400,
        // which is past 320, so it wraps.
        layout(labels, 320, 400);
        assertEquals(200, labels.getChildAt(2).getLeft());
        assertEquals(0, labels.getChildAt(2).getTop());
        // the fourth does not fit in 320 and starts the second row
        assertEquals(0, labels.getChildAt(3).getLeft());
        // The second row starts one label height, 40, below the first.
        assertEquals(40, labels.getChildAt(3).getTop());
    }
}

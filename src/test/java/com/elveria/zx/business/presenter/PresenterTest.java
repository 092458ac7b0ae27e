/*
 * Runs presenter classes against a backend that StandIn.start() launches for each test, with a
 * Robolectric activity as their context. Each test attaches a presenter to a proxy view (Calls)
 * that queues every view call with its arguments. It then takes those calls off the queue in the
 * order the presenter made them and checks their names and values. Tests that act for a user first
 * sign in through UserServiceImpl. An empty seen list at the end of a step shows that a refused
 * request reached no view method.
 */
package com.elveria.zx.business.presenter;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elveria.zx.StandIn;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api.UserServiceImpl;
import com.elveria.zx.business.bean.AttentionGroupsInfo;
import com.elveria.zx.business.bean.AttentionListInfo;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.view.AttentionCallback;
import com.elveria.zx.business.view.AttentionGroupsCallback;
import com.elveria.zx.business.view.CompanyDetailCallback;
import com.elveria.zx.business.view.CompanyRecordsCallback;
import com.elveria.zx.business.view.FeelInterestCallback;
import com.elveria.zx.business.view.QianShuiCallback;
import com.elveria.zx.business.view.SearchInputCallback;
import com.elveria.zx.business.view.SearchResultCallback;
import com.elveria.zx.utils.http.JsonCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import backend.Paid;

/**
 * The presenters that hold a rule, driven against the stand-in backend: what each hands its view
 * for paging, the monitor limit (100032), group changes, payment and the browsing history.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * Replaced in every setUp and stopped in tearDown.
     */
    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // A set-up Robolectric activity. Presenters and JsonCallback get it as their context, and
        // toasts and dialogs are checked through Robolectric's shadows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the backend so that the next setUp can start another one.
        backend.stop();
    }

    /** A view that records the presenter's calls in order; it holds its view strongly. */
    private static final class Calls implements InvocationHandler {
        /**
         * Each entry is one call: element 0 is the method name and the rest are its arguments.
         * invoke appends in call order and next removes from the front.
         */
        final List<Object[]> seen = new ArrayList<>();
        Object view;

        @SuppressWarnings("unchecked")
        <T> T of(Class<T> type) {
            // The proxy implements only the given interface, so every call the presenter makes on
            // its view reaches invoke.
            view = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
            return (T) view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object methods are answered here and never recorded. equals is identity, hashCode is
            // the identity hash, and toString or any other Object method answers the string
            // "view".
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "view";
            }
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            // args is null for a method with no parameters, so such a call is recorded as just its
            // name.
            call.addAll(Arrays.asList(args == null ? new Object[0] : args));
            seen.add(call.toArray());
            // Returning null suits void view methods; on a method with a primitive return type the
            // proxy would throw NullPointerException on unboxing.
            return null;
        }

        /** Waits for the view's next call, checks its name and answers its arguments. */
        Object[] next(String name) throws Exception {
            // Presenter answers arrive asynchronously, so this waits until at least one call has
            // been recorded.
            await(() -> !seen.isEmpty());
            Object[] call = seen.remove(0);
            // A different method name fails the test, so the order of the view calls is checked as
            // well as their content.
            assertEquals(name, call[0]);
            return Arrays.copyOfRange(call, 1, call.length);
        }

        @SuppressWarnings("unchecked")
        <T> T first(String name) throws Exception {
            // Gives the first argument, cast unchecked to the caller's type; for example,
            // v.<Integer>first("onSearchResultCount") unboxes the count.
            return (T) next(name)[0];
        }
    }

    /**
     * Signs in through UserServiceImpl before presenters that act for a user are called.
     */
    private void signIn(String mobile, String password) throws Exception {
        final AtomicReference<BaseEntryBean<UserInfo>> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // Both the success and the business-error callbacks store the answer, so a refused login
        // still ends the wait and then fails on the error code rather than hanging.
        new UserServiceImpl().loadUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(activity) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
                answer.set(response);
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int id) {
                answer.set(response);
            }
        });
        await(() -> answer.get() != null);
        assertEquals(0, answer.get().error);
    }

    private static void awaitToast(String text) throws Exception {
        // Polls until the latest toast has exactly this text.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nearbyCompaniesComeBackWithThePageAskedFor() throws Exception {
        Calls v = new Calls();
        SearchPresenter4 near = new SearchPresenter4();
        near.attach(activity, v.of(SearchResultCallback.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "3");
        // Page 2 with pageSize 3. With 4 results, totalPages is 2 (4 / 3 rounded up) and the
        // second page holds the single remaining item.
        near.searchCompanies(2, params);
        // The count reaches the view before the page.
        assertEquals(4, (int) v.<Integer>first("onSearchResultCount"));
        Object[] page = v.next("onSearchResultsLoaded");
        assertEquals(2, page[0]);
        assertEquals(1, ((BaseListBean<?>) page[1]).list.size());
        assertEquals(2, ((BaseListBean<?>) page[1]).totalPages);

        near.searchCompanies(1, params);   // a pull-down reload; params still hold page 2
        v.next("onSearchResultCount");
        page = v.next("onSearchResultsLoaded");
        assertEquals(1, page[0]);
        // The page number argument decides the page, since page 1 comes back full with 3 items
        // even though params last held page 2.
        assertEquals(3, ((BaseListBean<?>) page[1]).list.size());
    }

    @Test
    public void tappedRiskRecordsComeBackInTheHistoryNewestFirst() throws Exception {
        Calls v = new Calls();
        CompanyInfoPresenter2 risk = new CompanyInfoPresenter2();
        risk.attach(activity, v.of(CompanyRecordsCallback.class));
        risk.loadShixin(1, 1);
        BaseListBean<CompanyShixbzxr> first = v.first("onShixinLoaded");
        assertEquals(2, first.totalPages);
        risk.loadShixin(2, 1);
        BaseListBean<CompanyShixbzxr> second = v.first("onShixinLoaded");
        // Pages 1 and 2 hold different records.
        assertNotEquals(first.list.get(0).sxbzxr_id, second.list.get(0).sxbzxr_id);

        // History is kept per first argument. Here the records are saved under 5 and 6 is left
        // empty.
        risk.saveHistory(5, first.list.get(0));
        risk.saveHistory(5, second.list.get(0));
        risk.saveHistory(5, first.list.get(0));   // tapped again: moves to the top, no second row
        risk.loadHistory(5);
        List<DBsearchCompany> history = v.first("onHistoryLoaded");
        assertEquals(2, history.size());
        // The record saved last comes back first, with its sxbzxr_id stored as a string in gs_id.
        assertEquals(String.valueOf(first.list.get(0).sxbzxr_id), history.get(0).getGs_id());
        assertEquals(first.list.get(0).name, history.get(0).getCompanyName());

        // An empty history only shows a toast; the view gets no call.
        risk.loadHistory(6);
        assertEquals("无浏览历史", ShadowToast.getTextOfLatestToast());
        assertTrue(v.seen.isEmpty());

        risk.loadAnnouncements(1, 10);   // the list sits inside the answer's totals
        assertEquals(3, v.<BaseListBean<?>>first("onAnnouncementsLoaded").list.size());
    }

    @Test
    public void pastTheMonitorLimitTheViewOffersVipInsteadOfAToast() throws Exception {
        signIn("13800000002", "yuanfan456");   // not VIP, monitors 2 of 3
        Calls detail = new Calls();
        CompanyMonitorPresenter monitor = new CompanyMonitorPresenter();
        monitor.attach(activity, detail.of(CompanyDetailCallback.class));
        // Adding while under the limit completes with exactly one toast.
        monitor.addMonitor("1");
        detail.next("onComplete");
        assertEquals(1, ShadowToast.shownToastCount());
        // Past the limit the view gets onRefresh, no further toast is shown and the latest dialog
        // is not showing.
        monitor.addMonitor("4");
        detail.next("onRefresh");
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Calls liked = new Calls();
        AttentionPresenter attention = new AttentionPresenter();
        attention.attach(activity, liked.of(FeelInterestCallback.class));
        // The same limit through AttentionPresenter ends in onEmpty.
        attention.addMonitor("4", 3);
        liked.next("onEmpty");
        // Cancelling answers the position passed in, here 0.
        attention.cancelMonitor("1", 0);
        assertEquals(0, (int) liked.<Integer>first("onFollowChanged"));
        attention.addMonitor("4", 3);   // a place is free again
        // With a place freed, the add succeeds and onReadChanged gets back position 3.
        assertEquals(3, (int) liked.<Integer>first("onReadChanged"));
    }

    /**
     * Reloads the groups and renders each as "id:name", in the order the view receives them.
     */
    private List<String> groupNames(GroupPresenter groups, Calls v) throws Exception {
        groups.loadGroups();
        List<String> names = new ArrayList<>();
        for (AttentionGroupsInfo g : v.<List<AttentionGroupsInfo>>first("onAttentionGroupsLoaded")) {
            names.add(g.gzgroup_id + ":" + g.groupname);
        }
        return names;
    }

    @Test
    public void groupChangesShowInTheReloadedGroups() throws Exception {
        signIn("13800000001", "qinghe123");
        Calls v = new Calls();
        GroupPresenter groups = new GroupPresenter();
        groups.attach(activity, v.of(AttentionGroupsCallback.class));
        List<String> before = groupNames(groups, v);
        // A successful add makes the view reset.
        groups.addGroup("供应商");
        v.next("onReset");
        // A second add with the same name is refused with a toast.
        groups.addGroup("供应商");
        awaitToast("分组名称已存在");
        assertTrue("a refused add does not reload", v.seen.isEmpty());

        List<String> added = groupNames(groups, v);
        assertEquals(before.size() + 1, added.size());
        // The new group is the last one listed, and its id is the part before the colon.
        String id = added.get(added.size() - 1).split(":")[0];
        assertEquals(id + ":供应商", added.get(added.size() - 1));
        groups.renameGroup(Integer.valueOf(id), "核心供应商");
        v.next("onReset");
        assertTrue(groupNames(groups, v).contains(id + ":核心供应商"));
        groups.deleteGroup(Integer.valueOf(id));
        v.next("onReset");
        // After the delete the list equals the first one, order included.
        assertEquals(before, groupNames(groups, v));
    }

    @Test
    public void movingOrUnfollowingAMemberReloadsTheGroupItLeft() throws Exception {
        signIn("13800000001", "qinghe123");
        Calls v = new Calls();
        AttentionPresenter2 members = new AttentionPresenter2();
        members.attach(activity, v.of(AttentionCallback.class));
        // The list loaded with last argument 100 holds one member.
        members.loadAttentionList(10, 1, 100);
        List<AttentionListInfo> group = v.first("onAttentionListLoaded");
        assertEquals(1, group.size());
        members.moveAttention(group.get(0).wdgz_id, 1, 100);
        // After the move, the list the view receives is the one for 100, now empty.
        assertTrue("the group it left is reloaded", v.<List<?>>first("onAttentionListLoaded").isEmpty());

        members.loadAttentionList(10, 1, 1);
        // The list loaded with last argument 1 holds two members.
        assertEquals(2, v.<List<?>>first("onAttentionListLoaded").size());
        members.cancelAttention(group.get(0).gs_id, 1, 1);
        // Unfollowing reports a count of 1, and the reload of the same list shows one member.
        assertEquals(1, (int) v.<Integer>first("onAttentionCount"));
        members.loadAttentionList(10, 1, 1);
        assertEquals(1, v.<List<?>>first("onAttentionListLoaded").size());
    }

    @Test
    public void vipPaymentShowsTheBalanceAndHandsOnTheCharge() throws Exception {
        signIn("13800000002", "yuanfan456");
        Calls v = new Calls();
        AccountPresenter2 account = new AccountPresenter2();
        account.attach(activity, v.of(SearchInputCallback.class));
        account.loadBalance();
        assertEquals(0.0, Double.parseDouble(v.<String>first("onTextEntered")), 0);   // every account starts unpaid
        // The "wx" order hands its charge to the view as a JSON string that names the channel and
        // is still unpaid.
        account.submitOrder("299", "wx");
        String charge = v.first("onTextCleared");
        assertTrue(charge, charge.contains("\"channel\":\"wx\"") && charge.contains("\"paid\":false"));
        // A "ye" order needs the balance to cover 299. With 0 it shows a toast and makes no view
        // call.
        account.submitOrder("299", "ye");
        awaitToast("余额不足，请充值");
        assertTrue("an unpaid balance order completes nothing", v.seen.isEmpty());
        Paid.balance(backend, "13800000002", 300);   // a paid state, set by the test alone
        account.submitOrder("299", "ye");
        // With 300 credited, the same 299 order completes and the view resets.
        v.next("onReset");
    }

    @Test
    public void taxNoticeSearchKeepsOnlyRealKeywords() throws Exception {
        signIn("13800000002", "yuanfan456");
        Calls v = new Calls();
        SearchPresenter5 search = new SearchPresenter5();
        search.attach(activity, v.of(QianShuiCallback.class));
        search.loadSearchCount();
        // The search count comes back as 20.
        assertEquals(20, (int) v.<Integer>first("onQianShuiCount"));
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", "松石");
        search.searchCompanies(params);
        BaseListBean<QianShui> found = v.first("onQianShuiLoaded");
        // The keyword matches exactly one notice.
        assertEquals(1, found.list.size());

        // An empty keyword is not stored, so slot 19 ends up holding one row from the two saves.
        search.saveSearchHistory(19, "");
        search.saveSearchHistory(19, "松石");
        assertEquals(1, new SearchHistoryApi().listSearchHistory(19).size());
        // Saving a company row stores the notice's gs_name as the company name.
        search.saveCompanyHistory(19, found.list.get(0));
        DBsearchCompany row = new CompanySearchApi().listCompanySearchHistory(19).get(0);
        assertEquals(found.list.get(0).gs_name, row.getCompanyName());
    }
}

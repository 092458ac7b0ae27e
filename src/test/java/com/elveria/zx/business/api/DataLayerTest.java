/*
 * Calls the data layer against a real Backend, waiting on each async callback with await. signIn
 * and profile go through UserServiceImpl, and their callbacks record the envelope on success or
 * business error, so a rejection returns its code instead of hanging the wait. No token is passed
 * between calls, yet the profile read works after sign-in, so whatever the HTTP layer keeps from
 * sign-in carries the session. The paging test adds notes and reads them back through NoteApi, and
 * the history test uses SearchHistoryApi against the local database with no network.
 */
package com.elveria.zx.business.api;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import okhttp3.Call;

/**
 * The data layer against the stand-in backend: the envelope and its dispatch, the session a sign-in
 * opens, paging, and the search history kept in the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * A new backend for each test; stopping it early is how the failure test makes a call fail.
     */
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The application context is what each JsonCallback is built with.
        backend = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in through the app's user api; answers the envelope's error code, 0 on success. */
    private int signIn(String mobile, String password) throws Exception {
        // Set inside the callback and polled by await, so the test thread sees the envelope
        // whichever handler runs.
        final AtomicReference<BaseEntryBean<UserInfo>> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // Both handlers store the envelope, so a wrong password ends the wait with its error code
        // instead of leaving it unset.
        new UserServiceImpl().loadUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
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
        return answer.get().error;
    }

    /**
     * Reads the current user with only empty parameter values, so the answer depends only on the
     * session the earlier calls opened.
     */
    private BaseEntryBean<UserInfo> profile() throws Exception {
        final AtomicReference<BaseEntryBean<UserInfo>> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("user", "");
        params.put("getUserInfo", "");
        new UserServiceImpl().loadUserProfile(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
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
        return answer.get();
    }

    @Test
    public void signInOpensASessionThatLaterCallsCarry() throws Exception {
        // Before any sign-in, the profile read fails with a nonzero code. A wrong password gives
        // 102, and the right one gives 0, after which the profile carries that phone number.
        assertTrue("no profile before signing in", profile().error != 0);
        assertEquals(102, signIn("13800000001", "wrong"));
        assertEquals(0, signIn("13800000001", "qinghe123"));
        BaseEntryBean<UserInfo> profile = profile();
        assertEquals(0, profile.error);
        assertEquals("13800000001", profile.data.telephone);
    }

    @Test
    public void listsArePagedAndWritesShowInLaterReads() throws Exception {
        assertEquals(0, signIn("13800000001", "qinghe123"));
        // Counter in an array so the anonymous callback can change it. Each post is awaited before
        // the next, so the count reaches i + 1 after post i.
        final int[] added = {0};
        for (int i = 0; i < 3; i++) {
            HashMap<String, String> params = new HashMap<>();
            params.put("compId", "1");
            params.put("content", "note " + i);
            HttpUtils.postWithTimeout(ApiUrl.buildUrl("bianqian/add"), params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                    added[0]++;
                }
            });
            final int expected = i + 1;
            await(() -> added[0] == expected);
        }
        // With 3 notes at a page size of 2, page 1 holds 2 and reports 2 pages, and page 2 holds
        // the remaining 1.
        BaseListBean<NoteInfo> first = notes(1);
        assertEquals(2, first.list.size());
        assertEquals(2, first.totalPages);
        BaseListBean<NoteInfo> second = notes(2);
        assertEquals(1, second.list.size());
        // total is only checked as at least the three notes added here.
        assertTrue(first.total >= 3);
    }

    /**
     * Only handleSuccess is overridden. A business error never sets the answer, and await is left
     * to give up.
     */
    private BaseListBean<NoteInfo> notes(int page) throws Exception {
        final AtomicReference<BaseListBean<NoteInfo>> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", "1");
        params.put("pageSize", "2");
        params.put("pageNumber", String.valueOf(page));
        new NoteApi().loadNotes(params, new JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<NoteInfo>> response, int id) {
                answer.set(response.data);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aFailedCallReachesOnError() throws Exception {
        // With the backend stopped, the call fails before any envelope arrives and lands in
        // onError.
        backend.stop();
        final AtomicReference<Exception> failure = new AtomicReference<>();
        new UserServiceImpl().loadUserInfo(new HashMap<String, String>(), new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                failure.set(e);
            }
        });
        await(() -> failure.get() != null);
    }

    @Test
    public void searchHistoryKeepsOneRowPerWordAndTwentyPerType() {
        // The same word and type inserted again keeps one row and takes the newer time, 5.
        SearchHistoryApi history = new SearchHistoryApi();
        history.insertSearchHistory(word(3, "alpha", 1));
        assertTrue("a word searched again only gets a new time", history.insertSearchHistory(word(3, "alpha", 5)));
        assertEquals(1, history.listSearchHistory(3).size());
        assertEquals(5, history.findSearchHistory(3, "alpha").getSearchTime());

        // Twenty more words at times 10 to 29 make 21 entries for type 3. alpha, with the oldest
        // time of 5, is the one dropped, leaving 20.
        for (int i = 0; i < 20; i++) {
            history.insertSearchHistory(word(3, "w" + i, 10 + i));
        }
        List<DBsearchHistory> kept = history.listSearchHistory(3);
        assertEquals(20, kept.size());
        assertNull("the oldest word made room", history.findSearchHistory(3, "alpha"));
        assertNotNull(history.findSearchHistory(3, "w19"));

        // Type 4 is added before type 3 is deleted, to show that deleting is per type.
        history.insertSearchHistory(word(4, "other", 1));
        assertTrue(history.deleteSearchHistory(3));
        // An emptied type lists as null, not as an empty list.
        assertNull(history.listSearchHistory(3));
        assertEquals(1, history.listSearchHistory(4).size());
    }

    /**
     * Builds an entry from a search type, a key and a time.
     */
    private static DBsearchHistory word(int type, String key, long time) {
        DBsearchHistory word = new DBsearchHistory();
        word.setSearchType(type);
        word.setSearchKey(key);
        word.setSearchTime(time);
        return word;
    }
}

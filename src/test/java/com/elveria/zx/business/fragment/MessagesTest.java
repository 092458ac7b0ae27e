/*
 * Robolectric tests that drive the app's message screens against a backend started fresh for each
 * test. Each test opens a layout through StandIn.open and polls with await until rows loaded from
 * the backend appear. It then taps rows, buttons or search actions and waits for the resulting
 * toast or view change. Most tests reopen the screen at the end to prove the backend kept the
 * change, not just the on-screen list. The private helpers flatten adapter data or child views
 * into strings so a whole list can be checked in one assertion.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.StandIn.awaitText;
import static com.elveria.zx.business.fragment.FollowMonitorTest.awaitToast;
import static com.elveria.zx.business.fragment.FollowMonitorTest.rows;
import static com.elveria.zx.business.fragment.FollowMonitorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.dialog.DeleteNoteDialog;
import com.elveria.zx.business.dialog.EditNoteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Area E, messages: system broadcasts, the message box (messages to me and mine, reply and mark
 * read), comments on my company and mine with their replies, and my notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")   // a tall phone: the message box shows its rows at once
public class MessagesTest {
    /**
     * One backend per test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend comes up first and the sign-in runs last, so every test begins on a
        // signed-in session with the same seeded data.
        backend = StandIn.start();
        // Granted on the shadow application up front, so the screens run as if the user had
        // already allowed these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Every badge, row and text asserted below belongs to this account; only the message box
        // test later switches to a second account.
        StandIn.signIn("13800000001", "qinghe123");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife re-enables clicks from the looper
        backend.stop();
    }

    /**
     * True only when the row's red unread marker is VISIBLE; INVISIBLE and GONE both count as
     * read.
     */
    private static boolean dot(RecyclerView list, int row) throws Exception {
        return FollowMonitorTest.row(list, row).findViewById(R.id.img_red_circle).getVisibility() == View.VISIBLE;
    }

    @Test
    public void broadcastsAreMarkedReadAndDeleted() throws Exception {
        DispatcherActivity screen = StandIn.open(R.layout.fragment_broadcast, new Bundle());
        RecyclerView list = screen.findViewById(R.id.recycler_broadcast);
        // The list fills asynchronously from the backend, so the test polls for the row count
        // instead of asserting at once.
        await(() -> rows(list) == 3);
        assertEquals("新功能上线 系统升级通知 春节服务安排", titles(list));
        assertFalse(dot(list, 0));
        assertTrue(dot(list, 1) && dot(list, 2));

        // Counting toasts before the two taps proves that tapping the already read row shows no
        // toast: only the unread row adds one.
        int toasts = ShadowToast.shownToastCount();
        tap(list, 0, R.id.swipe_layout);                 // already read: nothing to send
        tap(list, 1, R.id.swipe_layout);
        awaitToast("已阅读");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        await(() -> !dot(list, 1));
        // Tapping the row's right_view deletes the broadcast and drops it from the list.
        tap(list, 2, R.id.right_view);
        awaitToast("已删除！");
        await(() -> rows(list) == 2);

        // A second, freshly opened screen reloads from the backend, so two rows with no dots prove
        // the read mark and the deletion were stored.
        RecyclerView again = StandIn.open(R.layout.fragment_broadcast, new Bundle()).findViewById(R.id.recycler_broadcast);
        await(() -> rows(again) == 2);
        assertEquals("新功能上线 系统升级通知", titles(again));
        assertFalse(dot(again, 0) || dot(again, 1));
    }

    /**
     * Joins the adapter's titles in order with single spaces; trim drops the trailing space, and
     * an empty list gives an empty string.
     */
    private static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (Object b : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            out.append(((BroadcastInfo) b).title).append(' ');
        }
        return out.toString().trim();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message box's two badges: unread messages to me, unread replies to mine. */
    private static DispatcherActivity box(String badges) throws Exception {
        // Opens the message box and waits until both badge counts show the expected values.
        DispatcherActivity screen = StandIn.open(R.layout.fragment_leave_messag, new Bundle());
        View root = screen.getWindow().getDecorView();
        // The badges read as "to-me mine": for example "2 1" means two unread messages to me and
        // one unread reply to a message of mine.
        await(() -> badges.equals(text(root, R.id.tv_l_msg_num) + " " + text(root, R.id.tv_msg_l_num)));
        return screen;
    }

    @Test
    public void messagesToMeAreReadAndAnsweredAndRepliesToMineRead() throws Exception {
        DispatcherActivity screen = box("2 1");
        ListView toMe = screen.findViewById(R.id.listview_leavemsgtomine);
        // ListView children are only the rows on screen; the tall qualifier on the class lets both
        // rows be laid out at once.
        await(() -> toMe.getChildCount() == 2);
        assertEquals("请问上月的服务费发票什么时候开？", text(toMe.getChildAt(0), R.id.tv_body_leavemsg));
        assertEquals("阿石", text(toMe.getChildAt(1), R.id.tv_name_leavemsg));

        // Clicking the body marks the first message read, after which its red marker becomes
        // INVISIBLE.
        toMe.getChildAt(0).findViewById(R.id.tv_body_leavemsg).performClick();
        await(() -> toMe.getChildCount() == 2
                && toMe.getChildAt(0).findViewById(R.id.img_red_circle).getVisibility() == View.INVISIBLE);
        // Expanding the replies of a message nobody has answered yet only shows a toast.
        toMe.getChildAt(1).findViewById(R.id.tv_spary_close).performClick();
        awaitToast("还没有回复！");
        // Answering opens the reply bar in relativeLayout1, with a hint naming the author.
        toMe.getChildAt(1).findViewById(R.id.tv_answer_leavemsg).performClick();
        EditText answer = screen.findViewById(R.id.ed_answer_message);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeLayout1).getVisibility());
        assertEquals("回复 阿石", answer.getHint().toString());
        // Sending with an empty field is refused with a toast.
        screen.findViewById(R.id.btn_answer_message).performClick();
        awaitToast("请输入回复内容");
        answer.setText("周一发报价单。");
        screen.findViewById(R.id.btn_answer_message).performClick();
        // Once sent, the reply shows in the row's tv_leavemessage, and a second answer attempt is
        // refused because the message is already answered.
        await(() -> toMe.getChildCount() == 2 && "周一发报价单。".equals(text(toMe.getChildAt(1), R.id.tv_leavemessage)));
        toMe.getChildAt(1).findViewById(R.id.tv_answer_leavemsg).performClick();
        awaitToast("您已回复！");

        RecyclerView mine = screen.findViewById(R.id.recycler_view_mineleavemsg);
        await(() -> rows(mine) == 2);
        // Row 1 of my own messages has an unread reply; clicking it hides the marker with GONE,
        // unlike the INVISIBLE used in the list above.
        View answered = FollowMonitorTest.row(mine, 1);
        assertEquals("已确认，周一寄出。", text(answered, R.id.tv_leavemessage));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.img_red_circle).getVisibility());
        answered.performClick();
        await(() -> FollowMonitorTest.row(mine, 1).findViewById(R.id.img_red_circle).getVisibility() == View.GONE);

        // Reopening shows both badges at zero, so all the reads above reached the backend.
        box("0 0");
        StandIn.signIn("13800000003", "songshi789");
        // As the other account, the reply sent above counts as an unread reply to that account's
        // own message.
        RecyclerView theirs = box("1 1").findViewById(R.id.recycler_view_mineleavemsg);
        await(() -> rows(theirs) == 1);
        assertEquals("周一发报价单。", text(FollowMonitorTest.row(theirs, 0), R.id.tv_leavemessage));
    }

    /** The comment list of the comment screen's page of that type, once it shows rows. */
    private static ListView comments(DispatcherActivity screen, Class<? extends Fragment> page, int count) throws Exception {
        CommentFragment host = StandIn.shown(screen);
        // Polls until a child page of the given type has a view whose comment list shows the
        // expected number of rows; it returns false while the page is not yet created.
        await(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    return ((ListView) f.getView().findViewById(R.id.lv_minecomment_parent)).getChildCount() == count;
                }
            }
            return false;
        });
        // Second pass returns the now loaded list, or null if no page of that type exists.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_minecomment_parent);
            }
        }
        return null;
    }

    /** The replies shown under a comment, as "author: text (read|unread)" each. */
    private static String answers(ListView comments, int row) {
        ListView under = comments.getChildAt(row).findViewById(R.id.lv_minecomment_children);
        StringBuilder out = new StringBuilder();
        // A hidden reply list yields an empty string, because the loop condition fails before the
        // first row.
        for (int i = 0; under.getVisibility() == View.VISIBLE && i < under.getChildCount(); i++) {
            TextView body = under.getChildAt(i).findViewById(R.id.tv_answer_body);
            out.append(text(under.getChildAt(i), R.id.tv_answer_name)).append(' ').append(body.getText())
                    .append(body.getCurrentTextColor() == Color.BLACK ? " (unread)" : " (read)").append('\n');
        }
        return out.toString();
    }

    private static void send(ListView comments, String reply) {
        // The reply field and send button sit on the list's grandparent, the page that holds the
        // list.
        View page = (View) comments.getParent().getParent();
        ((EditText) page.findViewById(R.id.ed_answer_comment)).setText(reply);
        page.findViewById(R.id.btn_answer_comment).performClick();
    }

    @Test
    public void commentsOnMyCompanyAreReadAndAnswered() throws Exception {
        DispatcherActivity screen = StandIn.open(R.layout.fragment_comment, new Bundle());
        ListView toMe = comments(screen, CommentToMineFragment.class, 2);
        assertEquals("阿石", text(toMe.getChildAt(0), R.id.tv_name_minecomment));
        TextView body = toMe.getChildAt(1).findViewById(R.id.tv_body_minecomment);
        assertEquals("软件好用，客服响应快。", body.getText().toString());
        // A black body means the comment itself is still unread.
        assertEquals(Color.BLACK, body.getCurrentTextColor());

        // Expanding the replies shows the one existing reply and points the reply field at the
        // comment's author.
        toMe.getChildAt(1).findViewById(R.id.tv_spary_close).performClick();
        await(() -> answers(toMe, 1).equals("知远 回复 小周: 谢谢支持，我们会继续改进。 (unread)\n"));
        View box = (View) toMe.getParent().getParent();
        assertEquals("回复 小周", ((EditText) box.findViewById(R.id.ed_answer_comment)).getHint().toString());
        // A reply of blanks only is rejected the same way as an empty one.
        send(toMe, "  ");
        awaitToast("请输入回复内容");
        send(toMe, "欢迎再次合作。");
        // The list is not refreshed after sending, so the dialog closing is the signal that the
        // send finished.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // sent; the list shows it when read again

        ListView again = comments(StandIn.open(R.layout.fragment_comment, new Bundle()), CommentToMineFragment.class, 2);
        // After reopening, the grey body shows the comment was marked read when its replies were
        // expanded.
        assertEquals(Color.parseColor("#666666"),
                ((TextView) again.getChildAt(1).findViewById(R.id.tv_body_minecomment)).getCurrentTextColor());
        again.getChildAt(1).findViewById(R.id.tv_spary_close).performClick();
        // The new reply is appended last, so only the end of the string is checked.
        await(() -> answers(again, 1).endsWith("知远 回复 小周: 欢迎再次合作。 (unread)\n"));
    }

    @Test
    public void repliesToMyCommentsAreReadAndAnswered() throws Exception {
        DispatcherActivity screen = StandIn.open(R.layout.fragment_comment, new Bundle());
        ListView mine = comments(screen, MineCommentFragment.class, 2);
        assertEquals("明川建设工程有限公司", text(mine.getChildAt(0), R.id.tv_name_minecomment));
        assertEquals("最近一批货有质量问题，已协商退货。", text(mine.getChildAt(1), R.id.tv_body_minecomment));
        mine.getChildAt(1).findViewById(R.id.tv_spary_close).performClick();
        await(() -> answers(mine, 1).equals("阿石: 已安排退货，感谢反馈。 (unread)\n"));

        ListView under = mine.getChildAt(1).findViewById(R.id.lv_minecomment_children);
        // Clicking a reply marks it read and opens the reply bar addressed to its author.
        under.performItemClick(under.getChildAt(0), 0, 0);       // answer the reply, which marks it read
        View box = (View) mine.getParent().getParent();
        assertEquals(View.VISIBLE, box.findViewById(R.id.relativeLayout1).getVisibility());
        assertEquals("回复 阿石", ((EditText) box.findViewById(R.id.ed_answer_comment)).getHint().toString());
        send(mine, "");
        awaitToast("请输入回复内容");
        send(mine, "收到，谢谢。");
        // After sending, the answered reply turns read and the new reply is appended as unread.
        await(() -> answers(mine, 1).equals("阿石: 已安排退货，感谢反馈。 (read)\n知远: 收到，谢谢。 (unread)\n"));
    }

    /**
     * One line per note in adapter order, in the form "company: content".
     */
    private static String notes(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (Object n : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            out.append(((NoteInfo) n).gs_name).append(": ").append(((NoteInfo) n).content).append('\n');
        }
        return out.toString();
    }

    @Test
    public void myNotesAreSearchedEditedAndDeleted() throws Exception {
        DispatcherActivity screen = StandIn.open(R.layout.fragment_mine_notes, new Bundle());
        RecyclerView list = screen.findViewById(R.id.recycler_company_note);
        await(() -> rows(list) == 2);
        assertEquals("远帆物流股份有限公司: 远帆物流的仓储合同下周到期，记得续签。\n"
                + "松石食品有限公司: 注意松石食品的欠款和失信记录，合作前要求预付款。\n", notes(list));
        EditText search = screen.findViewById(R.id.ed_Note_Searchnote);
        search.setText("欠款");
        // The search action filters the notes by the entered text, leaving only the one that
        // contains it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(list) == 1 && notes(list).startsWith("松石食品有限公司"));

        tap(list, 0, 0);
        // The edit dialog is looked up by the name editNoteDialog.
        EditNoteDialog edit = FollowMonitorTest.dialog(screen, "editNoteDialog");
        ((EditText) edit.getView().findViewById(R.id.ed_addperson_message)).setText("欠款已结清，可以月结。");
        edit.getView().findViewById(R.id.btn_sure).performClick();
        // Saving updates the note in place while the search filter is still applied.
        await(() -> notes(list).equals("松石食品有限公司: 欠款已结清，可以月结。\n"));

        // Searching with an empty field brings back the full list of two notes.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(list) == 2);
        // The delete icon on row 0 opens a confirm dialog, and only confirming it removes the row.
        tap(list, 0, R.id.img_note_delete);
        DeleteNoteDialog delete = FollowMonitorTest.dialog(screen, "deleteNoteDialog");
        delete.getView().findViewById(R.id.btn_sure).performClick();
        await(() -> rows(list) == 1);

        // A fresh screen shows only the edited note, proving both the edit and the deletion were
        // stored.
        RecyclerView again = StandIn.open(R.layout.fragment_mine_notes, new Bundle()).findViewById(R.id.recycler_company_note);
        await(() -> rows(again) == 1);
        assertEquals("松石食品有限公司: 欠款已结清，可以月结。\n", notes(again));
    }
}

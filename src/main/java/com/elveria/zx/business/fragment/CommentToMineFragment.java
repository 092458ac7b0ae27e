/*
 * Keeps two lists that every callback shares: comments, filled page by page by onCommentsLoaded,
 * and answers, which holds only the replies of the one expanded comment. Expanding runs toggle,
 * which asks for a reply count; onCountPair turns that count into one request for all replies, and
 * onAnswersLoaded redraws the expanded row. expandedPosition, replyCommentId and replyId are one
 * piece of state that toggle and a page-1 load reset together, so the reply box stays in step with
 * what is on screen. pageNum and pageSize come from the base class and drive every list request.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.AnswerCommentInfo;
import com.elveria.zx.business.bean.CommentToMineInfo;
import com.elveria.zx.business.presenter.CommentPresenter2;
import com.elveria.zx.business.view.CommentCallback;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.TimeUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.ListView4ScrollView;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评我的: the comments other users wrote on the signed-in user's company (comment/commentMePage),
 * paged by scrolling to the bottom and refreshed by pulling. Expanding a comment marks it read and
 * shows its replies; the reply box then answers the comment, or the reply tapped under it.
 * The first page of CommentPagerAdapter; it reuses the list-and-reply layout of MineCommentFragment.
 */
public class CommentToMineFragment extends BaseNoPaddingFragment<CommentCallback, CommentPresenter2> implements CommentCallback {

    /**
     * Rows index straight into this list; the filter in onCommentsLoaded runs before adding, so
     * adapter positions and list indexes agree.
     */
    private final List<CommentToMineInfo> comments = new ArrayList<>();
    /**
     * Cleared by toggle and replaced by each onAnswersLoaded; only the expanded row reads it.
     */
    private final List<AnswerCommentInfo> answers = new ArrayList<>();

    /**
     * Page count of the last answer; pages after it are not requested.
     */
    private int totalPages = 1;
    /**
     * Position of the one expanded comment, -1 when none is.
     */
    private int expandedPosition = -1;
    /**
     * What the reply box answers: the comment's id, and the tapped reply's id or null for the
     * comment itself.
     */
    private String replyCommentId;
    private String replyId;

    private ListView commentList;
    private SwipeRefreshLayout swipeLayout;
    private View replyLayout;
    private EditText replyInput;

    /**
     * A single AnswerAdapter serves all rows; getView attaches it only to the expanded row's inner
     * list and detaches it from the others.
     */
    private CommentAdapter commentAdapter;
    private AnswerAdapter answerAdapter;

    @Override
    public CommentPresenter2 createPresenter() {
        return new CommentPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_comment;
    }

    @Override
    public void initTitle(View titleView) {
        // The hosting CommentFragment shows the title and the tabs.
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void initContent(View contentView) {
        commentList = (ListView) contentView.findViewById(R.id.lv_minecomment_parent);
        swipeLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_layout);
        replyLayout = contentView.findViewById(R.id.relativeLayout1);
        replyInput = (EditText) contentView.findViewById(R.id.ed_answer_comment);
        Button replyButton = (Button) contentView.findViewById(R.id.btn_answer_comment);

        // The reply box shows once a comment is expanded, since until then there is nothing to answer.
        replyLayout.setVisibility(View.GONE);
        commentAdapter = new CommentAdapter();
        answerAdapter = new AnswerAdapter();
        commentList.setAdapter(commentAdapter);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set on each onScroll and read when scrolling stops, because the idle state change
            // carries no positions.
            private boolean atBottom;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page is requested only when the list rests at the bottom and more pages exist:
                // with totalPages 3 and pageNum 2, page 3 is requested; at pageNum 3 nothing is.
                // pageNum is raised before the request, so onCommentsLoaded sees a page other than
                // 1 and appends.
                if (atBottom && scrollState == SCROLL_STATE_IDLE && pageNum < totalPages) {
                    pageNum++;
                    presenter.loadCommentsToMine(pageSize, pageNum);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The totalItemCount check keeps an empty list from counting as at the bottom,
                // since 0 + 0 == 0. With 20 rows, first visible 14 and 6 visible, 14 + 6 == 20, so
                // the last row is on screen.
                atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount;
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is hidden at once; the reload itself shows no progress here.
                swipeLayout.setRefreshing(false);
                reload();
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });

        showContent();
        // The first load uses whatever pageNum the base class starts with, whereas reload sets 1
        // itself.
        presenter.loadCommentsToMine(pageSize, pageNum);
    }

    /**
     * Starts again from page 1; the list is replaced when that page arrives.
     */
    private void reload() {
        // Resetting pageNum to 1 is what makes onCommentsLoaded clear the old list and the
        // expanded state instead of appending.
        pageNum = 1;
        presenter.loadCommentsToMine(pageSize, pageNum);
    }

    @Override
    protected void onRetry2() {
        showContent();
        reload();
    }

    private void sendReply() {
        // Whitespace-only input counts as empty and only raises a toast.
        String content = replyInput.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.show(context, "请输入回复内容");
            return;
        }
        // With no comment expanded there is no target, so the typed text is kept and nothing is
        // sent.
        if (replyCommentId == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(replyInput);
        // The input is cleared as soon as the request is made, not when the server answers.
        replyInput.setText("");
        // An answer to a reply comes back through onMessage, which reloads the replies.
        presenter.submitReply(replyCommentId, replyId, content);
    }

    /**
     * Expands the comment at position (collapsing any other), or collapses it when it is the open
     * one.
     */
    private void toggle(int position) {
        // collapse must be read before expandedPosition changes: tapping the open comment sets it
        // to -1, tapping any other moves it there.
        boolean collapse = position == expandedPosition;
        expandedPosition = collapse ? -1 : position;
        // Reply target, box and replies are reset on both paths, so a newly expanded comment
        // starts with no replies and no reply target left over from the previous one.
        replyCommentId = null;
        replyId = null;
        replyLayout.setVisibility(View.GONE);
        answers.clear();
        commentAdapter.notifyDataSetChanged();
        CommentToMineInfo comment = comments.get(position);
        // A comment without an id is still drawn as expanded, but it gets no reply box and no
        // reply request.
        if (collapse || comment.id == null) {
            return;
        }
        replyCommentId = String.valueOf(comment.id);
        replyInput.setHint("回复 " + writerName(comment));
        replyLayout.setVisibility(View.VISIBLE);
        // deleteComment posts to comment/signRead, which marks the comment read.
        if ("0".equals(comment.read_status)) {
            // The flag is flipped locally so later redraws show the body gray without reloading
            // the page.
            comment.read_status = "1";
            presenter.deleteComment(replyCommentId);
        }
        // The reply count comes first (onCountPair), then all replies in one page.
        presenter.loadCommentCount(1, 1, comment.id);
    }

    /**
     * Prefers a non-empty nickname, then realname, then "": nickname "" with realname "A" gives
     * "A"; both null give "". It supplies both the row name and the reply hint.
     */
    private static String writerName(CommentToMineInfo comment) {
        if (comment.nickname != null && comment.nickname.length() > 0) {
            return comment.nickname;
        }
        return comment.realname != null ? comment.realname : "";
    }

    @Override
    public void onCommentsLoaded(List<CommentToMineInfo> data) {
        // Page 1 replaces everything; the old expandedPosition and reply target would otherwise
        // point into a list that is gone.
        if (pageNum == 1) {
            comments.clear();
            answers.clear();
            expandedPosition = -1;
            replyCommentId = null;
            replyId = null;
            replyLayout.setVisibility(View.GONE);
        }
        // A null page adds nothing but still refreshes the list and decides the empty state.
        if (data != null) {
            for (CommentToMineInfo info : data) {
                // "-1" marks a comment taken down by review.
                if (!"-1".equals(info.checks)) {
                    comments.add(info);
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
        // Emptiness is judged on the whole list after filtering, so a later page whose rows were
        // all filtered out keeps the content view.
        if (comments.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onCount(int count) {
        // The scroll listener compares this with pageNum; at its initial 1, a pageNum of 1 asks
        // for no further pages.
        totalPages = count;
    }

    /**
     * From loadCommentCount: the reply total of comment dpId. Its replies are then loaded in one
     * page, which also closes the loading dialog the count left open.
     */
    @Override
    public void onCountPair(int total, int dpId) {
        if (!String.valueOf(dpId).equals(replyCommentId)) {
            // The comment was collapsed, or another expanded, meanwhile.
            LoadingDialog2.dismiss();
            return;
        }
        // Requesting total replies on page 1 fetches them all at once; Math.max keeps the page
        // size at least 1, so 0 replies asks for 1 per page and 12 replies asks for 12.
        presenter.loadAnswerComments(Math.max(total, 1), 1, dpId);
    }

    @Override
    public void onAnswersLoaded(List<AnswerCommentInfo> data) {
        // Each load covers all replies of the comment, so the list is replaced, not appended to.
        answers.clear();
        if (data != null) {
            for (AnswerCommentInfo info : data) {
                if (!"-1".equals(info.checks)) {
                    answers.add(info);
                }
            }
        }
        answerAdapter.notifyDataSetChanged();
        // The comment adapter is notified as well, so the expanded row is bound again with the new
        // replies.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A reply to a reply was saved under comment dpId: its replies are loaded again.
     */
    @Override
    public void onMessage(String dpId) {
        try {
            // A numeric id reloads only that comment's replies through the count-then-list path:
            // "42" requests the count for 42, and onCountPair drops it if 42 is no longer the
            // expanded comment.
            presenter.loadCommentCount(1, 1, Integer.parseInt(dpId));
        } catch (NumberFormatException e) {
            // An id that is not a number falls back to reloading the whole list from page 1.
            reload();
        }
    }

    @Override
    public void onCleared() {
        reload();
    }

    /**
     * Views of one comment row, found once when the row is inflated and kept in its tag for reuse.
     */
    private class CommentHolder {
        ImageView avatarView;
        TextView nameView;
        TextView statusView;
        TextView timeView;
        TextView bodyView;
        TextView expandView;
        ListView4ScrollView answerList;
        LinearLayout answerLayout;
    }

    private class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            // A recycled row keeps its holder, so the lookups run only for newly inflated rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_minecomment, parent, false);
                holder = new CommentHolder();
                holder.avatarView = (ImageView) convertView.findViewById(R.id.img_photo_minecomment);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_minecomment);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_status_minecomment);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time_minecomment);
                holder.bodyView = (TextView) convertView.findViewById(R.id.tv_body_minecomment);
                holder.expandView = (TextView) convertView.findViewById(R.id.tv_spary_close);
                holder.answerList = (ListView4ScrollView) convertView.findViewById(R.id.lv_minecomment_children);
                holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.layout_answer_minecomment);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            CommentToMineInfo comment = comments.get(position);

            if (comment.avatar != null) {
                GlideUtils.loadImage(context, comment.avatar, holder.avatarView);
            }
            holder.nameView.setText(writerName(comment));
            holder.statusView.setText(comment.orgName);
            // The relative time is shown when parseRelativeTime gives one; when it returns null,
            // or the date is null, the raw date is shown.
            String time = comment.date == null ? null : TimeUtils.parseRelativeTime(comment.date);
            holder.timeView.setText(time != null ? time : comment.date);
            holder.bodyView.setText(comment.content);
            // Unread comments are drawn black, read ones gray.
            holder.bodyView.setTextColor("0".equals(comment.read_status) ? Color.BLACK : Color.parseColor("#666666"));
            // The listener is set on every bind because recycled rows move between positions; the
            // captured position is the row's current one.
            holder.expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });

            if (position == expandedPosition) {
                holder.expandView.setText("  收起");
                holder.answerLayout.setVisibility(View.VISIBLE);
                // The adapter is set only when it differs, so rebinding the expanded row does not
                // reset its inner list each time.
                if (holder.answerList.getAdapter() != answerAdapter) {
                    holder.answerList.setAdapter(answerAdapter);
                }
                holder.answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int answerPosition, long id) {
                        // answers is exactly what this inner list shows, so the tapped index maps
                        // straight onto it. A reply without replyId leaves replyId null, which
                        // sends the next reply to the comment itself.
                        AnswerCommentInfo answer = answers.get(answerPosition);
                        replyId = answer.replyId == null ? null : String.valueOf(answer.replyId);
                        replyInput.setHint("回复 " + (answer.sendUserName != null ? answer.sendUserName : ""));
                        replyLayout.setVisibility(View.VISIBLE);
                        // deleteReply posts to comment/reSignRead, which marks the reply read.
                        if ("0".equals(answer.read_status) && replyId != null) {
                            // Flipped locally and redrawn at once, so the reply turns gray before
                            // the request returns.
                            answer.read_status = "1";
                            answerAdapter.notifyDataSetChanged();
                            presenter.deleteReply(replyId);
                        }
                    }
                });
            } else {
                holder.expandView.setText("  展开");
                holder.answerLayout.setVisibility(View.GONE);
                // Rows that are not expanded drop the shared adapter and click listener, so a
                // recycled row cannot show or act on another comment's replies.
                holder.answerList.setAdapter(null);
                holder.answerList.setOnItemClickListener(null);
            }
            return convertView;
        }
    }

    private class AnswerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return answers.size();
        }

        @Override
        public Object getItem(int position) {
            return answers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // No holder here: both text views are looked up on every bind.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_children_answer, parent, false);
            }
            AnswerCommentInfo answer = answers.get(position);
            TextView authorView = (TextView) convertView.findViewById(R.id.tv_answer_name);
            TextView bodyView = (TextView) convertView.findViewById(R.id.tv_answer_body);
            // Builds "A 回复 B:" when there is a target name and "A:" otherwise; a null sender
            // becomes "", giving " 回复 B:".
            String author = answer.sendUserName != null ? answer.sendUserName : "";
            if (answer.targetUserName != null && answer.targetUserName.length() > 0) {
                author = author + " 回复 " + answer.targetUserName;
            }
            authorView.setText(author + ":");
            bodyView.setText(answer.content);
            bodyView.setTextColor("0".equals(answer.read_status) ? Color.BLACK : Color.parseColor("#666666"));
            return convertView;
        }
    }
}

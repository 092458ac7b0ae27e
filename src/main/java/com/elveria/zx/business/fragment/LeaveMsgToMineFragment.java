/*
 * Shows a paged list of LeaveMessageInfo rows, each with a read marker, a collapsible reply and an
 * answer action that opens a bottom input bar. initContent requests page 1 from
 * LeaveMessagePresenter, which answers through the LeaveMessageCallback methods: loaded pages are
 * appended to messageList and the count is stored in totalPage. The scroll listener requests
 * further pages while pageIndex stays within totalPage, and pull-to-refresh resets pageIndex and
 * clears the list before reloading. replyMsgId and replyContent are shared by a row's answer
 * click, the send button and onLoadFailed.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.LeaveMessageInfo;
import com.elveria.zx.business.presenter.LeaveMessagePresenter;
import com.elveria.zx.business.view.LeaveMessageCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgToMineFragment extends BaseNoPaddingFragment implements LeaveMessageCallback {

    @BindView(R.id.listview_leavemsgtomine) ListView listviewLeavemsgtomine;
    @BindView(R.id.ed_answer_message) EditText edAnswerMessage;

    @BindView(R.id.btn_answer_message)
    Button btnAnswerMessage;

    @BindView(R.id.relativeLayout1) RelativeLayout relativeLayout1;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;

    private LayoutInflater inflater;

    private MessageAdapter adapter;
    /**
     * Id of the message the input bar answers, set by a row's answer click while the bar is
     * hidden.
     */
    private String replyMsgId;
    private String replyContent;
    /**
     * Overwritten by onLeaveMessageCount. Starting at 1 lets the first page count as the only page
     * until that count arrives.
     */
    private int totalPage = 1;
    private int pageSize = 10;
    /**
     * 1-based number of the last page requested. The scroll listener increments it before checking
     * it against totalPage.
     */
    private int pageIndex = 1;
    /**
     * Backing list for MessageAdapter. Pages are appended in load order and only onRefreshComplete
     * clears it.
     */
    private List<LeaveMessageInfo> messageList = new ArrayList<>();

    public BasePresenter initBase() {
        return createPresenter();
    }

    public LeaveMessagePresenter createPresenter() {
        return new LeaveMessagePresenter();
    }

    @Override
    public void initContent(View view) {
        // The content state is shown at once, before any data arrives, so an empty result shows an
        // empty list rather than an empty state.
        showContent();
        initListView();
        swipeLayout.setOnRefreshListener(refreshListener);
        ((LeaveMessagePresenter) presenter).loadMessages(pageSize,pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_msg_to_mine;
    }

    @Override
    public void initTitle(View titleView) {
        titleView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // MessageAdapter.getView inflates rows with this inflater, so it has to be stored before
        // any row is drawn.
        this.inflater = inflater;
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListView() {
        adapter = new MessageAdapter();
        listviewLeavemsgtomine.setAdapter(adapter);
        // loads the next page once the list has been scrolled to the bottom
        listviewLeavemsgtomine.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean isAtBottom;
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Acts only when scrolling stops with the last row visible. pageIndex grows even
                // when the bound check fails. For example, with totalPage 2 and pageIndex 1, one
                // stop at the bottom loads page 2, and the next raises pageIndex to 3 and loads
                // nothing. Only a refresh brings it back to 1.
                if (isAtBottom && i == SCROLL_STATE_IDLE){
                    pageIndex++;
                    if (pageIndex <= totalPage){
                        ((LeaveMessagePresenter) presenter).loadMessages(pageSize,pageIndex);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // First visible position plus visible count equal to the total count means the
                // last row is on screen. An empty list gives 0 + 0 == 0, which also counts as the
                // bottom.
                isAtBottom = (i + i1) == i2;
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Clears the list and reloads from page 1, then hides the spinner right away instead
            // of waiting for the load result.
            onRefreshComplete();
            swipeLayout.setRefreshing(false);
        }
    };

    @Override
    public void onLeaveMessagesLoaded(List<LeaveMessageInfo> messages) {
        if (messages.size() == 0) {
        }
        // Appends without checking for duplicates, so a page delivered twice shows its rows twice.
        messageList.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // The adapter is told about the cleared list before the new request, so the old rows
        // disappear while page 1 loads.
        pageIndex = 1;
        messageList.clear();
        adapter.notifyDataSetChanged();
        ((LeaveMessagePresenter) presenter).loadMessages(pageSize,pageIndex);
    }

    @Override
    public void onLeaveMessageCount(int count) {
        // The count is stored directly as the page limit that the scroll listener compares
        // pageIndex against.
        totalPage = count;
    }

    @Override
    public void onLoadFailed() {
        ((LeaveMessagePresenter) presenter).replyMessage(replyMsgId,replyContent);
    }

    @OnClick(R.id.btn_answer_message)
    public void onClick() {
        // Empty text shows a toast and sends nothing. Whitespace-only text is not equal to "" and
        // goes through.
        replyContent = edAnswerMessage.getText().toString();
        if (replyContent.equals("")){
            ToastUtils.show(context,"请输入回复内容");
        }else {
            // Hiding the bar matters here: an answer click only sets a new replyMsgId when the bar
            // is hidden.
            KeyboardUtils.hideKeyboard(edAnswerMessage, context);
            edAnswerMessage.setText("");
            relativeLayout1.setVisibility(View.GONE);
            ((LeaveMessagePresenter) presenter).markMessageRead(replyMsgId);
        }
    }


    /**
     * Adapter over messageList. Item ids are positions, so they shift whenever the list is cleared
     * and reloaded.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final LeaveMessageInfo info = messageList.get(position);

            // A new holder is built on every call and filled by findViewById, even for a recycled
            // row. The listeners below capture this holder, so they act on the views of the row
            // being bound now.
            final ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_leavemsgtomine, null);
            }

            holder.avatarImage = (ImageView)convertView.findViewById(R.id.img_photo_leavemsg);
            holder.redCircleImage = (ImageView)convertView.findViewById(R.id.img_red_circle);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name_leavemsg);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_leavemsg);
            holder.bodyText = (TextView) convertView.findViewById(R.id.tv_body_leavemsg);
            holder.toggleText = (TextView) convertView.findViewById(R.id.tv_spary_close);
            holder.answerText = (TextView) convertView.findViewById(R.id.tv_answer_leavemsg);
            holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.layout_leave_message);
            holder.replyText = (TextView) convertView.findViewById(R.id.tv_leavemessage);

            // Only values containing "http" are loaded. Otherwise the row's image and name are
            // cleared.
            if (info.avatar != null && info.avatar.contains("http")) {
                GlideUtils.loadCircleImage( context, info.avatar, holder.avatarImage);
            } else {
                holder.avatarImage.setImageDrawable(null);
            }
            // A null nickname sets empty text so a recycled row does not keep the previous name.
            if (info.nickname != null) {
                holder.nameText.setText(info.nickname);
            } else {
                holder.nameText.setText("");
            }

            holder.timeText.setText(info.sendDate);
            holder.bodyText.setText(info.sendContent);
            // Any non-null, non-zero read_status_touser counts as read: grey body and a hidden red
            // dot that still takes its space. A null or 0 value counts as unread: black body and a
            // visible dot.
            if (info.read_status_touser != null && info.read_status_touser!=0){
                holder.bodyText.setTextColor(Color.parseColor("#666666"));
                holder.redCircleImage.setVisibility(View.INVISIBLE);
            }else {
                holder.bodyText.setTextColor(Color.BLACK);
                holder.redCircleImage.setVisibility(View.VISIBLE);
            }

            // The listener captures this row's info. Tapping an unread body calls markMessageDone.
            // info is not changed here, so the row keeps its unread look until the data is
            // reloaded and redrawn.
            holder.bodyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info.read_status_touser !=null && info.read_status_touser!=0){
                        ToastUtils.show(context,"已读");
                    }else {
                        ((LeaveMessagePresenter) presenter).markMessageDone(info.messageId);
                    }
                }
            });

            // Any non-null returnContent, even an empty string, counts as replied. The reply
            // starts expanded, and the toggle switches it by checking replyLayout's current
            // visibility.
            if (info.returnContent != null ){
                holder.replyText.setTextColor(Color.parseColor("#666666"));
                holder.replyText.setText(info.returnContent);
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.toggleText.setText("  "+"收起");
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set to its minimum size or nothing appears.
                Drawable collapseIcon = getResources().getDrawable(R.drawable.zx_subtract);
                collapseIcon.setBounds(0, 0, collapseIcon.getMinimumWidth(), collapseIcon.getMinimumHeight());
                holder.toggleText.setCompoundDrawables(collapseIcon, null, null, null);
                holder.toggleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.replyLayout.getVisibility() == View.GONE){
                            holder.replyLayout.setVisibility(View.VISIBLE);
                            holder.toggleText.setText("  "+"收起");
                            Drawable collapseIcon = getResources().getDrawable(R.drawable.zx_subtract);
                            collapseIcon.setBounds(0, 0, collapseIcon.getMinimumWidth(), collapseIcon.getMinimumHeight());
                            holder.toggleText.setCompoundDrawables(collapseIcon, null, null, null);
                        }else {
                            holder.replyLayout.setVisibility(View.GONE);
                            holder.toggleText.setText("  "+"展开");
                            Drawable expandIcon = getResources().getDrawable(R.drawable.zx_add2);
                            expandIcon.setBounds(0, 0, expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
                            holder.toggleText.setCompoundDrawables(expandIcon, null, null, null);
                        }
                    }
                });
            }else {
                // Without a reply the reply area is hidden and the toggle only shows a toast.
                holder.replyLayout.setVisibility(View.GONE);
                holder.toggleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context,"还没有回复！");
                    }
                });
                if (info.read_status_touser !=null && info.read_status_touser!=0){
                    holder.bodyText.setTextColor(Color.parseColor("#666666"));
                }else {
                    holder.bodyText.setTextColor(Color.parseColor("#000000"));
                }
            }

            // Answering is only offered for messages without a reply. Because the bar opens only
            // when hidden, a second row's answer click while it is open leaves replyMsgId and the
            // hint on the first row.
            holder.answerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.returnContent == null){
                        if (relativeLayout1.getVisibility() == View.GONE){
                            relativeLayout1.setVisibility(View.VISIBLE);
                            replyMsgId = info.messageId + "";
                            edAnswerMessage.setHint("回复 " +info.nickname);
                        }

                    }else {
                        ToastUtils.show(context,"您已回复！");
                    }
                }
            });


            return convertView;
        }
    }

    /**
     * Views of one row, looked up on each getView call and not stored on the row view.
     */
    private class ViewHolder {
        TextView nameText, timeText, bodyText;
        ImageView avatarImage;
        ImageView redCircleImage;
        TextView toggleText,answerText,replyText;
        RelativeLayout replyLayout;
    }
}

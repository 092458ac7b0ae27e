/*
 * Shows the user's own comments in a paged list, with the replies to one comment at a time in a
 * nested list, plus a reply bar for answering a chosen reply. Pages of ten comments are requested
 * from CommentPresenter and appended as they arrive; stopping a scroll at the bottom requests the
 * next page while pageNo is within totalPage, and pull-to-refresh restarts at page one. Expanding
 * a row records it in expandedPosition, clears the single shared reply list and asks the presenter
 * for a reply count, and onCommentCountChanged then loads replies for the page it is given.
 * Tapping a reply fills currentCommentId and replyId, which the send button passes to the
 * presenter.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.AnswerCommentInfo;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.presenter.CommentPresenter;
import com.elveria.zx.business.view.MineCommentCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.utils.TimeUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.ListView4ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论所有详情
 */
public class MineCommentFragment extends BaseNoPaddingFragment implements MineCommentCallback2 {

    /**
     * Reply page currently requested; set back to 1 on every expand and in onCommentError, and set
     * to the given page by onCommentCountChanged.
     */
    private  int answerPage =1;
    /**
     * Upper bound for comment paging, written by onCommentDeleted; starting at 1 means no second
     * page is requested until it is set.
     */
    private  int totalPage =1;
    private  int pageSize=10;
    /**
     * Comment page to request; the scroll listener advances it even past totalPage, and a refresh
     * sets it back to 1.
     */
    private  int pageNo=1;
    /**
     * Replies are requested with a page size of one.
     */
    private  int answerPageSize=1;

    /**
     * Comments accumulate across pages; only a refresh clears them.
     */
    private  List<MineCommentInfo>  mineComments=new ArrayList<>();
    /**
     * One reply list shared by all rows; only the expanded row displays it, which is why expanding
     * a row clears it first.
     */
    private  List<AnswerCommentInfo>  answerComments=new ArrayList<>();

    private  CommentAdapter commentAdapter;
    private  AnswerAdapter  answerAdapter;
    /**
     * Index of the single row shown expanded, -1 for none; getView reads it so recycled views
     * redraw the right state.
     */
    private int expandedPosition = -1;
    private int answerVisibility=View.GONE;
    /**
     * Kept from onCreateView so both adapters can inflate rows later.
     */
    private LayoutInflater inflater;

    /**
     * Set when a reply is tapped and sent along with the next reply text.
     */
    private String currentCommentId;
    private String  replyId;

    @BindView(R.id.ed_answer_comment)
    EditText edAnswerComment;
    @BindView(R.id.btn_answer_comment)
    Button btnAnswerComment;
    @BindView(R.id.lv_minecomment_parent)
    ListView lvminecommentParent;
    @BindView(R.id.relativeLayout1)
    RelativeLayout   relativeLayout1;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout    swipeLayout;

    @Override
    public BasePresenter createPresenter() {
        return initBase();
    }

    public CommentPresenter initBase() {
        return new CommentPresenter();
    }

    @Override
    public void initContent(View contentView) {
        showContent();
        ((CommentPresenter) presenter).loadMineComments(pageSize, pageNo);
        initListView();
        swipeLayout.setOnRefreshListener(refreshListener);
    }
    /**
     * Refresh reuses onCommentsEmpty to reset to page one and reload; the spinner is stopped at
     * once rather than when the data arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener= new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            onCommentsEmpty();
            swipeLayout.setRefreshing(false);
        }
    };
    private void initListView() {
        commentAdapter =new CommentAdapter();
        lvminecommentParent.setAdapter(commentAdapter);
        lvminecommentParent.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll: true when the first visible index plus the visible count
            // equals the item count, i.e. the last item is showing.
            private boolean isAtBottom;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page load fires only when scrolling stops at the bottom. With totalPage 3 and
                // pageNo 3, stopping at the bottom makes pageNo 4 and nothing is loaded.
                if (isAtBottom && scrollState == SCROLL_STATE_IDLE) {
                    pageNo++;
                    if(pageNo<=totalPage){
                        ((CommentPresenter) presenter).loadMineComments(pageSize, pageNo);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                isAtBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_comment;
    }

    @Override
    public void initTitle(View titleView) {
        titleView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before super.onCreateView so the adapters have an inflater when rows are built.
        this.inflater=inflater;
        View liner = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields onto the view returned by the superclass.
        ButterKnife.bind(this, liner);
        return liner;
    }

    @Override
    public void onMineCommentsLoaded(List<MineCommentInfo> commentInfos) {
        if(commentInfos.size()==0){

        }
        for (int i = 0; i < commentInfos.size() ; i++) {
            // "-1".equals also keeps items whose checks is null and drops only those marked "-1";
            // kept items are appended after earlier pages.
            if(!"-1".equals(commentInfos.get(i).checks)){
                mineComments.add(commentInfos.get(i));
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAnswerCommentsLoaded(List<AnswerCommentInfo> commentInfos) {
        // An empty result shows a toast and still clears the list, so the expanded row shows no
        // replies.
        if(commentInfos.size()==0){
            ToastUtils.show(context,"无回复内容");
        }
        // The shared reply list is replaced, not appended to, so it holds only the latest result.
        answerComments.clear();
        for (int i = 0; i < commentInfos.size() ; i++) {
            if(!"-1".equals(commentInfos.get(i).checks)){
                answerComments.add(commentInfos.get(i));
                answerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCommentsEmpty() {
        // Full reset: page counter back to 1, both lists emptied, the comment list redrawn and
        // page one requested again.
        pageNo=1;
        mineComments.clear();
        answerComments.clear();
        commentAdapter.notifyDataSetChanged();
        ((CommentPresenter) presenter).loadMineComments(pageSize, pageNo);
    }

    @Override
    public void onCommentError(String id) {
        // Resets reply paging and requests the reply count again for a comment id given as text; a
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        answerPage=1;
        answerComments.clear();
        answerAdapter.notifyDataSetChanged();
        ((CommentPresenter) presenter).loadCommentCount(answerPage,answerPageSize,Integer.parseInt(id));
    }

    @Override
    public void onCommentDeleted(int pages) {
        // Only records the page count that the scroll listener checks pageNo against.
        totalPage=pages;
    }
    @Override
    public void onCommentCountChanged(int pages, int id) {
        // Stores the given page and loads the replies of that page for comment id.
        answerPage =pages;
        CommentPresenter presenter= (CommentPresenter) super.presenter;
        presenter.loadComments(pages,answerPageSize,id);
    }

    @OnClick(R.id.btn_answer_comment)
    public void onClick() {
        String reply = edAnswerComment.getText().toString();
        // An empty field only shows a toast; otherwise the keyboard is hidden, the input cleared
        // and the reply bar hidden before sending with the ids from the last tapped reply.
        if(reply.equals("")){
            ToastUtils.show(context,"请输入回复内容");
        }else {
            KeyboardUtils.hideKeyboard(edAnswerComment,context);
            edAnswerComment.setText("");
            relativeLayout1.setVisibility(View.GONE);
            ((CommentPresenter) presenter).reply(currentCommentId,replyId,reply);
        }
    }


    /**
     * New holders are made on every getView, so views are looked up on each bind rather than
     * cached.
     */
    private class AnswerHolder{
        TextView     authorView;
        TextView    bodyView;
    }
    private class CommentHolder{
        ImageView   avatarView;
        TextView    nameView;
        TextView    statusView;
        TextView    timeView;
        TextView    bodyView;
        TextView    expandView;
        ListView4ScrollView     answerList;
        LinearLayout            answerLayout;
    }
    private class AnswerAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return answerComments.size();
        }

        @Override
        public Object getItem(int position) {
            return answerComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is given; read_status "0" shows the body in black, any other
         * value in grey.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerCommentInfo data = answerComments.get(position);
            AnswerHolder holder=new AnswerHolder();
            if(null==convertView){
                convertView=inflater.inflate(R.layout.item_children_answer,null);
            }
            holder.authorView = (TextView) convertView.findViewById(R.id.tv_answer_name);
            holder.bodyView = (TextView) convertView.findViewById(R.id.tv_answer_body);

            holder.authorView.setText(data.sendUserName+":");
            holder.bodyView.setText(data.content);
            if(data.read_status.equals("0")){
                holder.bodyView.setTextColor(Color.BLACK);
            }else {
                holder.bodyView.setTextColor(Color.parseColor("#666666"));
            }
            return convertView;
        }
    }
    private class CommentAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mineComments.size();
        }

        @Override
        public Object getItem(int position) {
            return mineComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MineCommentInfo data = mineComments.get(position);
            // Final so the expand click listener, created anew on each bind, can reach this row's
            // views.
            final CommentHolder holder=new CommentHolder();
            if(null==convertView){
                convertView=inflater.inflate(R.layout.item_minecomment,null);
            }
            holder.avatarView = (ImageView) convertView.findViewById(R.id.img_photo_minecomment);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name_minecomment);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status_minecomment);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time_minecomment);
            holder.bodyView = (TextView) convertView.findViewById(R.id.tv_body_minecomment);
            holder.expandView = (TextView) convertView.findViewById(R.id.tv_spary_close);
            holder.answerList = (ListView4ScrollView) convertView.findViewById(R.id.lv_minecomment_children);
            holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.layout_answer_minecomment);

            if (data.logoUrl!=null){
                GlideUtils.loadImage(getContext(),data.logoUrl,holder.avatarView);
            }
            // Same colour rule as the replies: "0" is black, anything else grey.
            if(data.read_status.equals("0")){
                holder.bodyView.setTextColor(Color.BLACK);
            }else {
                holder.bodyView.setTextColor(Color.parseColor("#666666"));
            }
            holder.nameView.setText(data.orgName);
            holder.statusView.setText(data.orgStatus);
            holder.timeView.setText(TimeUtils.parseRelativeTime(data.date));
            holder.bodyView.setText(data.content);
            // Final local copy so the inner click listener can change this row's answer area.
            final LinearLayout answerLayout = holder.answerLayout;
            //回答展开或收起的点击事件
            holder.expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerPage =1;
                    // The current visibility of this row's answer area decides between expanding
                    // and collapsing.
                    if (holder.answerLayout.getVisibility() == View.GONE){
                        expandedPosition = position;
                        answerVisibility =View.VISIBLE;
                        holder.expandView.setText("  收起");
                        Drawable left=getResources().getDrawable(R.drawable.zx_subtract);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        holder.expandView.setCompoundDrawables(left,null, null,null);
                        answerLayout.setVisibility(answerVisibility);
                        // Created on the first expand and then reused by whichever row is
                        // expanded.
                        if(answerAdapter==null){
                            answerAdapter = new AnswerAdapter();
                        }
                        // Old replies are cleared before the count request so the newly expanded
                        // row does not show another comment's replies.
                        answerComments.clear();
                        answerAdapter.notifyDataSetChanged();
                        holder.answerList.setAdapter(answerAdapter);
                        ((CommentPresenter) presenter).loadCommentCount(answerPage,answerPageSize,data.id);
                    }else {
                        // Collapsing only clears expandedPosition and updates the label; the
                        // answer area itself is hidden by the rebind that notifyDataSetChanged
                        // triggers below.
                        expandedPosition =-1;
                        answerVisibility =View.GONE;
                        holder.expandView.setText("  展开");
                        Drawable left=getResources().getDrawable(R.drawable.zx_add2);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        holder.expandView.setCompoundDrawables(left,null, null,null);
                    }
                    // Rebinding every row applies expandedPosition, so a row expanded earlier
                    // collapses when another one expands.
                    commentAdapter.notifyDataSetChanged();
                }
            });

            // Recycled views may carry another row's state, so both branches set label, icon and
            // answer visibility explicitly.
            if (position == expandedPosition){
                holder.expandView.setText("  收起");
                Drawable left=getResources().getDrawable(R.drawable.zx_subtract);
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                holder.expandView.setCompoundDrawables(left,null, null,null);
                answerLayout.setVisibility(View.VISIBLE);
                holder.answerList.setAdapter(answerAdapter);
                //回答回复点击操作
                holder.answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // Tapping a reply shows the reply bar and records the parent comment id,
                        // taken from the outer row position, and the reply id that onClick sends.
                        relativeLayout1.setVisibility(View.VISIBLE);
                        edAnswerComment.setHint("回复 "+answerComments.get(position1).sendUserName);
                        currentCommentId= mineComments.get(position).id+"";
                        replyId = answerComments.get(position1).replyId+"";
                        // A reply that is still unread (read_status "0") is passed to removeReply
                        // when tapped.
                        if(answerComments.get(position1).read_status.equals("0")){
                            ((CommentPresenter) presenter).removeReply(replyId);
                        }
                    }
                });
            }else {
                holder.expandView.setText("  展开");
                Drawable  left=getResources().getDrawable(R.drawable.zx_add2);
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                holder.expandView.setCompoundDrawables(left,null, null,null);
                // Collapsed rows hide the answer area even when a recycled view had it visible.
                answerLayout.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library, not served
 * here): a RecyclerView adapter over a list that inflates one item layout and hands each item to
 * convert(holder, item), with header and footer views, an empty view, load-more paging and
 * expandable items.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int HEADER_VIEW = 0x00000111;
    static final int EMPTY_VIEW = 0x00000222;
    static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreOpen;
    private boolean loadingMore;
    private int pageSize;
    /** How many items the last setNewData/addData brought: a full page means more may follow. */
    private int lastAddedCount;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
        this.lastAddedCount = mData.size();
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAddedCount = mData.size();
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        loadingMore = false;
        lastAddedCount = newData.size();
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0 && emptyView != null) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newContainer(header.getContext());
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newContainer(footer.getContext());
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /** Shown in place of the items while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Turns load-more on: a page is asked for when the last item shows after a full page came. */
    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        this.loadMoreOpen = true;
        this.loadingMore = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** No further pages: load-more stays off until openLoadMore is called again. */
    public void loadComplete() {
        loadMoreOpen = false;
        loadingMore = false;
    }

    /**
     * Expands the expandable item at position and, within it, every expandable sub-item: the
     * sub-items follow their parent in the list. Returns how many items were inserted.
     */
    @SuppressWarnings("unchecked")
    public int expandAll(int position, boolean animate, boolean shouldNotify) {
        T item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        if (expandable.isExpanded() || expandable.getSubItems() == null) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        mData.addAll(position + 1, subItems);
        int inserted = subItems.size();
        for (int i = position + subItems.size(); i > position; i--) {
            inserted += expandAll(i, animate, false);
        }
        if (shouldNotify) {
            notifyItemRangeInserted(getHeaderLayoutCount() + position + 1, inserted);
        }
        return inserted;
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyShown() {
        return emptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        int items = isEmptyShown() ? 1 : mData.size();
        return getHeaderLayoutCount() + items + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        return index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    /** The view type of the item at a data index. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** The item layout for a view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            FrameLayout holderView = new FrameLayout(mContext);
            int height = viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new BaseViewHolder(holderView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                attach((ViewGroup) holder.itemView, headerLayout);
                return;
            case FOOTER_VIEW:
                attach((ViewGroup) holder.itemView, footerLayout);
                return;
            case EMPTY_VIEW:
                attach((ViewGroup) holder.itemView, emptyView);
                return;
            default:
                break;
        }
        int index = position - getHeaderLayoutCount();
        convert((K) holder, mData.get(index));
        // Load-more adds no row of its own in this stub, while the library shows a loading view at
        // the end of the list as it waits for the next page.
        if (index == mData.size() - 1 && loadMoreOpen && !loadingMore && loadMoreListener != null
                && lastAddedCount >= pageSize) {
            loadingMore = true;
            // asked for after this layout pass, so the listener may change the data at once
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void attach(ViewGroup holderView, View content) {
        if (content.getParent() == holderView) {
            return;
        }
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        holderView.removeAllViews();
        holderView.addView(content);
    }
}

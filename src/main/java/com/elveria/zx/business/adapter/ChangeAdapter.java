/*
 * Renders a mixed list of year headings and change entries. The constructor maps each view type to
 * a layout, and the library calls convert for every row. bindItem then casts the item according to
 * the row's view type and fills in its texts. Entries whose type is one of five listed strings
 * show an arrow, and tapping them opens a detail screen through DispatcherActivity. Four of those
 * types pass the entry's own id; the fifth passes the company id given at construction.
 */
package com.elveria.zx.business.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ListBean;
import com.elveria.zx.business.bean.ListBeanX;

import java.util.List;

/**
 * The view type comes from each entity's getItemType, so a TYPE_TITLE row must be a ListBeanX and
 * a TYPE_CHANGE row a ListBean, or the casts in bindItem throw ClassCastException.
 */
public class ChangeAdapter extends BaseMultiItemQuickAdapter {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CHANGE = 1;
    /**
     * Read only when a ZIZHIRENZHENG entry is tapped; if it is null, String.valueOf sends the text
     * "null".
     */
    private String compId;

    public ChangeAdapter(List<MultiItemEntity> data, String compId) {
        super(data);
        this.compId = compId;
        addItemType(TYPE_TITLE, R.layout.adapter_company_fzlc_changetitle_item);
        addItemType(TYPE_CHANGE, R.layout.adapter_company_fzlc_change_item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity multiItem) {
        switch (helper.getItemViewType()) {
            case TYPE_TITLE:
                helper.setText(R.id.tv_fzlc_time, ((ListBeanX) multiItem).year);
                break;
            case TYPE_CHANGE:
                ListBean bean = (ListBean) multiItem;
                helper.setText(R.id.tv_fzlc_change_time, bean.date);
                helper.setText(R.id.tv_fzlc_change_title, bean.title);
                helper.setText(R.id.tv_fzlc_change_body, bean.content);
                // This list must stay in step with the branches in the click listener, so the
                // arrow shows exactly when a tap opens a screen. A null type throws
                // NullPointerException here. The else branch is needed because recycled holders
                // would otherwise keep a previous row's arrow.
                if (bean.type.equals("ZHUANLI") || bean.type.equals("ZHUZUOQUAN") || bean.type.equals("SHANGBIAO")
                        || bean.type.equals("ZIZHIRENZHENG") || bean.type.equals("FALVSUSONG")) {
                    helper.setVisible(R.id.img_right, true);
                } else {
                    helper.setVisible(R.id.img_right, false);
                }
                // Setting the listener on every bind replaces the one from the holder's previous
                // row. For types outside the five, a tap builds an empty bundle and opens nothing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        if (bean.type.equals("ZHUANLI")) {
                            bundle.putString("id", String.valueOf(bean.id));
                            DispatcherActivity.startFragment(mContext, R.layout.fragment_company_patent_detail, bundle);
                        } else if (bean.type.equals("ZHUZUOQUAN")) {
                            bundle.putString("id", String.valueOf(bean.id));
                            DispatcherActivity.startFragment(mContext, R.layout.fragment_copy_right_detail, bundle);
                        } else if (bean.type.equals("SHANGBIAO")) {
                            bundle.putString("id", String.valueOf(bean.id));
                            DispatcherActivity.startFragment(mContext, R.layout.fragment_search_trade_mark_detail, bundle);
                        } else if (bean.type.equals("ZIZHIRENZHENG")) {
                            // Uses the adapter-wide company id rather than the entry's id, unlike
                            // the other four branches.
                            bundle.putString("compId", String.valueOf(compId));
                            DispatcherActivity.startFragment(mContext, R.layout.fragment_company_enterprise_zizhi, bundle);
                        } else if (bean.type.equals("FALVSUSONG")) {
                            bundle.putString("id", String.valueOf(bean.id));
                            DispatcherActivity.startFragment(mContext, R.layout.fragment_company_decision_detail, bundle);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is declared with a raw type, so the item arrives as Object and is cast
        // before binding.
        bindItem(helper, (MultiItemEntity) item);
    }

}

/*
 * Renders company comments with avatar, display name, time, content and an optional rating label.
 * The adapter is built with a filter value, and "0" (the default) makes each row pick its label
 * from review_status; any other filter hides the label. The display name falls back from real name
 * to nickname to a masked phone number.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

public class CompanyCommentAdapter extends BaseQuickAdapter<MineCommentInfo, BaseViewHolder> {
    /**
     * Filter given by the owning screen: "0" turns on the per-row rating label, and any other
     * value hides it.
     */
    private String reviewFilter = "0";

    public CompanyCommentAdapter(List<MineCommentInfo> data) {
        super(R.layout.adapter_company_comment_item, data);
    }

    public CompanyCommentAdapter(List<MineCommentInfo> data, String type) {
        super(R.layout.adapter_company_comment_item, data);
        reviewFilter = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCommentInfo commentInfo) {
        bindComment(holder, commentInfo);
    }

    protected void bindComment(BaseViewHolder holder, MineCommentInfo commentInfo) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // Only non-empty URLs containing "http" are loaded as circular images; otherwise the
        // ImageView keeps whatever it already showed.
        if ((!TextUtils.isEmpty(commentInfo.avatar)) && (commentInfo.avatar.contains("http"))) {
            GlideUtils.loadCircleImage(mContext, commentInfo.avatar, imageView);
        }
        if (!TextUtils.isEmpty(commentInfo.realname)) {
            holder.setText(R.id.tv_nick_name, commentInfo.realname);
        } else if (!TextUtils.isEmpty(commentInfo.nickname)) {
            holder.setText(R.id.tv_nick_name, commentInfo.nickname);
        } else if (commentInfo.telephone != null) {
            // Masks the middle of the number, e.g. "13812345678" becomes "138" + "****" + "5678".
            // The value must be at least 7 characters long, or substring throws.
            holder.setText(R.id.tv_nick_name,
                    commentInfo.telephone.substring(0, 3) + "****" + commentInfo.telephone.substring(7));
        }
        holder.setText(R.id.tv_comment_time, commentInfo.date);
        holder.setText(R.id.tv_comment, StringUtils.format(commentInfo.content));
        // Rating labels are shown only on the unfiltered list; filtered lists always hide the
        // label.
        if (reviewFilter.equals("0")) {
            // Status "0" hides the label. Each of "1", "2" and "3" sets visibility, text, color
            // and background together, so a reused row is fully overwritten. Any other status
            // leaves the label as it was.
            if (commentInfo.review_status.equals("0"))
                holder.setVisible(R.id.tv_comment_type, false);
            else if (commentInfo.review_status.equals("1")) {//好评
                holder.setVisible(R.id.tv_comment_type, true);
                holder.setText(R.id.tv_comment_type, "好评");
                holder.setTextColor(R.id.tv_comment_type, Color.parseColor("#ffffff"));
                holder.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_btn_sure_normal);
            } else if (commentInfo.review_status.equals("2")) {//中评
                holder.setVisible(R.id.tv_comment_type, true);
                holder.setText(R.id.tv_comment_type, "中评");
                holder.setTextColor(R.id.tv_comment_type, Color.parseColor("#fd404a"));
                holder.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_label_shape);
            } else if (commentInfo.review_status.equals("3")) {//差评
                holder.setVisible(R.id.tv_comment_type, true);
                holder.setText(R.id.tv_comment_type, "差评");
                holder.setTextColor(R.id.tv_comment_type, Color.parseColor("#d4d4d4"));
                holder.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_layout_edittext);
            }
        } else {
            holder.setVisible(R.id.tv_comment_type, false);
        }
    }

}

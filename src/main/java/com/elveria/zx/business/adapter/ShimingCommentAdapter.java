/*
 * Binds ShimingComment entries to adapter_shiming_comment_item: the logo through GlideUtils, the
 * company name, the comment text, the view count and a rating badge. review_status drives the
 * badge, mapping "1", "2" and "3" to the 好评, 中评 and 差评 labels, each with its own text color and
 * background.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class ShimingCommentAdapter extends BaseQuickAdapter {

    public ShimingCommentAdapter(List data) {
        super(R.layout.adapter_shiming_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillShimingComment(helper, (ShimingComment) item);
    }

    protected void fillShimingComment(BaseViewHolder helper, ShimingComment shimingComment) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // String.valueOf turns a null logoUrl into the text "null" rather than passing null to the
        // loader.
        GlideUtils.displayImage(mContext, String.valueOf(shimingComment.logoUrl), iv_logo);
        helper.setText(R.id.tv_company_name, shimingComment.gs_name);
        helper.setText(R.id.tv_comment_desc, shimingComment.send_data);

        // The count follows 浏览 with no separator, so 12 views shows "浏览12".
        helper.setText(R.id.tv_scan_num, "浏览" + shimingComment.viewCount);

        // A null status hides the badge. A non-null value other than "1", "2" or "3" matches no
        // branch and leaves the badge as the recycled holder last set it.
        if (shimingComment.review_status != null) {
            if (shimingComment.review_status.equals("1")) {
                helper.setVisible(R.id.tv_comment_type, true);
                helper.setText(R.id.tv_comment_type, "好评");
                helper.setTextColor(R.id.tv_comment_type, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_btn_sure_normal);
            } else if (shimingComment.review_status.equals("2")) {
                helper.setVisible(R.id.tv_comment_type, true);
                helper.setText(R.id.tv_comment_type, "中评");
                helper.setTextColor(R.id.tv_comment_type, Color.parseColor("#fd404a"));
                helper.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_label_shape);
            } else if (shimingComment.review_status.equals("3")) {
                helper.setVisible(R.id.tv_comment_type, true);
                helper.setText(R.id.tv_comment_type, "差评");
                helper.setTextColor(R.id.tv_comment_type, Color.parseColor("#d4d4d4"));
                helper.setBackgroundRes(R.id.tv_comment_type, R.drawable.bg_layout_edittext);
            }
        } else {
            helper.setVisible(R.id.tv_comment_type, false);
        }
    }
}

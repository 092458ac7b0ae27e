/*
 * Binds TradeMarkInfo entries to adapter_search_trademark_item. The mark image is decoded from the
 * sb_pic string by ImageSaver.stringToBitmap, with a placeholder when sb_pic is null. The
 * registration number, application time, type and applicant fill text views, and the name and
 * status appear only when present.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.utils.ImageSaver;

import java.util.List;

public class TrademarkAdapter extends BaseQuickAdapter {

    public TrademarkAdapter(List data) {
        super(R.layout.adapter_search_trademark_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillTrademark(helper, (TradeMarkInfo) item);
    }

    protected void fillTrademark(BaseViewHolder helper, TradeMarkInfo trademark) {
        // Only a null sb_pic falls back to ic_placeholder. Any non-null string, even an empty one,
        // is handed to the decoder.
        if (trademark.sb_pic != null) {
            helper.setImageBitmap(R.id.img_trademark_logo, ImageSaver.stringToBitmap(trademark.sb_pic));
        } else {
            helper.setImageResource(R.id.img_trademark_logo, R.drawable.ic_placeholder);
        }
        // Name and status are hidden when null and shown otherwise. Visibility is set in both
        // directions so a recycled holder does not keep the previous row's hidden state.
        if (trademark.sb_name == null) {
            helper.setVisible(R.id.tv_trademark_name, false);
        } else {
            helper.setVisible(R.id.tv_trademark_name, true);
            helper.setText(R.id.tv_trademark_name, trademark.sb_name);
        }
        helper.setText(R.id.tv_zhuce_num, trademark.sb_zhucehao);
        helper.setText(R.id.tv_shenqing_time, trademark.sb_shenqingshijian);
        helper.setText(R.id.tv_shangbiao_type, trademark.shangbiaoleixing);
        if (trademark.sb_status == null) {
            helper.setVisible(R.id.tv_trademark_status, false);
        } else {
            helper.setVisible(R.id.tv_trademark_status, true);
            helper.setText(R.id.tv_trademark_status, trademark.sb_status);
        }
        helper.setText(R.id.tv_shenqingren, trademark.yuanzhuceren);
    }
}

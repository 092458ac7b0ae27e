/*
 * Binds the trademark detail screen's image view and twelve text views from the inflated layout
 * into the target fragment's fields, and clears them again on unbind. The base binding runs first
 * in both directions. The constructor and unbind must name the same thirteen fields, so that no
 * view reference outlives the layout it came from.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchTradeMarkDetailFragment_ViewBinding<T extends SearchTradeMarkDetailFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public SearchTradeMarkDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // source view or holds a view of another type. A layout that drops any of these ids
        // therefore fails at bind time, not later with a null field.
        target.iv_Img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_Img'", ImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_Name'", TextView.class);
        target.tv_Shangbiao_Num = Utils.findRequiredViewAsType(source, R.id.tv_shangbiao_num, "field 'tv_Shangbiao_Num'", TextView.class);
        target.tv_Shnagbiao_Type = Utils.findRequiredViewAsType(source, R.id.tv_shnagbiao_type, "field 'tv_Shnagbiao_Type'", TextView.class);
        target.tv_Zhuce_Status = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_status, "field 'tv_Zhuce_Status'", TextView.class);
        target.tv_Shenqingren = Utils.findRequiredViewAsType(source, R.id.tv_shenqingren, "field 'tv_Shenqingren'", TextView.class);

        target.tv_Shenqing_Time = Utils.findRequiredViewAsType(source, R.id.tv_shenqing_time, "field 'tv_Shenqing_Time'", TextView.class);

        target.tv_Chushen_Time = Utils.findRequiredViewAsType(source, R.id.tv_chushen_time, "field 'tv_Chushen_Time'", TextView.class);
        target.tv_Zhuce_Time = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_time, "field 'tv_Zhuce_Time'", TextView.class);

        target.tv_Zhuanyong_Time = Utils.findRequiredViewAsType(source, R.id.tv_zhuanyong_time, "field 'tv_Zhuanyong_Time'", TextView.class);
        target.tv_Fuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tv_Fuwu'", TextView.class);
        target.tv_Dailijigou = Utils.findRequiredViewAsType(source, R.id.tv_dailijigou, "field 'tv_Dailijigou'", TextView.class);
        target.tv_Gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_Gonggao'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() runs, so the fields below can
        // still be reached once the base unbind has finished.
        T target = this.target;
        super.unbind();

        // Nulling every bound field drops the fragment's references to the old view tree. A field
        // added to the constructor needs a matching line here.
        target.iv_Img = null;
        target.tv_Name = null;
        target.tv_Shangbiao_Num = null;
        target.tv_Shnagbiao_Type = null;
        target.tv_Zhuce_Status = null;
        target.tv_Shenqingren = null;
        target.tv_Shenqing_Time = null;
        target.tv_Chushen_Time = null;
        target.tv_Zhuce_Time = null;
        target.tv_Zhuanyong_Time = null;
        target.tv_Fuwu = null;
        target.tv_Dailijigou = null;
        target.tv_Gonggao = null;

    }
}

/*
 * Connects SupplyDemandDetailFragment's annotated fields and its click handler to views in the
 * inflated layout, in the form Butter Knife uses for its bindings. The constructor looks up each
 * required view by id, assigns it to the matching field on the target and wires three views to
 * target.onClick. unbind clears those fields and listeners so the fragment holds no views after
 * its layout is torn down. The class extends the base fragment binding, and in both the
 * constructor and unbind the base class's step runs before this class's own lines.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;
import com.elveria.zx.widgets.LabelFlowLayout;

public class SupplyDemandDetailFragment_ViewBinding<T extends SupplyDemandDetailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * These three hold the clickable views so unbind can remove their listeners; the send-message
     * view is kept only here, because the fragment has no field for it.
     */
    private View viewSupplyCompany;
    private View viewSupplyName;
    private View viewSupplySendMessage;

    @UiThread
    public SupplyDemandDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is not in the layout, so
        // the layout must contain every id looked up in this constructor.
        view = Utils.findRequiredView(source, R.id.tv_supply_copmany, "field 'tv_supply_copmany' and method 'onClick'");
        target.tv_supply_copmany = Utils.castView(view, R.id.tv_supply_copmany, "field 'tv_supply_copmany'", TextView.class);
        viewSupplyCompany = view;
        // Each DebouncingOnClickListener debounces repeated taps and passes the view to the single
        // onClick, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_supply_name, "field 'tv_supply_name' and method 'onClick'");
        target.tv_supply_name = Utils.castView(view, R.id.tv_supply_name, "field 'tv_supply_name'", TextView.class);
        viewSupplyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These fields need no click handling, so findRequiredViewAsType does the lookup and the
        // type check in one call.
        target.tv_Supply_Title = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tv_Supply_Title'", TextView.class);
        target.tv_Supply_Time = Utils.findRequiredViewAsType(source, R.id.tv_supply_time, "field 'tv_Supply_Time'", TextView.class);
        target.layout_Supply_Classify = Utils.findRequiredViewAsType(source, R.id.layout_supply_classify, "field 'layout_Supply_Classify'", LabelFlowLayout.class);
        target.tv_Supply_Num = Utils.findRequiredViewAsType(source, R.id.tv_supply_num, "field 'tv_Supply_Num'", TextView.class);
        target.tv_Supply_Price = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tv_Supply_Price'", TextView.class);
        target.tv_SupplyService_Address = Utils.findRequiredViewAsType(source, R.id.tv_supply_service_address, "field 'tv_SupplyService_Address'", TextView.class);
        target.tv_Supply_Content = Utils.findRequiredViewAsType(source, R.id.tv_supply_content, "field 'tv_Supply_Content'", TextView.class);
        target.img_supply_logo = Utils.findRequiredViewAsType(source, R.id.img_supply_logo, "field 'img_supply_logo'", ImageView.class);
        target.img_supply1 = Utils.findRequiredViewAsType(source, R.id.img_supply1, "field 'img_supply1'", ImageView.class);
        target.img_supply2 = Utils.findRequiredViewAsType(source, R.id.img_supply2, "field 'img_supply2'", ImageView.class);
        target.img_supply3 = Utils.findRequiredViewAsType(source, R.id.img_supply3, "field 'img_supply3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_supply_sendmessage, "method 'onClick'");
        viewSupplySendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind runs; the lines below clear the fields through
        // this local.
        SupplyDemandDetailFragment target = (SupplyDemandDetailFragment) this.target;

        super.unbind();

        target.tv_supply_copmany = null;
        target.tv_supply_name = null;
        target.tv_Supply_Title = null;
        target.tv_Supply_Time = null;
        target.layout_Supply_Classify = null;
        target.tv_Supply_Num = null;
        target.tv_Supply_Price = null;
        target.tv_SupplyService_Address = null;
        target.tv_Supply_Content = null;
        target.img_supply_logo = null;
        target.img_supply1 = null;
        target.img_supply2 = null;
        target.img_supply3 = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // fragment through the anonymous listeners that captured target.
        viewSupplyCompany.setOnClickListener(null);
        viewSupplyCompany = null;
        viewSupplyName.setOnClickListener(null);
        viewSupplyName = null;
        viewSupplySendMessage.setOnClickListener(null);
        viewSupplySendMessage = null;
    }
}

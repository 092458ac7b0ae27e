/*
 * Connects SearchConditionFragment to its layout. The constructor looks up each bound view by id,
 * casts it into the target's field and wires the three condition tabs to checkCity, checkCategory
 * and checkChoose. unbind reverses all of this. The three tab views are also kept in fields so
 * that unbind can detach their listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class SearchConditionFragment_ViewBinding<T extends SearchConditionFragment> extends BaseFragment_ViewBinding<T> {
    private View cityView;
    private View categoryView;
    private View chooseView;

    @UiThread
    public SearchConditionFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.ll_search_condition = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'll_search_condition'", LinearLayout.class);
        target.fl_search_result = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'fl_search_result'", FrameLayout.class);
        target.fl_search_order = Utils.findRequiredViewAsType(source, R.id.fl_search_order, "field 'fl_search_order'", FrameLayout.class);
        target.fl_condition_industry = Utils.findRequiredViewAsType(source, R.id.fl_condition_industry, "field 'fl_condition_industry'", FrameLayout.class);
        target.fl_condition_location = Utils.findRequiredViewAsType(source, R.id.fl_condition_location, "field 'fl_condition_location'", FrameLayout.class);
        target.fl_condition_choose = Utils.findRequiredViewAsType(source, R.id.fl_condition_choose, "field 'fl_condition_choose'", FrameLayout.class);
        View view;
        // For each tab, one lookup serves both the field and the click method, and the description
        // string names both for error messages.
        view = Utils.findRequiredView(source, R.id.ct_conditin_city, "field 'ct_conditin_city' and method 'checkCity'");
        target.ct_conditin_city = Utils.castView(view, R.id.ct_conditin_city, "field 'ct_conditin_city'", CheckedTextView.class);
        cityView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, and castParam passes the clicked
        // view to checkCity typed as a CheckedTextView; the category and choose tabs are wired the
        // same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCity(Utils.<CheckedTextView>castParam(p0, "doClick", 0, "checkCity", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_conditin_category, "field 'ct_conditin_category' and method 'checkCategory'");
        target.ct_conditin_category = Utils.castView(view, R.id.ct_conditin_category, "field 'ct_conditin_category'", CheckedTextView.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCategory(Utils.<CheckedTextView>castParam(p0, "doClick", 0, "checkCategory", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_conditin_choose, "field 'ct_conditin_choose' and method 'checkChoose'");
        target.ct_conditin_choose = Utils.castView(view, R.id.ct_conditin_choose, "field 'ct_conditin_choose'", CheckedTextView.class);
        chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkChoose(Utils.<CheckedTextView>castParam(p0, "doClick", 0, "checkChoose", 0, CheckedTextView.class));
            }
        });
        target.lin_choose_more = Utils.findRequiredViewAsType(source, R.id.lin_choose_more, "field 'lin_choose_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, so its fields can still be
        // cleared through it afterwards.
        T target = this.target;
        super.unbind();

        target.ll_search_condition = null;
        target.fl_search_result = null;
        target.fl_search_order = null;
        target.fl_condition_industry = null;
        target.fl_condition_location = null;
        target.fl_condition_choose = null;
        target.ct_conditin_city = null;
        target.ct_conditin_category = null;
        target.ct_conditin_choose = null;
        target.lin_choose_more = null;

        // Listeners are removed before the view references are dropped, so the tabs no longer call
        // into the unbound fragment.
        cityView.setOnClickListener(null);
        cityView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
    }
}

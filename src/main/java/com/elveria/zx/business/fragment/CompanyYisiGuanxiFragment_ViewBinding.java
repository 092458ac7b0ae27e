/*
 * Looks up the fragment's views by id in the inflated layout, stores them in the target fragment's
 * fields, and routes clicks on seven of them to the target's single onClick method. unbind later
 * reverses this. The clickable views are also kept in private fields here, so unbind can detach
 * their listeners after the target's fields have been cleared. The constructor must have run
 * before unbind, because unbind dereferences those private fields without checking them.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyYisiGuanxiFragment_ViewBinding<T extends CompanyYisiGuanxiFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Views that received a click listener in the constructor. unbind reads these to remove the
     * listeners, so each one is set exactly once and cleared there.
     */
    private View imgRelationView;
    private View tvAddNameView;
    private View tvAddLownameView;
    private View btnAddTapView;
    private View btnRelationView;
    private View ctvGudongView;
    private View ctvGaoguanView;

    @UiThread
    public CompanyYisiGuanxiFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws when the id is absent from the layout. The description string
        // names the field and method in that error, so a layout missing this view fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.img_relation, "field 'img_relation' and method 'onClick'");
        target.img_relation = Utils.castView(view, R.id.img_relation, "field 'img_relation'", ImageView.class);
        imgRelationView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // posted its re-enable, so a fast double tap produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which finds and
        // casts in one step, so no private View field is kept for them.
        target.tv_Company_Name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_Company_Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_name, "field 'tv_Add_Name' and method 'onClick'");
        target.tv_Add_Name = Utils.castView(view, R.id.tv_add_name, "field 'tv_Add_Name'", TextView.class);
        tvAddNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_Company_Lawperson = Utils.findRequiredViewAsType(source, R.id.tv_company_lawperson, "field 'tv_Company_Lawperson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_lowname, "field 'tv_Add_Lowname' and method 'onClick'");
        target.tv_Add_Lowname = Utils.castView(view, R.id.tv_add_lowname, "field 'tv_Add_Lowname'", TextView.class);
        tvAddLownameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycler_Gudong = Utils.findRequiredViewAsType(source, R.id.recycler_gudong, "field 'recycler_Gudong'", RecyclerView.class);
        target.recycler_Gaoguan = Utils.findRequiredViewAsType(source, R.id.recycler_gaoguan, "field 'recycler_Gaoguan'", RecyclerView.class);
        target.tv_Relation_Num = Utils.findRequiredViewAsType(source, R.id.tv_relation_num, "field 'tv_Relation_Num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_tap, "field 'btn_AddTap' and method 'onClick'");
        target.btn_AddTap = Utils.castView(view, R.id.btn_add_tap, "field 'btn_AddTap'", Button.class);
        btnAddTapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_relation, "field 'btn_relation' and method 'onClick'");
        target.btn_relation = Utils.castView(view, R.id.btn_relation, "field 'btn_relation'", Button.class);
        btnRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both checked text views send their clicks to the same target.onClick as the other five
        // views, so the fragment must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.ctv_company_gudong, "field 'ctv_Company_CGudong' and method 'onClick'");
        target.ctv_Company_CGudong = Utils.castView(view, R.id.ctv_company_gudong, "field 'ctv_Company_CGudong'", CheckedTextView.class);
        ctvGudongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_company_gaoguan, "field 'ctv_CCompany_CGaoguan' and method 'onClick'");
        target.ctv_CCompany_CGaoguan = Utils.castView(view, R.id.ctv_company_gaoguan, "field 'ctv_CCompany_CGaoguan'", CheckedTextView.class);
        ctvGaoguanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every bound field on the target and removes the listeners that were installed, so the
     * views no longer reach the fragment through the anonymous listener classes.
     */
    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind(), so the field clearing below
        // does not depend on what the base unbind leaves in this.target.
        T target = this.target;
        super.unbind();
        target.img_relation = null;
        target.tv_Company_Name = null;
        target.tv_Add_Name = null;
        target.tv_Company_Lawperson = null;
        target.tv_Add_Lowname = null;
        target.recycler_Gudong = null;
        target.recycler_Gaoguan = null;
        target.tv_Relation_Num = null;
        target.btn_AddTap = null;
        target.btn_relation = null;
        target.ctv_Company_CGudong = null;
        target.ctv_CCompany_CGaoguan = null;

        // Each listener is set to null before its field is dropped, because the anonymous listener
        // captured target and would otherwise keep the fragment reachable from the view.
        imgRelationView.setOnClickListener(null);
        imgRelationView = null;
        tvAddNameView.setOnClickListener(null);
        tvAddNameView = null;
        tvAddLownameView.setOnClickListener(null);
        tvAddLownameView = null;
        btnAddTapView.setOnClickListener(null);
        btnAddTapView = null;
        btnRelationView.setOnClickListener(null);
        btnRelationView = null;
        ctvGudongView.setOnClickListener(null);
        ctvGudongView = null;
        ctvGaoguanView.setOnClickListener(null);
        ctvGaoguanView = null;
    }
}

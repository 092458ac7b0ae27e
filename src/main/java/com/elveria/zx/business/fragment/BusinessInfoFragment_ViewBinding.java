/*
 * Wires BusinessInfoFragment to its layout. The constructor looks up the twenty-four annotated
 * fields (fifteen text views, three recycler views and six layouts), then attaches a click
 * listener to each of the six section headers that calls the matching toggle method. Each header
 * view is kept in a private field so that unbind can detach its listener. unbind runs the base
 * unbind, nulls every fragment field, and then clears those listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class BusinessInfoFragment_ViewBinding<T extends BusinessInfoFragment>
    extends BaseFragment_ViewBinding<T> {
  /**
   * UiThread marks that this must run on the main thread; source is the inflated root in which
   * every id below is looked up.
   */
  @UiThread public BusinessInfoFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Reused for each click target in turn, because only the listener needs the header, not a
    // fragment field.
    View view;
    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // field from the given string. A layout change that drops one of these views therefore fails
    // at bind time rather than later with a null.
    target.tv_law_person=Utils.findRequiredViewAsType(source, R.id.tv_law_person, "field 'tv_law_person'",
        TextView.class);
    target.tv_zczb_str=Utils.findRequiredViewAsType(source, R.id.tv_zczb_str, "field 'tv_zczb_str'",
        TextView.class);
    target.tv_yyqx_begin=Utils.findRequiredViewAsType(source, R.id.tv_yyqx_begin, "field 'tv_yyqx_begin'",
        TextView.class);
    target.tv_status_str=Utils.findRequiredViewAsType(source, R.id.tv_status_str, "field 'tv_status_str'",
        TextView.class);
    target.tv_djjg=Utils.findRequiredViewAsType(source, R.id.tv_djjg, "field 'tv_djjg'", TextView.class);
    target.tv_reg_companyname=Utils
        .findRequiredViewAsType(source, R.id.tv_reg_companyname, "field 'tv_reg_companyname'",
            TextView.class);
    target.tv_yyqx_end=Utils.findRequiredViewAsType(source, R.id.tv_yyqx_end, "field 'tv_yyqx_end'",
        TextView.class);
    target.tv_reg_address=Utils
        .findRequiredViewAsType(source, R.id.tv_reg_address, "field 'tv_reg_address'", TextView.class);
    target.tv_company_type=Utils
        .findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.tv_register_no=Utils
        .findRequiredViewAsType(source, R.id.tv_register_no, "field 'tv_register_no'", TextView.class);
    target.tv_industry_code=Utils
        .findRequiredViewAsType(source, R.id.tv_industry_code, "field 'tv_industry_code'",
            TextView.class);
    target.tv_gmindustry_code=Utils
        .findRequiredViewAsType(source, R.id.tv_gmindustry_code, "field 'tv_gmindustry_code'",
            TextView.class);
    target.tv_hyml_code_name=Utils
        .findRequiredViewAsType(source, R.id.tv_hyml_code_name, "field 'tv_hyml_code_name'",
            TextView.class);
    target.tv_bus_project=Utils
        .findRequiredViewAsType(source, R.id.tv_bus_project, "field 'tv_bus_project'", TextView.class);
    target.tv_scope=Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    // The three lists are bound as RecyclerView; onBusinessInfo gives each of them its layout
    // manager and adapter.
    target.recycler_view_shareholder=Utils.findRequiredViewAsType(source,
            R.id.recycler_view_shareholder, "field 'recycler_view_shareholder'", RecyclerView.class);
    target.recycler_view_manager=Utils.findRequiredViewAsType(source, R.id.recycler_view_manager,
            "field 'recycler_view_manager'", RecyclerView.class);
    target.recycler_view_changtlog=Utils.findRequiredViewAsType(source,
            R.id.recycler_view_changtlog, "field 'recycler_view_changtlog'", RecyclerView.class);
    // These six layouts are the collapsible sections that the toggle methods show and hide.
    target.ll_base_info=Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'll_base_info'",
        LinearLayout.class);
    target.ll_bus_project=Utils
        .findRequiredViewAsType(source, R.id.ll_bus_project, "field 'll_bus_project'",
            LinearLayout.class);
    target.ll_scope=Utils.findRequiredViewAsType(source, R.id.ll_scope, "field 'll_scope'",
        LinearLayout.class);
    target.ll_shareholder=Utils
        .findRequiredViewAsType(source, R.id.ll_shareholder, "field 'll_shareholder'",
            LinearLayout.class);
    target.ll_manager=Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'",
        LinearLayout.class);
    target.ll_changtlog=Utils.findRequiredViewAsType(source, R.id.ll_changtlog, "field 'll_changtlog'",
        LinearLayout.class);
    // Each header is looked up as a plain required view, stored for unbind, and given a debouncing
    // listener. castParam casts the clicked view to CheckedTextView before the toggle method
    // receives it, and fails if the header in the layout is of another type.
    view = Utils.findRequiredView(source, R.id.ctv_base_info, "method 'clickBaseInfo'");
    baseInfoView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap toggles the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBaseInfo(
          Utils.castParam(p0, "doClick", 0, "clickBaseInfo", 0, CheckedTextView.class));
      }
    });
    // Business project header to clickBusProject, same pattern.
    view = Utils.findRequiredView(source, R.id.ctv_bus_project, "method 'clickBusProject'");
    busProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBusProject(
          Utils.castParam(p0, "doClick", 0, "clickBusProject", 0, CheckedTextView.class));
      }
    });
    // Scope header to clickScope, same pattern.
    view = Utils.findRequiredView(source, R.id.ctv_scope, "method 'clickScope'");
    scopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScope(
          Utils.castParam(p0, "doClick", 0, "clickScope", 0, CheckedTextView.class));
      }
    });
    // Shareholder header to clickShareHolder, same pattern.
    view = Utils.findRequiredView(source, R.id.ctv_shareholder, "method 'clickShareHolder'");
    shareholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareHolder(
          Utils.castParam(p0, "doClick", 0, "clickShareHolder", 0, CheckedTextView.class));
      }
    });
    // Manager header to clickManager, same pattern.
    view = Utils.findRequiredView(source, R.id.ctv_manager, "method 'clickManager'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManager(
          Utils.castParam(p0, "doClick", 0, "clickManager", 0, CheckedTextView.class));
      }
    });
    // Change log header to clickChangeLog, same pattern.
    view = Utils.findRequiredView(source, R.id.ctv_changtlog, "method 'clickChangeLog'");
    changeLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeLog(
          Utils.castParam(p0, "doClick", 0, "clickChangeLog", 0, CheckedTextView.class));
      }
    });
  }

  /**
   * target is read into a local before super.unbind so the fields below can still be reached after
   * the base class has done its own unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.tv_law_person = null;
    target.tv_zczb_str = null;
    target.tv_yyqx_begin = null;
    target.tv_status_str = null;
    target.tv_djjg = null;
    target.tv_reg_companyname = null;
    target.tv_yyqx_end = null;
    target.tv_reg_address = null;
    target.tv_company_type = null;
    target.tv_register_no = null;
    target.tv_industry_code = null;
    target.tv_gmindustry_code = null;
    target.tv_hyml_code_name = null;
    target.tv_bus_project = null;
    target.tv_scope = null;
    target.recycler_view_shareholder = null;
    target.recycler_view_manager = null;
    target.recycler_view_changtlog = null;
    target.ll_base_info = null;
    target.ll_bus_project = null;
    target.ll_scope = null;
    target.ll_shareholder = null;
    target.ll_manager = null;
    target.ll_changtlog = null;

    // The header listeners are removed so they no longer hold the fragment through target, and
    // each stored view reference is then dropped.
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    busProjectView.setOnClickListener(null);
    busProjectView = null;
    scopeView.setOnClickListener(null);
    scopeView = null;
    shareholderView.setOnClickListener(null);
    shareholderView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    changeLogView.setOnClickListener(null);
    changeLogView = null;
  }

  /**
   * Kept only between bind and unbind so the header listeners can be removed.
   */
  private View baseInfoView;
  private View busProjectView;
  private View scopeView;
  private View shareholderView;
  private View managerView;
  private View changeLogView;
}

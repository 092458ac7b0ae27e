/*
 * Butter Knife click binding for CompanyRankFragment. Each of the five ranking views is looked up
 * by id, kept in a field, and given a DebouncingOnClickListener that forwards to the fragment's
 * single onClick. unbind removes each listener and drops the view reference, so the views no
 * longer call into the fragment.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CompanyRankFragment_ViewBinding<T extends CompanyRankFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The view fields are held only so that unbind can detach their listeners.
   */
  private View registerMoneyView;

  private View shareholderView;

  private View outInvestmentView;

  private View patentMoneyView;

  private View searchMostView;

  @UiThread
  public CompanyRankFragment_ViewBinding(final T fragment, View source) {
    super(fragment, source);

    // findRequiredView throws if the id is missing, naming method 'onClick' in the message.
    registerMoneyView = Utils.findRequiredView(source, R.id.tv_registermoney, "method 'onClick'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, because its guard resets on the next main-loop pass. A fast double tap
    // therefore starts the screen once.
    registerMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The fragment parameter is final so the anonymous listener can capture it. Passing the
        // clicked view lets onClick switch on its id.
        fragment.onClick(clickedView);
      }
    });
    shareholderView = Utils.findRequiredView(source, R.id.tv_shareholder, "method 'onClick'");
    shareholderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    outInvestmentView = Utils.findRequiredView(source, R.id.tv_outinvestment, "method 'onClick'");
    outInvestmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    patentMoneyView = Utils.findRequiredView(source, R.id.tv_patentmoney, "method 'onClick'");
    patentMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    searchMostView = Utils.findRequiredView(source, R.id.tv_searchmost, "method 'onClick'");
    searchMostView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The base class unbinds first, then this class's listeners are cleared.
    super.unbind();

    // A null listener releases the anonymous listener, and with it the listener's reference to the
    // fragment.
    registerMoneyView.setOnClickListener(null);
    registerMoneyView = null;
    shareholderView.setOnClickListener(null);
    shareholderView = null;
    outInvestmentView.setOnClickListener(null);
    outInvestmentView = null;
    patentMoneyView.setOnClickListener(null);
    patentMoneyView = null;
    searchMostView.setOnClickListener(null);
    searchMostView = null;
  }
}

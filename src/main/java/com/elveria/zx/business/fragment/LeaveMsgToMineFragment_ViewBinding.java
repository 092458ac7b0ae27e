/*
 * Binds LeaveMsgToMineFragment's list, answer box, input bar, swipe layout and send button from
 * the source view. It routes send-button clicks to target.onClick() through a
 * DebouncingOnClickListener. unbind nulls the fields and detaches that listener, so the button
 * stops calling into the fragment after teardown.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;

public class LeaveMsgToMineFragment_ViewBinding<T extends LeaveMsgToMineFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View answerButtonView;

  @UiThread
  public LeaveMsgToMineFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.listviewLeavemsgtomine = Utils.findRequiredViewAsType(source, R.id.listview_leavemsgtomine, "field 'listviewLeavemsgtomine'", ListView.class);
    View view;
    // One lookup serves both the field and the click binding, and the description names both uses,
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_answer_message, "field 'btnAnswerMessage' and method 'onClick'");
    target.btnAnswerMessage = Utils.castView(view, R.id.btn_answer_message, "field 'btnAnswerMessage'", Button.class);
    answerButtonView = view;
    // DebouncingOnClickListener ignores clicks that come before its reset runs on the main thread,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edAnswerMessage = Utils.findRequiredViewAsType(source, R.id.ed_answer_message, "field 'edAnswerMessage'", EditText.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the base unbind, which may clear its stored reference.
    T target = this.target;
    super.unbind();

    target.listviewLeavemsgtomine = null;
    target.btnAnswerMessage = null;
    target.edAnswerMessage = null;
    target.relativeLayout1 = null;
    target.swipeLayout = null;

    answerButtonView.setOnClickListener(null);
    answerButtonView = null;
  }
}

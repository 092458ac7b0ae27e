/*
 * Connects a comment-list fragment to its inflated layout. The constructor looks up a list, an
 * answer button, an answer text field, a relative layout and a swipe-refresh layout by id, stores
 * each on the fragment, and wires the button to the fragment's no-argument onClick. unbind later
 * clears those references and detaches the button listener.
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

public class MineCommentFragment_ViewBinding<T extends MineCommentFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
  private View viewBtnAnswerComment;

  @UiThread
  public MineCommentFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvminecommentParent = Utils.findRequiredViewAsType(source, R.id.lv_minecomment_parent, "field 'lvminecommentParent'", ListView.class);
    // A required lookup throws if source has no view with this id, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_answer_comment, "field 'btnAnswerComment' and method 'onClick'");
    target.btnAnswerComment = Utils.castView(view, R.id.btn_answer_comment, "field 'btnAnswerComment'", Button.class);
    // Kept only so unbind can detach the listener set on the next line.
    viewBtnAnswerComment = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.edAnswerComment = Utils.findRequiredViewAsType(source, R.id.ed_answer_comment, "field 'edAnswerComment'", EditText.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are still cleared whatever the superclass
    // does with this.target.
    T target = this.target;
    super.unbind();

    target.lvminecommentParent = null;
    target.btnAnswerComment = null;
    target.edAnswerComment = null;
    target.relativeLayout1 = null;
    target.swipeLayout = null;

    viewBtnAnswerComment.setOnClickListener(null);
    viewBtnAnswerComment = null;
  }
}

/*
 * Binds ShowPdfFragment's PDFView and page-counter TextView, both required, after the base
 * binding, and clears them after the base unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class ShowPdfFragment_ViewBinding<T extends ShowPdfFragment> extends BaseFragment_ViewBinding<T> {

  @UiThread
  public ShowPdfFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so both fields can still be cleared on it afterwards.
    T target = this.target;
    super.unbind();

    target.pdfView = null;
    target.tv_num = null;
  }
}

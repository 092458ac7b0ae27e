/*
 * Butter Knife binding: after the base class binds its views, it finds the RecyclerView
 * recycler_download_report in the source view and assigns it to the fragment's field. unbind
 * clears that field after running the base unbind.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.elveria.zx.R;

public class DownLoadReportFragment_ViewBinding<T extends DownLoadReportFragment> extends BaseNoPaddingFragment_ViewBinding<T> {
    @UiThread
    public DownLoadReportFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_Download_Report = Utils.findRequiredViewAsType(source, R.id.recycler_download_report, "field 'recycler_Download_Report'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recycler_Download_Report = null;
    }
}

/*
 * Binds PreviewSpecimenFragment's image view from its layout and clears that field again in
 * unbind, after the base binding has done its own cleanup.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class PreviewSpecimenFragment_ViewBinding<T extends PreviewSpecimenFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public PreviewSpecimenFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws at bind time if the layout lacks img_specimen or it is not an ImageView.
        target.imgSpecimen = Utils.findRequiredViewAsType(source, R.id.img_specimen, "field 'imgSpecimen'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.imgSpecimen = null;
    }
}

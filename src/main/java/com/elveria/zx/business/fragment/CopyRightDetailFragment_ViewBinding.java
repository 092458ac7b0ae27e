package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class CopyRightDetailFragment_ViewBinding<T extends CopyRightDetailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * This runs on the UI thread once the layout is inflated, and the base class binds its own
     * views first.
     */
    @UiThread
    public CopyRightDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        // The fields prefixed Z belong to the first section container, layout_Zuopin, set below.
        target.tv_Z_Zhuzuoleibie = Utils.findRequiredViewAsType(source, R.id.tv_z_zhuzuoleibie, "field 'tv_Z_Zhuzuoleibie'", TextView.class);
        target.tv_Z_Zhuzuomingcheng = Utils.findRequiredViewAsType(source, R.id.tv_z_zhuzuomingcheng, "field 'tv_Z_Zhuzuomingcheng'", TextView.class);
        target.tv_Z_Zhuzuoren = Utils.findRequiredViewAsType(source, R.id.tv_z_zhuzuoren, "field 'tv_Z_Zhuzuoren'", TextView.class);
        target.tv_Z_Dengjihao = Utils.findRequiredViewAsType(source, R.id.tv_z_dengjihao, "field 'tv_Z_Dengjihao'", TextView.class);
        target.tv_Z_Dengjiriqi = Utils.findRequiredViewAsType(source, R.id.tv_z_dengjiriqi, "field 'tv_Z_Dengjiriqi'", TextView.class);
        target.tv_Z_Createtime = Utils.findRequiredViewAsType(source, R.id.tv_z_createtime, "field 'tv_Z_Createtime'", TextView.class);
        target.tv_Z_Showtime = Utils.findRequiredViewAsType(source, R.id.tv_z_showtime, "field 'tv_Z_Showtime'", TextView.class);
        // The first section container is bound so showInfo can hide it when the record has the
        // other type.
        target.layout_Zuopin = Utils.findRequiredViewAsType(source, R.id.layout_zuopin, "field 'layout_Zuopin'", LinearLayout.class);
        // The fields prefixed R belong to the second section, ending with layout_Ruanjian.
        target.tv_R_Zhuzuoleibie = Utils.findRequiredViewAsType(source, R.id.tv_r_zhuzuoleibie, "field 'tv_R_Zhuzuoleibie'", TextView.class);
        target.tv_R_Ruqnjianquanchneg = Utils.findRequiredViewAsType(source, R.id.tv_r_ruqnjianquanchneg, "field 'tv_R_Ruqnjianquanchneg'", TextView.class);
        target.tv_R_Ruqnjianjiancheng = Utils.findRequiredViewAsType(source, R.id.tv_r_ruqnjianjiancheng, "field 'tv_R_Ruqnjianjiancheng'", TextView.class);
        target.tv_R_Ruanjianren = Utils.findRequiredViewAsType(source, R.id.tv_r_ruanjianren, "field 'tv_R_Ruanjianren'", TextView.class);
        target.tv_R_Dengjihao = Utils.findRequiredViewAsType(source, R.id.tv_r_dengjihao, "field 'tv_R_Dengjihao'", TextView.class);
        target.tv_R_Banbenhao = Utils.findRequiredViewAsType(source, R.id.tv_r_banbenhao, "field 'tv_R_Banbenhao'", TextView.class);
        target.tv_R_Showtime = Utils.findRequiredViewAsType(source, R.id.tv_r_showtime, "field 'tv_R_Showtime'", TextView.class);
        target.tv_R_Dengjitime = Utils.findRequiredViewAsType(source, R.id.tv_r_dengjitime, "field 'tv_R_Dengjitime'", TextView.class);
        // The second section container is bound so showInfo can hide it when the record has the
        // first type.
        target.layout_Ruanjian = Utils.findRequiredViewAsType(source, R.id.layout_ruanjian, "field 'layout_Ruanjian'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so the fields below are
        // cleared on the same object.
        T target = this.target;

        super.unbind();

        // Clearing each reference stops the fragment from holding views after unbind; using any of
        // them afterwards would hit null.
        target.tv_Z_Zhuzuoleibie = null;
        target.tv_Z_Zhuzuomingcheng = null;
        target.tv_Z_Zhuzuoren = null;
        target.tv_Z_Dengjihao = null;
        target.tv_Z_Dengjiriqi = null;
        target.tv_Z_Createtime = null;
        target.tv_Z_Showtime = null;
        // The first section container is cleared along with its text fields.
        target.layout_Zuopin = null;
        target.tv_R_Zhuzuoleibie = null;
        target.tv_R_Ruqnjianquanchneg = null;
        target.tv_R_Ruqnjianjiancheng = null;
        target.tv_R_Ruanjianren = null;
        target.tv_R_Dengjihao = null;
        target.tv_R_Banbenhao = null;
        target.tv_R_Showtime = null;
        target.tv_R_Dengjitime = null;
        // The second section container is the last of the seventeen fields cleared, matching the
        // constructor one for one.
        target.layout_Ruanjian = null;
    }
}

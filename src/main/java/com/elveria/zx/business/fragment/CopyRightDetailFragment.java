package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.presenter.CopyRightPresenter;
import com.elveria.zx.business.view.CopyRightInfoCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.Presenter;

public class CopyRightDetailFragment extends BaseFragment implements CopyRightInfoCallback {
    @BindView(R.id.tv_z_zhuzuoleibie)
    TextView tv_Z_Zhuzuoleibie;
    @BindView(R.id.tv_z_zhuzuomingcheng)
    TextView tv_Z_Zhuzuomingcheng;
    @BindView(R.id.tv_z_zhuzuoren)
    TextView tv_Z_Zhuzuoren;
    @BindView(R.id.tv_z_dengjihao)
    TextView tv_Z_Dengjihao;
    @BindView(R.id.tv_z_dengjiriqi)
    TextView tv_Z_Dengjiriqi;
    @BindView(R.id.tv_z_createtime)
    TextView tv_Z_Createtime;
    @BindView(R.id.tv_z_showtime)
    TextView tv_Z_Showtime;
    /**
     * This section holds the fields for the "作品著作权" type and is hidden when the other type is
     * shown.
     */
    @BindView(R.id.layout_zuopin)
    LinearLayout layout_Zuopin;
    @BindView(R.id.tv_r_zhuzuoleibie)
    TextView tv_R_Zhuzuoleibie;
    @BindView(R.id.tv_r_ruqnjianquanchneg)
    TextView tv_R_Ruqnjianquanchneg;
    @BindView(R.id.tv_r_ruqnjianjiancheng)
    TextView tv_R_Ruqnjianjiancheng;
    @BindView(R.id.tv_r_ruanjianren)
    TextView tv_R_Ruanjianren;
    @BindView(R.id.tv_r_dengjihao)
    TextView tv_R_Dengjihao;
    @BindView(R.id.tv_r_banbenhao)
    TextView tv_R_Banbenhao;
    @BindView(R.id.tv_r_showtime)
    TextView tv_R_Showtime;
    @BindView(R.id.tv_r_dengjitime)
    TextView tv_R_Dengjitime;
    /**
     * This section holds the fields for the "软件著作权" type and is hidden when the other type is
     * shown.
     */
    @BindView(R.id.layout_ruanjian)
    LinearLayout layout_Ruanjian;
    /**
     * This is set from the arguments or from onCopyRightLoaded, and showInfo reads it.
     */
    private CopyRightInfo copyRightInfo;
    private String copyRightId;


    @Override
    public Presenter createPresenter() {
        return onViewBound();
    }

    public CopyRightPresenter onViewBound() {
        return new CopyRightPresenter();
    }

    @Override
    public void initViews(View view) {
        // The screen stays in the loading state until showInfo or onCopyRightLoaded switches it.
        showLoading();
        copyRightInfo = (CopyRightInfo) getArguments().getSerializable("CopyRightInfo");
        // The id is used only when no record object was passed.
        copyRightId = getArguments().getString("id");
        if (copyRightInfo == null) {
            showLoading();
            ((CopyRightPresenter) presenter).loadCopyRight(copyRightId);
        } else {
            showInfo();
        }
    }

    private void showInfo() {
        if (copyRightInfo != null) {
            // The constant-first equals handles a null type. A null or unmatched type runs neither
            // branch, so both sections stay visible with their layout text while showContent still
            // runs.
            if ("作品著作权".equals(copyRightInfo.type)) {
                layout_Ruanjian.setVisibility(View.GONE);
                // Each null check leaves that view's layout text in place when the field is
                // missing.
                if (copyRightInfo.type != null) {
                    tv_Z_Zhuzuoleibie.setText(copyRightInfo.type);
                }
                if (copyRightInfo.name != null) {
                    tv_Z_Zhuzuomingcheng.setText(copyRightInfo.name);
                }
                if (copyRightInfo.zhuquanren != null) {
                    tv_Z_Zhuzuoren.setText(copyRightInfo.zhuquanren);
                }
                if (copyRightInfo.dengjihao != null) {
                    tv_Z_Dengjihao.setText(copyRightInfo.dengjihao);
                }
                if (copyRightInfo.dengjiriqi != null) {
                    tv_Z_Dengjiriqi.setText(copyRightInfo.dengjiriqi);
                }
                if (copyRightInfo.wanchengriqi != null) {
                    tv_Z_Createtime.setText(copyRightInfo.wanchengriqi);
                }
                if (copyRightInfo.faburiqi != null) {
                    tv_Z_Showtime.setText(copyRightInfo.faburiqi);
                }
            } else if ("软件著作权".equals(copyRightInfo.type)) {
                layout_Zuopin.setVisibility(View.GONE);
                if (copyRightInfo.type != null) {
                    tv_R_Zhuzuoleibie.setText(copyRightInfo.type);
                }
                if (copyRightInfo.name != null) {
                    tv_R_Ruqnjianquanchneg.setText(copyRightInfo.name);
                }
                if (copyRightInfo.jiancheng != null) {
                    tv_R_Ruqnjianjiancheng.setText(copyRightInfo.jiancheng);
                }
                if (copyRightInfo.zhuquanren != null) {
                    tv_R_Ruanjianren.setText(copyRightInfo.zhuquanren);
                }
                if (copyRightInfo.dengjihao != null) {
                    tv_R_Dengjihao.setText(copyRightInfo.dengjihao);
                }
                if (copyRightInfo.banbenhao != null) {
                    tv_R_Banbenhao.setText(copyRightInfo.banbenhao);
                }
                if (copyRightInfo.faburiqi != null) {
                    tv_R_Showtime.setText(copyRightInfo.faburiqi);
                }
                if (copyRightInfo.dengjiriqi != null) {
                    tv_R_Dengjitime.setText(copyRightInfo.dengjiriqi);
                }
            }
            // showContent runs for any non-null record; with a null record nothing changes and
            // loading stays on screen.
            showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_copy_right_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("著作权详情");
    }


    @Override
    public void onCopyRightLoaded(CopyRightInfo demand) {
        // A null result shows the empty state instead of the details.
        if (demand == null) {
            showEmpty();
        } else {
            copyRightInfo = demand;
            showInfo();
        }
    }

    @Override
    public void onLoadingChanged(boolean show) {
        // This switches to the error state for either value of show.
        showError();
    }
}

/*
 * Shows the details of one company patent. The patent comes either as a serialized CompanyPatent
 * in the fragment arguments or, when none is passed, is fetched through PatentDetailPresenter
 * using the "id" argument. initViews picks the path. The presenter's reply arrives in
 * onPatentLoaded, which stores the bean in the shared patent field and reuses bindPatent, so both
 * paths fill the views the same way.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.presenter.PatentDetailPresenter;
import com.elveria.zx.business.view.CompanyPatentCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;

public class CompanyPatentDetailFragment extends BaseFragment implements CompanyPatentCallback {
    @Override
    public BasePresenter createPresenter() {
        // The PatentDetailPresenter built by onViewBound becomes the inherited presenter, which
        // initViews casts back to that type to start a load.
        return onViewBound();
    }

    @BindView(R.id.tv_apply_no)
    TextView tv_apply_no;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;

    @BindView(R.id.tv_patent_type)
    TextView tv_patent_type;
    @BindView(R.id.tv_sqgbh)
    TextView tv_sqgbh;
    @BindView(R.id.tv_gongbu_time)
    TextView tv_gongbu_time;

    @BindView(R.id.tv_famingren)
    TextView tv_famingren;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_dailiren)
    TextView tv_dailiren;
    @BindView(R.id.tv_daili_jigou)
    TextView tv_daili_jigou;

    @BindView(R.id.tv_comtent)
    TextView tv_comtent;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    /**
     * Set either from the arguments in initViews or from onPatentLoaded; null until one of them
     * supplies a value.
     */
    private CompanyPatent patent;
    private String id;

    public PatentDetailPresenter onViewBound() {
        return new PatentDetailPresenter();
    }

    @Override
    public void initViews(View rootView) {
        showContent();
        // getArguments must be non-null here, so this fragment has to be started with a Bundle.
        // The list screen passes the tapped item under "companyPatent", which skips the network
        // load.
        patent = (CompanyPatent) getArguments().getSerializable("companyPatent");
        id = getArguments().getString("id");
        // With no bean passed, the screen switches to loading and fetches by id; the result comes
        // back through onPatentLoaded.
        if (patent == null) {
            showLoading();
            ((PatentDetailPresenter) presenter).loadPatentDetail(id);
        } else {
            bindPatent();
        }
    }

    private void bindPatent() {
        // A null bean from the presenter leaves the views in whatever state they are in.
        if (patent != null) {
            showContent();
            titleText.setText(patent.famingname);
            tv_apply_no.setText(patent.zl_shenqinghao);
            tv_apply.setText(patent.shenqingren);
            tv_apply_time.setText(patent.shenqingtime);

            tv_patent_type.setText(patent.zl_leixing);
            tv_sqgbh.setText(patent.gongbuhao);
            tv_gongbu_time.setText(patent.zl_fabutime);

            tv_famingren.setText(patent.famingren);
            tv_name.setText(patent.famingname);

            tv_dailiren.setText(patent.dailiren);
            // Only this field is guarded, so the TextView keeps its layout text when dailijigou is
            // null.
            if (patent.dailijigou != null) {
                tv_daili_jigou.setText(patent.dailijigou);
            }

            tv_comtent.setText(patent.zl_zhaiyao);
            GlideUtils.loadImage(context, patent.zl_zhaiyao, iv_img);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_patent_detail;
    }

    @Override
    public void initTitleBar(View rootView) {

    }

    @Override
    public void onPatentLoaded(CompanyPatent patentBean) {

        // Stores the reply first because bindPatent reads the field rather than a parameter.
        patent = patentBean;
        bindPatent();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        showError();
    }
}

/*
 * Displays one trademark's details, passed in whole as the serializable "companyTrademark"
 * argument, which CompanyTrademarkFragment puts there when a list item is tapped. initViews sets
 * the page title to the trademark name, loads its picture through GlideUtils and copies its fields
 * into the bound text views. A TrademarkPresenter is created, but both list callbacks are empty,
 * so anything it delivers is ignored.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.presenter.TrademarkPresenter;
import com.elveria.zx.business.view.CompanyTrademarkListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;

public class CompanyTrademarkDetailFragment extends BaseFragment implements CompanyTrademarkListCallback {

    /**
     * Null when the argument is absent; in that case every view keeps its layout default.
     */
    private CompanyTrademark trademark;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_sb_name)
    TextView tv_sb_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_sb_type)
    TextView tv_sb_type;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_zhuce_time)
    TextView tv_zhuce_time;
    @BindView(R.id.tv_english_name)
    TextView tv_english_name;
    @BindView(R.id.tv_old_zhuceren)
    TextView tv_old_zhuceren;
    @BindView(R.id.tv_sb_status)
    TextView tv_sb_status;
    @BindView(R.id.tv_zhuce_addr)
    TextView tv_zhuce_addr;
    @BindView(R.id.tv_daili)
    TextView tv_daili;
    @BindView(R.id.tv_use_product)
    TextView tv_use_product;
    @BindView(R.id.tv_xiangsi_group)
    TextView tv_xiangsi_group;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public TrademarkPresenter onViewBound() {
        return new TrademarkPresenter();
    }

    @Override
    public void initViews(View layout) {
        showContent();
        trademark = (CompanyTrademark) getArguments().getSerializable("companyTrademark");
        // A missing trademark leaves the title and all views untouched.
        if (trademark != null) {
            titleText.setText(trademark.sb_name);
            GlideUtils.loadImage(this, trademark.sb_pic, iv_img);

            tv_sb_name.setText(trademark.sb_name);
            // Some views share one source field: tv_type and tv_sb_type both show
            // shangbiaoleixing, tv_apply_time and tv_zhuce_time both show sb_shenqingshijian, and
            // tv_english_name repeats sb_name.
            tv_type.setText(trademark.shangbiaoleixing);
            tv_sb_type.setText(trademark.shangbiaoleixing);
            tv_apply_time.setText(trademark.sb_shenqingshijian);
            tv_zhuce_time.setText(trademark.sb_shenqingshijian);
            tv_english_name.setText(trademark.sb_name);
            tv_old_zhuceren.setText(trademark.yuanzhuceren);
            tv_sb_status.setText(trademark.sb_status);
            tv_zhuce_addr.setText(trademark.zhucedizhi);
            tv_daili.setText(trademark.daili);
            tv_use_product.setText(trademark.shiyongshangpin);
            tv_xiangsi_group.setText(trademark.xiangsiqun);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_trademark_detail;
    }


    @Override
    public void initTitleBar(View view) {
        // The title bar is built before initViews reads the trademark, which sets the title.
    }

    /**
     * Left empty because this screen is filled from its arguments, not from presenter results.
     */
    @Override
    public void onTrademarksLoaded(BaseListBean<CompanyTrademark> beans) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
}

/*
 * Shows one trademark's details. If the arguments carry a serialized TradeMarkInfo, it is drawn at
 * once; otherwise the "id" argument is sent to TradeMarkPresenter.loadTradeMark, and
 * onTradeMarkLoaded stores and draws the answer. showTradeMarkInfo is the single drawing path, and
 * onReset switches to the error state.
 */
package com.elveria.zx.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.presenter.TradeMarkPresenter;
import com.elveria.zx.business.view.TradeMarkCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ImageSaver;

/**
 * detail商标搜索详情
 */
public class SearchTradeMarkDetailFragment extends BaseFragment implements TradeMarkCallback {

    @BindView(R.id.iv_img) ImageView iv_Img;
    @BindView(R.id.tv_name) TextView tv_Name;
    @BindView(R.id.tv_shangbiao_num) TextView tv_Shangbiao_Num;
    @BindView(R.id.tv_shnagbiao_type) TextView tv_Shnagbiao_Type;
    @BindView(R.id.tv_zhuce_status) TextView tv_Zhuce_Status;
    @BindView(R.id.tv_shenqingren) TextView tv_Shenqingren;
    @BindView(R.id.tv_shenqing_time) TextView tv_Shenqing_Time;
    @BindView(R.id.tv_fuwu) TextView tv_Fuwu;
    @BindView(R.id.tv_dailijigou) TextView tv_Dailijigou;
    @BindView(R.id.tv_chushen_time) TextView tv_Chushen_Time;
    @BindView(R.id.tv_gonggao) TextView tv_Gonggao;
    @BindView(R.id.tv_zhuce_time) TextView tv_Zhuce_Time;
    @BindView(R.id.tv_zhuanyong_time) TextView tv_Zhuanyong_Time;
    private String tradeMarkId;
    private TradeMarkInfo tradeMarkInfo;


    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public TradeMarkPresenter onViewBound() {
        return new TradeMarkPresenter();
    }

    @Override
    public void initViews(View view) {
        // Content is shown first and switches to loading only when the info has to be fetched.
        showContent();
        tradeMarkInfo = (TradeMarkInfo) getArguments().getSerializable("TradeMarkInfo");
        tradeMarkId = getArguments().getString("id");
        if (tradeMarkInfo == null) {
            showLoading();
            ((TradeMarkPresenter) presenter).loadTradeMark(tradeMarkId);
        } else {
            showTradeMarkInfo();
        }
    }

    private void showTradeMarkInfo() {
        // A null info, whether from the arguments or from the presenter, shows the empty state
        // instead of blank fields.
        if (tradeMarkInfo != null) {
            showContent();
            // The picture is decoded from its string form by ImageSaver.stringToBitmap. When it is
            // absent, the image view keeps its layout default.
            if (tradeMarkInfo.sb_pic != null) {
                iv_Img.setImageBitmap(ImageSaver.stringToBitmap(tradeMarkInfo.sb_pic));
            }
            tv_Name.setText(tradeMarkInfo.sb_name);
            tv_Shangbiao_Num.setText(tradeMarkInfo.sb_zhucehao);
            tv_Shnagbiao_Type.setText(tradeMarkInfo.shangbiaoleixing);
            tv_Zhuce_Status.setText(tradeMarkInfo.sb_status);
            tv_Shenqingren.setText(tradeMarkInfo.yuanzhuceren);
            tv_Shenqing_Time.setText(tradeMarkInfo.sb_shenqingshijian);
            tv_Fuwu.setText(tradeMarkInfo.shiyongshangpin);
            tv_Dailijigou.setText(tradeMarkInfo.daili);
        } else {
            showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_trade_mark_detail;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("商标信息");
    }

    @Override
    public void onTradeMarkLoaded(TradeMarkInfo tradeMarkInfo) {
        // Replaces any earlier info, so a later answer overwrites what is shown.
        this.tradeMarkInfo = tradeMarkInfo;
        showTradeMarkInfo();
    }

    @Override
    public void onReset() {
        showError();
    }

}

/*
 * Renders company search results with logo, name, legal person, registered capital, address,
 * status and listing badges, registration time and claim marker. Each row can also show an extra
 * line. extraType is fixed at construction and decides, for every row, whether that line shows and
 * which caption labels searchResult.extra.
 */
package com.elveria.zx.business.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.utils.GlideUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    /**
     * This value is fixed for the adapter's lifetime and is compared against the
     * CompanyFilterConstants options in bindResult.
     */
    private int extraType = 0;

    public SearchResultAdapter(int extraType, List<SearchResult> data) {
        super(R.layout.adapter_search_result_item, data);
        this.extraType = extraType;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchResult searchResult) {
        bindResult(viewHolder, searchResult);
    }

    protected void bindResult(BaseViewHolder viewHolder, SearchResult searchResult) {

        ImageView img_company_logo = (ImageView) viewHolder.getConvertView().findViewById(R.id.img_company_logo);
        // String.valueOf passes a null logoUrl to the loader as the string "null".
        GlideUtils.loadImage(mContext, String.valueOf(searchResult.logoUrl) , img_company_logo);

        viewHolder.setText(R.id.tv_company_name, searchResult.compName);
        viewHolder.setText(R.id.tv_law_person, searchResult.lawPerson);

        // A zero capital shows " -  万", while a capital of 500 shows "500 万".
        viewHolder.setText(R.id.tv_reg_zijin, (searchResult.regCapital == 0 ? " - " : searchResult.regCapital) + " 万");
        viewHolder.setText(R.id.tv_address, searchResult.address);

        if(searchResult.compStatus == null) {
            viewHolder.setVisible(R.id.tv_company_status,false);
        } else {
            viewHolder.setVisible(R.id.tv_company_status, true);
            viewHolder.setText(R.id.tv_company_status, searchResult.compStatus);
            // Status styling matches RelationListAdapter: text containing 吊销 or 注销 gets the muted
            // style, and anything else gets the shape_border_d74e3c style.
            if(searchResult.compStatus.contains("吊销") || searchResult.compStatus.contains("注销")) {
                viewHolder.setTextColor(R.id.tv_company_status, Color.parseColor("#666666"));
                viewHolder.setBackgroundRes(R.id.tv_company_status, R.drawable.bg_layout_edittext);
            }else{
                viewHolder.setTextColor(R.id.tv_company_status, Color.parseColor("#fd404a"));
                viewHolder.setBackgroundRes(R.id.tv_company_status, R.drawable.shape_border_d74e3c);
            }
        }

        // A shangshiCount of zero hides the badge. Otherwise a xinsanbanCount of zero shows "上市",
        // and any other value shows "新三板".
        if(searchResult.shangshiCount == 0) {
            viewHolder.setVisible(R.id.tv_company_listed,false);
        } else{
            viewHolder.setVisible(R.id.tv_company_listed, true);
            if(searchResult.xinsanbanCount == 0) {
                viewHolder.setText(R.id.tv_company_listed, "上市");
                viewHolder.setTextColor(R.id.tv_company_listed, Color.parseColor("#f39800"));
                viewHolder.setBackgroundRes(R.id.tv_company_listed, R.drawable.shape_border_yellow);
            } else{
                viewHolder.setText(R.id.tv_company_listed, "新三板");
                viewHolder.setTextColor(R.id.tv_company_listed, Color.parseColor("#2d90e4"));
                viewHolder.setBackgroundRes(R.id.tv_company_listed, R.drawable.shape_border_blue);
            }
        }


        // A null regTime is written as empty so a recycled row does not keep the previous date.
        if(searchResult.regTime != null) {
            viewHolder.setText(R.id.tv_reg_time, searchResult.regTime);
        } else {
            viewHolder.setText(R.id.tv_reg_time, "");
        }

        // The claim marker shows only when isClaim equals 1.
        viewHolder.setVisible(R.id.iv_renling, searchResult.isClaim == 1);

        // OPTION_0 or 100 hides the extra block entirely. Any other extraType shows extra and
        // picks the caption from the matching option. An extraType matching none of the listed
        // options shows the value while tv_extra keeps its layout or earlier text. For example,
        // OPTION_3 gives "主要股东：" (main shareholders).
        if(extraType == CompanyFilterConstants.OPTION_0 || extraType == 100) {
            viewHolder.setVisible(R.id.ll_extra,false);
        }else{
            viewHolder.setVisible(R.id.ll_extra, true);
            viewHolder.setText(R.id.tv_extra_value, searchResult.extra);
            if(extraType == CompanyFilterConstants.OPTION_1) {
                viewHolder.setText(R.id.tv_extra, "产品产品：");
            }else if(extraType == CompanyFilterConstants.OPTION_2) {
                viewHolder.setText(R.id.tv_extra, "主要品牌：");
            }else if(extraType == CompanyFilterConstants.OPTION_3) {
                viewHolder.setText(R.id.tv_extra, "主要股东：");
            }else if(extraType == CompanyFilterConstants.OPTION_4) {
                viewHolder.setText(R.id.tv_extra, "地址：");
            }else if(extraType == CompanyFilterConstants.OPTION_18) {
                viewHolder.setText(R.id.tv_extra, "域名信息：");
            }else if(extraType == CompanyFilterConstants.OPTION_30) {
                viewHolder.setText(R.id.tv_extra, "一般经营范围：");
            }else if(extraType == CompanyFilterConstants.OPTION_29) {
                viewHolder.setText(R.id.tv_extra, "电话：");
            }
        }

    }
}

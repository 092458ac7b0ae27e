/*
 * Loads pages of trademarks through CompanySearchApi for a TradeMarkListCallback and records
 * chosen trademarks as company search history. The caller builds the query parameters. The page
 * number is only echoed back to the view, both with the loaded list and when loading is cleared
 * after a failure. saveTradeMark stores the trademark's company name and gs_id under the given
 * search type.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.view.TradeMarkListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TradeMarkSearchPresenter extends BasePresenter<TradeMarkListCallback> {
    private CompanySearchService companyModel;

    public TradeMarkSearchPresenter() {
        companyModel = new CompanySearchApi();
    }


    /**
     * pageNumber is not added to params, so paging must already be in the caller's map; here it
     * only tags the outcome.
     */
    public void loadTradeMarks(int pageNumber, HashMap<String, String> params) {
        companyModel.loadTradeMarks(params, new JsonCallback<BaseEntryBean<BaseListBean<TradeMarkInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<TradeMarkInfo>> response, int id) {
                if (getView() != null)
                    getView().onTradeMarksLoaded(pageNumber,response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<TradeMarkInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().setTradeMarkLoading(pageNumber,false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().setTradeMarkLoading(pageNumber,false);
            }
        });
    }

    public void saveTradeMark(int searchType, TradeMarkInfo tradeMark) {
        // Only the search type is validated; a negative type is logged and nothing is inserted.
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        DBsearchCompany search = new DBsearchCompany();
        search.setSearchType(searchType);
        search.setCompanyName(tradeMark.gs_name);
        // gs_id is stored as text, e.g. 305 becomes "305".
        search.setGs_id(tradeMark.gs_id+"");
        companyModel.insertCompanySearch(search);
    }
}

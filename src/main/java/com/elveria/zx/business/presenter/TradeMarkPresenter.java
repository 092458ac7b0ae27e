/*
 * Fetches one trademark's details by id through CompanySearchApi and reports them to a
 * TradeMarkCallback. A response with data goes to onTradeMarkLoaded. A business error or a
 * transport error instead runs the base handling and then calls onReset on the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.TradeMarkCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TradeMarkPresenter extends BasePresenter<TradeMarkCallback> {

    private CompanySearchService tradeMarkModel;

    public TradeMarkPresenter() {
        tradeMarkModel = new CompanySearchApi();
    }

    public void loadTradeMark(String tradeMarkId) {
        HashMap<String, String> params = new HashMap<>();
        // The trademark id is sent under the key "id".
        params.put("id", tradeMarkId);
        tradeMarkModel.loadTradeMarkDetail(params, new JsonCallback<BaseEntryBean<TradeMarkInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<TradeMarkInfo> response, int id) {
                // A response whose data is null is ignored and the view is not called at all, so
                // onReset runs only on the two failure paths.
                if (getView() != null && response.data != null)
                    getView().onTradeMarkLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<TradeMarkInfo> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().onReset();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().onReset();
            }
        });
    }
}

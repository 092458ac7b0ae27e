/*
 * Requests one page of a company's trademarks and reports it to CompanyTrademarkListCallback. The
 * page arrives wrapped in a BaseListBean and is passed on whole. Null data calls
 * onLoadingChanged(true), and network or business errors call onLoadingChanged(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.contract.CompanyTrademarkApi;
import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyTrademarkListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TrademarkPresenter extends BasePresenter<CompanyTrademarkListCallback> {

    /**
     * The field is the contract interface CompanyTrademarkApi, built from its same-named class in
     * the api package.
     */
    private CompanyTrademarkApi repository = new com.elveria.zx.business.api.CompanyTrademarkApi();

    /**
     * The argument order differs from the other paged presenters, with page number first, then
     * size, then compId. The page key is curPageNumber, not pageNumber.
     */
    public void loadTrademarks(int curPageNumber, int pageSize, String compId){
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns the ints into text, e.g. page 1 and size 10 become "1" and "10".
        map.put("curPageNumber", String.valueOf(curPageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("compId", compId);

        repository.loadTrademarks(map , new JsonCallback<BaseEntryBean<BaseListBean<CompanyTrademark>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyTrademark>> bean, int id) {
                if(getView() != null){
                    if(bean.data != null) {
                        getView().onTrademarksLoaded(bean.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyTrademark>> bean, int id) {
                super.onBusinessError(bean, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}

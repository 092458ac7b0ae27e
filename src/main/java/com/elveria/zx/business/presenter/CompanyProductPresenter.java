/*
 * Fetches a company's product list by compId and reports it to CompanyProductCallback. A success
 * with a non-null list goes to onProductsLoaded, and a success whose data is null calls
 * onLoadingChanged(true). A network failure or business error calls onLoadingChanged(false), so
 * the boolean tells the view which of the two non-data outcomes happened.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.CompanyProduct;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyProductCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyProductPresenter extends BasePresenter<CompanyProductCallback> {

    /**
     * The field is typed by the CompanyInfoApi interface and implemented by CompanyApi.
     */
    private CompanyInfoApi repository = new CompanyApi();

    public void loadProducts(String compId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);

        repository.loadProducts(map, new JsonCallback<BaseEntryBean<List<CompanyProduct>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyProduct>> bean, int id) {
                if(getView() != null){
                    // Only null is tested here, so an empty list still counts as loaded.
                    // CompanyShixbzxrListPresenter differs: it also sends size 0 down the
                    // onLoadingChanged(true) path.
                    if(bean.data != null) {
                        getView().onProductsLoaded(bean.data);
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
            public void onBusinessError(BaseEntryBean<List<CompanyProduct>> bean, int id) {
                super.onBusinessError(bean, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}

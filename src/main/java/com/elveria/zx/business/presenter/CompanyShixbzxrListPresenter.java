/*
 * Loads the CompanyShixbzxr list for a company and reports it to CompanyShixbzxrListCallback. A
 * success that carries at least one entry goes to onShixbzxrListLoaded. A success with a null or
 * empty list calls onLoadingChanged(true), and network or business errors call
 * onLoadingChanged(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyShixbzxrListApi;
import com.elveria.zx.business.api2.CompanyShixinListApi;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyShixbzxrListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyShixbzxrListPresenter extends BasePresenter<CompanyShixbzxrListCallback> {


    /**
     * The field is typed by the CompanyShixinListApi interface and implemented by
     * CompanyShixbzxrListApi.
     */
    private CompanyShixinListApi repository = new CompanyShixbzxrListApi();

    public void loadShixbzxrList(String compId){
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);

        repository.loadShixinList(map, new JsonCallback<BaseEntryBean<List<CompanyShixbzxr>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyShixbzxr>> bean, int id) {
                if(getView() != null){
                    // The null test comes first so size() is never called on null. A list of size
                    // 0 takes the onLoadingChanged(true) path and never reaches
                    // onShixbzxrListLoaded.
                    if(bean.data != null && bean.data.size() > 0) {
                        getView().onShixbzxrListLoaded(bean.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyShixbzxr>> bean, int id) {
                super.onBusinessError(bean, id);

                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }
        });
    }

}
